/*
 * Retrofit interface for sending feedback updates: both calls POST with the needAuthorized header
 * and return the raw HTTP response in an RxJava Single. One takes a free-form map, the other a
 * typed image payload.
 */
package com.rendatra.kunpeng.rpc.content.api

import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.support.http.BaseUrl

import io.reactivex.Single

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@BaseUrl("https://api.training-portal.example")
interface FeedbackService {
    @Headers("needAuthorized: token")
    @POST("/api/feedbacks/update")
    fun update(@Body payload: HashMap<String, Any>): Single<Response<ResponseBody>>

    @Headers("needAuthorized: token")
    @POST("/api/feedbacks/updateSimpleImageFeedback")
    fun updateSimpleImageFeedback(@Body payload: ImageRespContentPayload): Single<Response<ResponseBody>>
}
