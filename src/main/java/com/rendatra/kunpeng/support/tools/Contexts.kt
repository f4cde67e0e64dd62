package com.rendatra.kunpeng.support.tools

import android.app.Application

/**
 * Holds the running Application, set once in KunpengApplication.onCreate.
 */
object Contexts {
    /**
     * Null until set; code here reads it with !!, so it fails if used before that.
     */
    var application: Application? = null
}
