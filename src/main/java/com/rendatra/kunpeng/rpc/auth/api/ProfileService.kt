/*
 * Declares Retrofit calls for the signed-in user's profile, one to change the password and one to
 * fetch the profile. Both carry the needAuthorized header and return the raw HTTP response in an
 * RxJava Single, so callers check the status and parse the body.
 */
package com.rendatra.kunpeng.rpc.auth.api

import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordRequest
import com.rendatra.kunpeng.support.http.BaseUrl
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@BaseUrl("https://app.learning.example")
interface ProfileService {
    @Headers("needAuthorized: token")
    @POST("/api/my/changePassword")
    fun changePassword(@Body request: ChangePasswordRequest)
            : Single<Response<ResponseBody>>

    @GET("/api/my/profile")
    @Headers("needAuthorized: token")
    fun requestMyProfile()
            : Single<Response<ResponseBody>>
}
