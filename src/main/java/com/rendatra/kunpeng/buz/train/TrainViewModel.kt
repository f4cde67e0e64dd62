/*
 * Loads a training plan's detail, a calendar item's payload, and a topic for a payload id. The
 * first two loads subscribe here, push their results into detail and calendarDetail, and log
 * failures without touching either LiveData. Their subscriptions are kept in one
 * CompositeDisposable that onCleared empties. loadTopic instead returns its Observable for the
 * caller to subscribe to.
 */
package com.rendatra.kunpeng.buz.train

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendatra.kunpeng.rpc.calendar.api.CalendarService
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.TopicQueryRequest
import com.rendatra.kunpeng.rpc.common.response.BaseResponse
import com.rendatra.kunpeng.rpc.im.dto.Topic
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanVO
import com.rendatra.kunpeng.support.calendar.CalendarManager
import com.rendatra.kunpeng.support.http.HttpClient
import com.rendatra.kunpeng.support.train.TrainPlanManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TrainViewModel : ViewModel() {

	var detail = MutableLiveData<TrainPlanVO>()
	var calendarDetail = MutableLiveData<CalendarItem>()
	var calendarService = HttpClient.getService(CalendarService::class.java)
	// The loads still running when the screen closes, disposed in onCleared.
	private val disposables = CompositeDisposable()

	/**
	 * No schedulers are applied here, so detail is set on whatever thread the manager's stream
	 * emits on.
	 */
	fun fetchPlanDetail(id: String) {
		TrainPlanManager.instance
			.detail(id)
			.filter {
				true
			}
			.subscribe({ vo: TrainPlanVO ->
				detail.value = vo
			}, { e: Throwable? ->
				Logger.w("TrainViewModel [fetchPlanDetail] error: " + e?.message)
			}).addTo(disposables)
	}

	@SuppressLint("CheckResult")
	fun loadPayload(calendarItem: CalendarItem) {
		// Work runs on a new thread and results arrive on the main thread, which setting a
		// LiveData value requires.
		CalendarManager.getInstance().loadPayload(calendarItem)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ t: CalendarItem? ->
				if (t == null) {
					// A null item leaves calendarDetail unchanged.
					return@subscribe
				}
				calendarDetail.value = t

			}, { e: Throwable? ->
				Logger.w("TrainViewModel [loadPayload] error: ${e?.message}")
			}).addTo(disposables)
	}

	override fun onCleared() {
		disposables.clear()
	}

	fun loadTopic(payloadId: String): Observable<Topic?> {
		val request = TopicQueryRequest()
		request.id = payloadId
		// Round-trips the request through Gson to turn its fields into a string map, e.g. id "42"
		// becomes {"id": "42"}.
		val reqMap = Gson().fromJson<Map<String, String>>(
			Gson().toJson(request), object : TypeToken<Map<String?, String?>?>() {}.type
		)
		return calendarService.requestTopic(reqMap)
			.filter { true }
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.toObservable()
			.flatMap { resp ->
				val topicDTO: Topic? = null
				// Only status 200 goes on to parsing; 204 or 404 take the topicDTO branch, which
				// holds null.
				if (resp.code() != 200 || resp.code() >= 300) {
					Observable.just(topicDTO)
				} else {
					val gson = Gson()
					val type = object : TypeToken<BaseResponse<Topic>?>() {}.type
					// A missing body, or one with no data, also falls back to topicDTO.
					val body = gson.fromJson<BaseResponse<Topic>>(resp.body()?.string(), type)
					Observable.just(body?.data ?: topicDTO)
				}
			}
	}
}
