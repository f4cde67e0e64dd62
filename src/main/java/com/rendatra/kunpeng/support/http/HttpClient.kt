/*
 * Makes Retrofit services that share one OkHttp client with a single interceptor. getService takes
 * the base URL from the interface's annotation and adds RxJava2 call adapting and Gson converting.
 * Every request then passes through intercept, which strips the marker header, may add credentials
 * and may redirect the URL.
 */
package com.rendatra.kunpeng.support.http

import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.support.token.GlobalContextManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service of an interface annotated with @BaseUrl. When the config sets
 * "host", every request goes there instead. The "needAuthorized" marker header becomes the
 * Authorization header: "oauth2" the app's Basic credentials, "token" the user's Bearer token.
 */
object HttpClient {

    private const val NEED_AUTHORIZED = "needAuthorized"

    /**
     * Config and token are read inside each request, so changes apply without rebuilding the
     * client.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain -> intercept(chain) }.build()
    }

    fun <T> getService(clazz: Class<T>): T {
        // An interface without @BaseUrl makes the !! throw.
        val baseUrl = clazz.getAnnotation(BaseUrl::class.java)!!.value
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(clazz)
    }

    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().removeHeader(NEED_AUTHORIZED)
        // An absent or unknown marker value adds no header. Under "token", no header is added when
        // there is no access token.
        when (request.header(NEED_AUTHORIZED)) {
            "oauth2" -> builder.header("Authorization", "Basic " + KunpengConfig.latest.appKey.toHttpHeadValue())
            "token" -> GlobalContextManager.getInstance().globalTokenSubject.value?.accessToken?.let {
                builder.header("Authorization", "Bearer $it")
            }
        }
        // A blank or unset host leaves the URL alone; otherwise only scheme, host and port change,
        // while path and query stay.
        val host = (KunpengConfig.latest["host"] as? String)?.takeIf { it.isNotEmpty() }?.let { HttpUrl.get(it) }
        if (host != null) {
            builder.url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build())
        }
        return chain.proceed(builder.build())
    }
}
