/*
 * Plain JUnit tests of Error.from, which turns a Throwable into a code and a message. For Retrofit
 * HTTP errors it reads code and msg from the JSON body. Connection failures, timeouts and other
 * exceptions map to fixed codes.
 */
package com.rendatra.kunpeng.support.callback

import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException

class ErrorTest {

    @Test
    fun httpErrorBodyGivesTheServersCodeAndMessage() {
        // The body's code, 40001, replaces the HTTP status 500.
        val body = ResponseBody.create(MediaType.get("application/json"), """{"code":40001,"msg":"数据库错误"}""")
        val error = Error.from(HttpException(Response.error<Any>(500, body)))
        assertEquals(40001, error.code)
        assertEquals("数据库错误", error.message)

        // When msg is missing, the message is built from the code and a placeholder.
        val noMsg = Error.from(HttpException(Response.error<Any>(500, ResponseBody.create(null, """{"code":500}"""))))
        assertEquals("(Code:500 Msg:NOT PROVIDED)", noMsg.message)
    }

    @Test
    fun anEmptyOrNonJsonHttpErrorBodyStillMaps() {
        // An empty body maps to the unknown code, while a non-JSON HTML body maps to the
        // server-error code.
        val empty = Error.from(HttpException(Response.error<Any>(502, ResponseBody.create(null, ""))))
        assertEquals(Error.Code.CODE_UNKNOW_ERROR, empty.code)
        val html = Error.from(HttpException(Response.error<Any>(502, ResponseBody.create(MediaType.get("text/html"), "<html>Bad Gateway</html>"))))
        assertEquals(Error.Code.CODE_SERVER_ERROR, html.code)
    }

    @Test
    fun refusedConnectionAndTimeoutMapToTheirCodes() {
        // Binds a free port and closes it straight away, so a connection to it should find nothing
        // listening and be refused.
        val port = ServerSocket(0).use { it.localPort }
        val refused = try {
            // If the connection succeeds, refused stays null and the !! below fails the test.
            Socket("127.0.0.1", port).close(); null
        } catch (e: ConnectException) {
            e
        }
        assertEquals(Error.Code.CODE_CONNECTION, Error.from(refused!!).code)
        assertEquals(Error.Code.CODE_CONNECT_TIMEOUT, Error.from(SocketTimeoutException()).code)
        assertEquals(Error.Code.CODE_UNKNOW_ERROR, Error.from(IllegalStateException()).code)
    }
}
