/*
 * Looks up content for a scanned code: scan sends the code as the request's sku each time the
 * organization context emits, then parses a 2xx response body as JSON into a list of Content. Any
 * other status, or a missing list, gives an empty list. One shared instance lives in a private
 * holder object.
 */
package com.rendatra.kunpeng.support.content

import com.rendatra.kunpeng.rpc.common.response.BaseResponse
import com.rendatra.kunpeng.rpc.common.response.ListResponse
import com.rendatra.kunpeng.rpc.content.api.BarcodeScanRequest
import com.rendatra.kunpeng.rpc.content.api.BarcodeScanService
import com.rendatra.kunpeng.rpc.content.dto.Content
import com.rendatra.kunpeng.support.http.HttpClient
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContentScannerManager {

  val scannerService =
      HttpClient.getService(BarcodeScanService::class.java)

  companion object {
    val instance = SingletonHolder.holder
  }

  fun scan(code: String): Observable<ArrayList<Content>> {

    val request = BarcodeScanRequest()
    request.sku = code

    // Each organization-context emission starts a fresh request, so the returned Observable can
    // emit more than once; the work runs on a new thread and results arrive on the Android main
    // thread.
    val dataIn = GlobalContextManager
        .instance
        .organizationContextSubject
        .filter { true }
        .flatMap { scannerService.scan(request).filter { true }.toObservable() }
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())

    return dataIn.flatMap {
      if (it.code() in 200..299) {
        val dataResp: BaseResponse<ListResponse<Content>>? = Gson().fromJson(
          it.body()?.string(),
          object : TypeToken<BaseResponse<ListResponse<Content>>>() {}.type
        )
        if (dataResp?.data?.datas == null) {
          Observable.just(arrayListOf<Content>())
        } else {
          Observable.just(dataResp.data!!.datas as ArrayList<Content>)
        }
      } else {
        Observable.just(arrayListOf<Content>())
      }
    }
  }

  private object SingletonHolder {
    val holder = ContentScannerManager()
  }
}
