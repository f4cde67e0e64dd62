/*
 * Keeps calendar items per day, keyed by a dimDateId integer, in BehaviorSubjects that callers can
 * observe. One shared instance loads a window around today when it is built. After that, dates
 * pushed into the dates subject are batched, and the span between the earliest and latest is
 * fetched in one list request. Each request waits for a non-null value from the organization
 * context subject, turns a CalendarListRequest into a string map through Gson and calls the
 * service on a new thread. On a 2xx response it pushes each day's items into that day's subject on
 * the main thread. loadPayload fetches one item's detail the same way but hands the Observable
 * back to the caller.
 */
package com.rendatra.kunpeng.support.calendar

import com.rendatra.kunpeng.rpc.calendar.api.CalendarService
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarDailyItem
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarListRequest
import com.rendatra.kunpeng.rpc.common.response.BaseArrayResponse
import com.rendatra.kunpeng.rpc.common.response.BaseResponse
import com.rendatra.kunpeng.support.extension.dimDateId
import com.rendatra.kunpeng.support.extension.endString
import com.rendatra.kunpeng.support.extension.startString
import com.rendatra.kunpeng.support.http.HttpClient
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

class CalendarManager {
    private val calendarService: CalendarService

    /**
     * Callers push the dates they need through getDates(), and the buffer in init turns them into
     * range loads.
     */
    private val dates: BehaviorSubject<Date>

    /**
     * Filled lazily by initEmptyItems and getByDimDateId. Subjects created by initEmptyItems start
     * without a value, so subscribers wait for the first load, while those from getByDimDateId
     * start with an empty list.
     */
    var dailyItems = HashMap<Int, BehaviorSubject<List<CalendarItem>>>()

    init {
        this.calendarService = HttpClient.getService(CalendarService::class.java)
        this.dates = BehaviorSubject.create()
        val now = Date()
        val cal = Calendar.getInstance()
        cal.time = now
        // Lenient Calendar rolls the out-of-range second field into minutes, hours and days, so
        // 1,296,000 s moves the time back 15 days.
        cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) - 1296000)
        val fromDate = cal.time
        cal.time = now
        // The same roll forward puts toDate 15 days ahead, so the first load spans from 15 days
        // before now to 15 days after.
        cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) + 1296000)
        val toDate = cal.time
        load(fromDate, toDate)

        // Collect requested dates for a short window, then load the whole covered range at once
        dates.filter { it != null }
                .buffer(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dates ->
                    if (dates.size > 0) {
                        // The range is picked by ordering on dimDateId, so several dates in one
                        // 500 ms batch cost a single request covering the lowest to the highest.
                        val maxDate = dates.maxBy { it.dimDateId() }
                        val minDate = dates.minBy { it.dimDateId() }
                        // The !! cannot fail because the batch was checked to be non-empty.
                        this@CalendarManager.load(minDate!!, maxDate!!)
                    }
                }, { e ->
                    Logger.w("CalendarManager [dates.filter] error: " + e.message)
                })
    }

    companion object {

        fun getInstance(): CalendarManager {
            return SingletonHolder.holder
        }
    }

    private object SingletonHolder {
        /**
         * Kotlin initializes this object on the first getInstance call, so the constructor and its
         * initial load run once.
         */
        val holder = CalendarManager()
    }

    fun getCalendarService(): CalendarService {
        return calendarService
    }

    fun getDates(): BehaviorSubject<Date> {
        return dates
    }

    fun loadPayload(item: CalendarItem): Observable<CalendarItem> {
        val request = CalendarListRequest()
        // The detail is looked up by calendarId when it is set, otherwise by the item's own id.
        request.id = if (item.calendarId == null) item.id else item.calendarId
        // Each emission of the organization context starts a fresh detail request, so the returned
        // Observable can emit more than once.
        return GlobalContextManager.getInstance().organizationContextSubject
                .filter { user -> user != null }
                .flatMap { _ ->
                    val map: Map<String, String> = Gson().fromJson(Gson().toJson(request), object : TypeToken<Map<String, String>>() {

                    }.getType())
                    this@CalendarManager.getCalendarService()
                            .requestDetail(map)
                            .toObservable()
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    if (response.code() >= 200 && response.code() < 300) {
                        // A non-2xx status, or a body without data, emits nothing rather than an
                        // error.
                        val responses = Gson().fromJson<BaseResponse<CalendarItem>>(response.body()?.string(), object : TypeToken<BaseResponse<CalendarItem>>() {

                        }.getType())
                        val data = responses?.data
                        if (data != null) {
                            Observable.just<CalendarItem>(data)
                        } else {
                            Observable.empty<CalendarItem>()
                        }
                    } else {
                        Observable.empty<CalendarItem>()
                    }
                }
    }

    fun load(date: Date) {
        // One day is loaded as a range whose two ends are the same date.
        load(date, date)
    }

    private fun load(fromDate: Date, toDate: Date) {
        // Subjects for every day in the range exist before the request, so anyone subscribing now
        // receives the result. Newly created days that the response omits stay without a value.
        initEmptyItems(fromDate, toDate)
        val request = CalendarListRequest()
        request.fromDay = fromDate.startString()
        request.toDay = toDate.endString()
        GlobalContextManager.getInstance().organizationContextSubject
                .filter { user -> user != null }
                .flatMap { _ ->
                    val map: Map<String, String> = Gson().fromJson(Gson().toJson(request), object : TypeToken<Map<String, String>>() {

                    }.getType())
                    this@CalendarManager.getCalendarService()
                            .requestList(map)
                            .filter { it != null }
                            .toObservable()
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code() >= 200 && response.code() < 300) {
                        val responses = Gson().fromJson<BaseArrayResponse<CalendarDailyItem>>(response.body()?.string(), object : TypeToken<BaseArrayResponse<CalendarDailyItem>>() {

                        }.getType())
                        val list = responses?.data
                        if (list != null) {
                            for (item in list) {
                                // A day without simpleDayTime has no key to store under, so it is
                                // skipped.
                                if (item.simpleDayTime == null) {
                                    continue
                                }
                                val dimDateId = item.simpleDayTime as Int
                                // Each item is stamped with the day key it was delivered under.
                                item.items?.forEach {
                                    it.dimDateId = dimDateId
                                }
                                // A day whose items are null still emits an empty list, replacing
                                // any earlier value for that day.
                                this@CalendarManager.getByDimDateId(dimDateId).onNext(item.items ?: Collections.emptyList())
                            }
                        }
                    }
                }, { e ->
                    Logger.w("CalendarManager [load] error: " + e.message)
                })
    }

    private fun initEmptyItems(fromDate: Date, toDate: Date) {
        val toDateId = toDate.dimDateId()
        var currentDate = fromDate
        val cal = Calendar.getInstance()
        // Steps one calendar day at a time, keeping fromDate's time of day, and stops once the
        // current dimDateId passes toDate's.
        while (currentDate.dimDateId() <= toDateId) {
            if (dailyItems[currentDate.dimDateId()] == null) {
                dailyItems.put(currentDate.dimDateId(), BehaviorSubject.create<List<CalendarItem>>())
            }
            cal.time = currentDate
            cal.add(Calendar.DAY_OF_YEAR, 1)
            currentDate = cal.time
        }
    }

    fun getByDimDateId(dimDateId: Int): BehaviorSubject<List<CalendarItem>> {
        // An unknown day gets a subject seeded with an empty list, so a new subscriber sees an
        // empty day at once. load also delivers its results through this method.
        if (dailyItems[dimDateId] == null) {
            dailyItems.put(dimDateId, BehaviorSubject.createDefault<List<CalendarItem>>(Collections.emptyList()))
        }
        return dailyItems[dimDateId]!!
    }
}
