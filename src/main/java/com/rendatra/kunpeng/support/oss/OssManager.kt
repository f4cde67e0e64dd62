/*
 * Produces signed download URLs and uploads files to OSS buckets, using temporary STS credentials
 * from StsTokenManager. Each public method starts from the token stream, builds an OSSClient for
 * the token it receives, and delivers the result on the Android main thread. Because that token
 * stream does not complete, URL subscribers get a fresh URL whenever a new token arrives, while
 * uploads stop after the first token.
 */
package com.rendatra.kunpeng.support.oss

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rendatra.kunpeng.KunpengApplication
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.support.token.GlobalContextManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class OssManager {

    /**
     * The getter prefers a non-empty String under "ossEndpoint" in the latest config; an absent,
     * non-String or empty value falls back to this stored default.
     */
    var endpoint: String = "https://oss-cn-shanghai.aliyuncs.com"
        get() = (KunpengConfig.latest["ossEndpoint"] as? String)?.takeIf { it.isNotEmpty() } ?: field

    fun getPath(path: String, bucketName: String): Observable<String> {
        // A new client and URL are built for every token emitted, so a token refresh re-emits a
        // new URL to current subscribers.
        return StsTokenManager.manager.stsToken().subscribeOn(Schedulers.newThread()).map {
            val credentialProvider = OSSStsTokenCredentialProvider(it.accessKey, it.accessKeySecret, it.stsToken)
            val oss = OSSClient(KunpengApplication.applicationContext(), endpoint, credentialProvider)
            // The signed URL stays valid for 3600 seconds.
            oss.presignConstrainedObjectURL(bucketName, path, 3600)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPath(path: String, bucketName: String, xOssProcess: String): Observable<String> {
        return StsTokenManager.manager.stsToken().subscribeOn(Schedulers.newThread()).map {
            val credentialProvider = OSSStsTokenCredentialProvider(it.accessKey, it.accessKeySecret, it.stsToken)
            val oss = OSSClient(KunpengApplication.applicationContext(), endpoint, credentialProvider)
            val r =  GeneratePresignedUrlRequest(bucketName, path)
            // Adds the x-oss-process parameter to the signed URL, so OSS processes the object
            // before returning it.
            r.setProcess(xOssProcess)
            oss.presignConstrainedObjectURL(r)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadOrgImage(path: String, bucketName: String, realFilePath: String): Observable<OssImageResult> {

        var p = path
        // When an organization is set, the key is placed under its folder, e.g. path "avatar" with
        // organization 42 gives "org/42/avatar/<uuid>.png".
        val organizationContextChanged = GlobalContextManager.instance.organizationContextSubject.value
        organizationContextChanged?.organizationId?.let {
            p = "org/$it/$p"
        }

        // A random UUID name keeps repeated uploads from overwriting each other.
        val fullPath = "$p/" + UUID.randomUUID().toString() +  ".png"
        val put = PutObjectRequest(bucketName, fullPath, realFilePath)
        // One upload per call: a later token refresh does not upload the file again.
        return client().take(1).flatMap {
            val r = OssImageResult()
            // This call blocks until the upload finishes, and an exception thrown here errors the
            // returned Observable instead of emitting a result.
            it.putObject(put)
            r.bucketName = bucketName
            r.fullPath = fullPath
            Observable.just(r)
        }.observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * The endpoint is read each time a token arrives, so a config change applies to later clients.
     */
    fun client(): Observable<OSSClient> {
        return StsTokenManager.manager.stsToken().subscribeOn(Schedulers.newThread()).map {
            val credentialProvider = OSSStsTokenCredentialProvider(it.accessKey, it.accessKeySecret, it.stsToken)
            OSSClient(KunpengApplication.applicationContext(), endpoint, credentialProvider)
        }
    }

    companion object {

        val manager = OssManager()
    }

}
