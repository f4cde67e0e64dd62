/*
 * Retrofit interface for training plan calls, each sending the needAuthorized header and returning
 * the raw HTTP response in an RxJava Single. The list query turns every map entry into a URL query
 * parameter, the detail request sends an MgrTrainQueryPrameter as the POST body, and the done call
 * puts a task item id and a content id into the path, which Retrofit URL-encodes by default.
 */
package com.rendatra.kunpeng.rpc.train.api

import com.rendatra.kunpeng.rpc.train.dto.MgrTrainQueryPrameter
import com.rendatra.kunpeng.support.http.BaseUrl

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@BaseUrl("https://api.training-portal.example")
interface TrainPlanService{
    // query train plan list
    @GET("/plan/v1/list")
    @Headers("needAuthorized: token")
    fun requestList(@QueryMap params: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * Unlike requestList, the query travels in the request body rather than the URL.
     */
    @Headers("needAuthorized: token")
    @POST("/plan/v1/detail")
    fun requestDetail(@Body params: MgrTrainQueryPrameter): Single<Response<ResponseBody>>

    /**
     * 标记任务项内容已完成
     */
    @Headers("needAuthorized: token")
    @POST("/plan/v1/taskItem/{classTaskItemId}/{contentId}/done")
    fun taskItemContentDone(@Path("classTaskItemId") classTaskItemId: String, @Path("contentId") contentId: String): Single<Response<ResponseBody>>
}
