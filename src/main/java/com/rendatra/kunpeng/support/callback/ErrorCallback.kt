package com.rendatra.kunpeng.support.callback

/**
 * Receives an Error built by Error's factories, such as resolve.
 */
interface ErrorCallback {
    fun onError(error: Error)
}
