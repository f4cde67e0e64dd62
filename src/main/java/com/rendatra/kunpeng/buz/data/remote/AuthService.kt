/*
 * Declares the Retrofit endpoints for OAuth2 tokens: a password-grant login returning the raw
 * body, a refresh returning a parsed AppToken, and a token check sent as a query parameter. Each
 * call carries the header needAuthorized: oauth2 and returns an RxJava Single wrapping the full
 * Response, so callers can inspect the status code.
 */
package com.rendatra.kunpeng.buz.data.remote

import com.rendatra.kunpeng.support.http.BaseUrl
import com.rendatra.kunpeng.support.token.GlobalContextManager

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 与 OAuth2 认证相关接口
 */
@BaseUrl("https://app.backend.example")
interface AuthService {

    /**
     * 密码模式
     * @param grantType
     */
    @Headers("needAuthorized: oauth2")
    @FormUrlEncoded
    @POST("/oauth/token")
    fun auth(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Response<ResponseBody>>

    /**
     * Posts to the same /oauth/token path as auth, but with a refresh_token instead of
     * credentials; the caller supplies the grant_type value, and the body is converted straight to
     * AppToken.
     */
    @Headers("needAuthorized: oauth2")
    @FormUrlEncoded
    @POST("/oauth/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Single<Response<GlobalContextManager.Companion.AppToken>>

    /**
     * 检查token
     */
    @Headers("needAuthorized: oauth2")
    @GET("/oauth/check_token")
    fun checkToken(@Query("token") token: String): Single<Response<ResponseBody>>
}
