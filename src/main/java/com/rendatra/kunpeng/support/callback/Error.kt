/*
 * Turns failed network calls and server replies into Error values, each with a numeric code and a
 * message, and builds RxJava consumers that route them. A DataWrapper with code 0 counts as
 * success, and its data goes to the given consumer. Any other code, or an exception thrown by that
 * consumer, becomes an Error. from(Throwable) maps exceptions by type and reads HTTP error bodies
 * as DataWrappers.
 */
package com.rendatra.kunpeng.support.callback

import android.util.Log

import com.rendatra.kunpeng.support.http.DataWrapper
import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.functions.Consumer

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * The no-argument constructor is private, so callers build values through the two-argument
 * constructor or the companion factories, which set code and message.
 */
class Error private constructor() {
    var code: Int = 0
    var message: String? = null
    /**
     * Holds the data of a failing DataWrapper when built by from(DataWrapper); every other path
     * leaves it null.
     */
    var extra: Any? = null

    /**
     * from(Throwable) and withMsg assign only negative codes, while from(DataWrapper) copies
     * whatever code the server sent.
     */
    object Code {
        val CODE_UNKNOW_ERROR = -1
        val CODE_CONNECTION = -2
        val CODE_NETWORK = -3
        val CODE_SERVER_ERROR = -4
        val CODE_NO_DB_RECORD = -5
        val CODE_CONNECT_TIMEOUT = -6

        val CODE_DB_ERROR = 40001
    }

    constructor(code: Int, msg: String) : this() {
        this.code = code
        this.message = msg
    }

    companion object {
        internal val MSG_UNKNOW_ERROR = "未知错误"
        internal val MSG_CONNECTION = "请开启网络连接"
        internal val MSG_NETWORK_EXCEPTION = "网络连接异常"
        internal val MSG_SERVER_ERROR_MSG = "服务器响应异常"
        internal val MSG_CONNECT_REQUEST_TIMEOUT = "网络请求超时"
        internal val MSG_JSON_PARSE_EXCEPION = "数据解析错误"
        internal val MSG_NOT_PROVIDED = "NOT PROVIDED"

        /**
         * A missing msg with code 500 becomes "(Code:500 Msg:NOT PROVIDED)", so message is never
         * null after this factory.
         */
        fun from(dataWrapper: DataWrapper<*>): Error {
            val error = Error()
            error.code = dataWrapper.code
            error.message = dataWrapper.msg
            if (error.message == null) {
                error.message = "(Code:" + error.code + " Msg:" + MSG_NOT_PROVIDED + ")"
            }
            error.extra = dataWrapper.data
            return error
        }

        /**
         * The caller's text is always paired with CODE_UNKNOW_ERROR (-1).
         */
        fun withMsg(msg: String): Error {
            return Error(Code.CODE_UNKNOW_ERROR, msg)
        }

        /**
         * Each emitted throwable passes through from(Throwable) first, so the callback only ever
         * receives Error values.
         */
        fun consume(callback: Callback<*>): Consumer<Throwable> {
            return Consumer { throwable ->
                callback.onError(from(throwable))
            }
        }

        fun consume(): Consumer<Throwable> {
            return Consumer { throwable -> throwable.printStackTrace() }
        }

        /**
         * Only code 0 counts as success. An exception thrown by c is mapped through
         * from(Throwable), so an IllegalStateException becomes -1 and a JsonParseException becomes
         * CODE_SERVER_ERROR (-4). A nonzero code forwards the server's own code and msg.
         */
        fun <T> resolve(callback: ErrorCallback, c: Consumer<T>): Consumer<DataWrapper<T>> {
            return Consumer { wrapper ->
                if (wrapper.code == 0) {
                    try {
                        c.accept(wrapper.data)
                    } catch (e: Exception) {
                        callback.onError(from(e))
                    }

                } else {
                    callback.onError(from(wrapper))
                }
            }
        }

        /**
         * Uses the same success test as the callback variant, but failures are only printed or
         * logged under the tag "Error" and never reach a caller.
         */
        fun <T> resolve(c: Consumer<T>): Consumer<DataWrapper<T>> {
            return Consumer { wrapper ->
                if (wrapper.code == 0) {
                    try {
                        c.accept(wrapper.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    Log.e("Error", wrapper.msg)
                }
            }
        }

        fun from(throwable: Throwable): Error {
            var error = Error()
            // Defaults stay when the throwable matches no branch, or when an HttpException has no
            // or an empty error body.
            error.code = Code.CODE_UNKNOW_ERROR
            error.message = MSG_UNKNOW_ERROR

            if (throwable is HttpException) {
                val body = throwable.response()!!.errorBody()
                if (body != null) {
                    try {
                        // The body is parsed as a server DataWrapper so its code and msg replace
                        // the defaults; a body that is not JSON maps as a JsonParseException does.
                        val wrapper = Gson().fromJson(body.string(), DataWrapper::class.java)
                        if (wrapper != null) error = from(wrapper)
                    } catch (e: IOException) {
                        // If reading the body fails, the -1 defaults are kept.
                        e.printStackTrace()
                    } catch (e: JsonParseException) {
                        error = Error(Code.CODE_SERVER_ERROR, MSG_JSON_PARSE_EXCEPION)
                    }

                }
            } else if (throwable is ConnectException || throwable is UnknownHostException) {
                // A refused connection and an unresolved host both count as no connection.
                error = Error(Code.CODE_CONNECTION, MSG_CONNECTION)
            } else if (throwable is SocketTimeoutException) {
                error = Error(Code.CODE_CONNECT_TIMEOUT, MSG_CONNECT_REQUEST_TIMEOUT)
            } else if (throwable is JsonParseException) {
                // Only reached for a JsonParseException thrown directly; one raised inside the
                // HttpException branch is mapped there the same way.
                error = Error(Code.CODE_SERVER_ERROR, MSG_JSON_PARSE_EXCEPION)
            }
            return error
        }
    }
}
