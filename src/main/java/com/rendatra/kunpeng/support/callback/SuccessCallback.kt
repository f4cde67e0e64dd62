package com.rendatra.kunpeng.support.callback

/**
 * Single-method listener that receives a successful result of type T.
 */
interface SuccessCallback<T> {
    fun onSuccess(data: T)
}
