package com.rendatra.kunpeng.support.callback

/**
 * Receives either the payload of a successful result or the mapped Error.
 */
interface Callback<T> : SuccessCallback<T>, ErrorCallback
