/*
 * Keeps the current STS credentials and fetches them from the backend when none are held yet.
 * Callers subscribe through stsToken, which starts a load if needed and replays the latest token.
 * requestLoadToken sends the app's OSS credentials from config, parses a successful response with
 * Gson, and pushes the token to every subscriber.
 */
package com.rendatra.kunpeng.support.oss

import com.rendatra.kunpeng.buz.data.remote.StsService
import com.rendatra.kunpeng.rpc.auth.dto.DeviceType
import com.rendatra.kunpeng.rpc.auth.dto.StsTokenRequest
import com.rendatra.kunpeng.rpc.auth.dto.StsTokenResponse
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.support.http.HttpClient
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class StsTokenManager {

    /**
     * Starts empty and replays only the last token to new subscribers.
     */
    private val currentToken = BehaviorSubject.create<StsToken>()
    private val stsService: StsService = HttpClient.getService<StsService>(StsService::class.java)

    fun stsToken(): Observable<StsToken> {
        // A held token is reused as is, and nothing here reloads it.
        if (currentToken.value == null) {
            requestLoadToken()
        }
        return currentToken.filter {
            it != null
        }.map {
            it
        }
    }

    fun requestLoadToken() {
        val oss = KunpengConfig.latest.oss
        val request = StsTokenRequest()
        request.setAccessKey(oss?.get("appId") ?: "")
        request.setAccessToken(oss?.get("appSecurity") ?: "")
        request.setDeviceType(DeviceType.Android)
        request.setAppId("com.rendatra.kunpeng.android")

        stsService.requestToken(request).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // Only 2xx responses are parsed, and any other status goes to the error path.
                    if (it.code() >= 200 && it.code() < 300) {
                        // A missing body makes Gson return null, which also leads to an error.
                        val stsTokenResponse = Gson().fromJson<StsTokenResponse>(it.body()?.string(), StsTokenResponse::class.java)
                        if (stsTokenResponse != null) {
                            Single.just(stsTokenResponse)
                        } else Single.error(RuntimeException("error"))
                    } else Single.error(RuntimeException("error"))
                }.map {
                    StsToken(it)
                }.subscribe({
                    currentToken.onNext(it)
                }, {
                    // Failures are only logged, and currentToken keeps its old state, so waiting
                    // subscribers get nothing until a later load succeeds.
                    Logger.w("StsToken [requestLoadToken] error: " + it.message)
                })

    }

    companion object {

        val manager = StsTokenManager()
    }
}
