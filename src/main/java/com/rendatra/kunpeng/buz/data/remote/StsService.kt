package com.rendatra.kunpeng.buz.data.remote

import com.rendatra.kunpeng.rpc.auth.dto.StsTokenRequest
import com.rendatra.kunpeng.support.http.BaseUrl

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * STS 临时凭证相关接口
 */
@BaseUrl("https://app.backend.example")
interface StsService {

    /**
     * 获取 STS 临时凭证
     * @param stsRequestBody
     */
    @Headers("needAuthorized: token")
    @POST("/api/sts/token")
    fun requestToken(
            @Body stsRequestBody: StsTokenRequest
    ): Single<Response<ResponseBody>>


}
