/*
 * Declares two parameterless GET endpoints for instant-messaging data, each marked needAuthorized:
 * token rather than the oauth2 value used by the token endpoints, and each returning the unparsed
 * body in a Single.
 */
package com.rendatra.kunpeng.buz.data.remote

import com.rendatra.kunpeng.support.http.BaseUrl

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * 即时通讯相关接口
 */
@BaseUrl("https://app.backend.example")
interface ImService {

    @Headers("needAuthorized: token")
    @GET("/api/im/my")
    fun requestMy(
    ): Single<Response<ResponseBody>>

    @Headers("needAuthorized: token")
    @GET("/api/im/list")
    fun requestList(
    ): Single<Response<ResponseBody>>

}
