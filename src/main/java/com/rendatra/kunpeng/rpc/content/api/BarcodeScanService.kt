/*
 * Retrofit interface that sends a BarcodeScanRequest as a JSON-style POST body to the content
 * scanner endpoint and returns the raw HTTP response in an RxJava Single, leaving body parsing to
 * the caller.
 */
package com.rendatra.kunpeng.rpc.content.api

import com.rendatra.kunpeng.support.http.BaseUrl

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@BaseUrl("https://api.training-portal.example")
interface BarcodeScanService {
    @Headers("needAuthorized: token")
    @POST("/api/contents/scanner")
    fun scan(@Body request: BarcodeScanRequest): Single<Response<ResponseBody>>
}
