/*
 * Retrofit interface with two GET calls that carry the needAuthorized header: one for the user's
 * default organization and one for the organization list. Both return the raw HTTP response in an
 * RxJava Single, so the caller parses the body and checks the status.
 */
package com.rendatra.kunpeng.rpc.organization.api

import com.rendatra.kunpeng.support.http.BaseUrl

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

@BaseUrl("https://api.training-portal.example")
interface OrganizationService {
    @GET("/api/app/organizations/userDefault")
    @Headers("needAuthorized: token")
    fun requestDefault(): Single<Response<ResponseBody>>

    @GET("/api/app/organizations")
    @Headers("needAuthorized: token")
    fun requestOrganizations(): Single<Response<ResponseBody>>
}
