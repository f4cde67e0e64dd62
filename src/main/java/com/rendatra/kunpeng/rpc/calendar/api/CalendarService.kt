/*
 * Declares three authorized GET calls for calendar data: a list, the topic of class task items,
 * and a detail view. Each takes its query parameters as a free-form map, so the caller supplies
 * the exact key names. Each returns the raw response in a Single.
 */
package com.rendatra.kunpeng.rpc.calendar.api

import com.rendatra.kunpeng.support.http.BaseUrl
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

@BaseUrl("https://app.learning.example")
interface CalendarService {
    @Headers("needAuthorized: token")
    @GET("/api/calenders/list")
    fun requestList(@QueryMap params: Map<String, String>)
            : Single<Response<ResponseBody>>

    @Headers("needAuthorized: token")
    @GET("/plan/v1/class_task_items/topic")
    fun requestTopic(@QueryMap params: Map<String, String>)
            : Single<Response<ResponseBody>>

    @Headers("needAuthorized: token")
    @GET("/calendar/v1/detail")
    fun requestDetail(@QueryMap params: Map<String, String>)
            : Single<Response<ResponseBody>>
}
