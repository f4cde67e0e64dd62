/*
 * Gives the display's current width in pixels, read from a Context's resources.
 */
package com.rendatra.kunpeng.support.tools

import android.content.Context

object ScreenUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
