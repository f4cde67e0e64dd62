/*
 * Keeps the on-study class courses for the current profile and per-course plan details in memory,
 * and sends feedback and task-completion updates to the server. A timer started at construction
 * calls fetch every five seconds; fetch runs doFetch and pushes each result into the subject that
 * list exposes. Details are cached per course id in a map of BehaviorSubjects: detail hands out
 * the stream and loadDetail fills it. Every request starts from the global profile subject, runs
 * the call on a new thread and parses the body with Gson on the main thread, turning a non-2xx
 * status into an error.
 */
package com.rendatra.kunpeng.support.train

import android.util.Log
import com.rendatra.kunpeng.rpc.common.response.BaseResponse
import com.rendatra.kunpeng.rpc.common.response.ListResponse
import com.rendatra.kunpeng.rpc.content.api.FeedbackService
import com.rendatra.kunpeng.rpc.content.api.UpdateRequest
import com.rendatra.kunpeng.rpc.content.dto.Content
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.train.api.TrainPlanService
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.rpc.train.dto.ClassCourseStatus
import com.rendatra.kunpeng.rpc.train.dto.MgrTrainQueryPrameter
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanQueryParameter
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanVO
import com.rendatra.kunpeng.rpc.train.dto.UpdateTaskItemContentDoneRequest
import com.rendatra.kunpeng.support.http.HttpClient
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.TimeUnit

class TrainPlanManager {
    private val TAG = TrainPlanManager::class.java.simpleName
    /**
     * The single instance is reached through instance, and creating it also starts the polling
     * timer in init.
     */
    private object SingletonHolder {
        val holder = TrainPlanManager()
    }

    companion object {
        val instance = SingletonHolder.holder
    }

    private val trainPlanService: TrainPlanService = HttpClient.getService(TrainPlanService::class.java)
    private val feedbackSerivice: FeedbackService = HttpClient.getService(FeedbackService::class.java)
    /**
     * Starts with an empty list, so a subscriber to list gets an empty list at once, before the
     * first fetch finishes.
     */
    private val classCourses = BehaviorSubject.createDefault<List<ClassCourse>>(arrayListOf())
    /**
     * An entry is created on the first detail or loadDetail call for an id and is never removed,
     * so both methods share one subject per id.
     */
    private val idToDetail = HashMap<String, BehaviorSubject<TrainPlanVO>>()
    /** The latest fetch; a new fetch disposes the one before it. */
    private val fetching = SerialDisposable()

    init {
        // Refresh the course list every 5 seconds
        Observable
            .interval(5, TimeUnit.SECONDS)
            .subscribe({
                fetch()
            }, {
                Logger.w("TrainPlanManager [Observable.interval] error: ${it.message}")
            })
    }

    fun fetch() {
        // Setting a new subscription disposes the previous one, so an older fetch still in flight
        // cannot later overwrite a newer list.
        fetching.set(doFetch()
            .retry(3)
            .subscribe({
                // A failed fetch is resubscribed up to three times, so four attempts in all; after
                // that the error is only logged and the subject keeps its last list.
                classCourses.onNext(it)
            }, {
                Logger.w("TrainPlanManager [fetch] error: ${it.message}")
            }))
    }

    fun list(): Observable<List<ClassCourse>> {
        // Returned as the subject itself, so each new subscriber first receives the latest list
        // and then every later fetch.
        return classCourses
    }

    fun doFetch(): Observable<List<ClassCourse>> {
        // Each non-null profile emission starts a new request, so a profile change during a fetch
        // also yields a new list.
        return GlobalContextManager.instance.globalMyProfileSubject
            .filter { it != null }
            .flatMap { profile ->
                val parameter = TrainPlanQueryParameter()
                parameter.teacherUserId = profile.id
                parameter.status = ClassCourseStatus.ON_STUDY
                // The Gson round trip turns the parameter object into a flat string map for the
                // request; Gson leaves out null fields by default, so unset fields are not sent.
                val params =
                    Gson().fromJson<MutableMap<String, String>>(Gson().toJson(parameter), object : TypeToken<MutableMap<String, String>>() {}.type)
                return@flatMap trainPlanService.requestList(params).filter { it != null }.toObservable()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response: Response<ResponseBody> ->
                if (response.code() >= 200 && response.code() < 300) {
                    val gson = Gson()
                    // The body stream is read once here; a missing body makes responseData null
                    // and leads to the empty-list branch below.
                    val responseData: BaseResponse<ListResponse<ClassCourse>>? = gson.fromJson(
                        response.body()?.string(),
                        object : TypeToken<BaseResponse<ListResponse<ClassCourse>>>() {}.type
                    )

                    // A 2xx reply without data emits an empty list, which replaces the cached list
                    // in fetch, so the course list is cleared rather than kept.
                    return@flatMap responseData?.data?.let {
                        return@let Observable.just(it.datas)
                    } ?: Observable.just<List<ClassCourse>>(arrayListOf())
                } else {
                    // The thrown error ends this subscription and makes the retry in fetch
                    // resubscribe.
                    throw Throwable("查不到列表")
                }
            }
    }

    fun detail(classCourseId: String): Observable<TrainPlanVO> {
        // Only looks up or creates the subject and does not start a load; a caller must also call
        // loadDetail to get a value.
        return (idToDetail[classCourseId] ?: BehaviorSubject.create<TrainPlanVO>().also {
            idToDetail[classCourseId] = it
        }).filter { it != null }
    }

    private fun detailBehaviorRelay(classCourseId: String): BehaviorSubject<TrainPlanVO> {
        // Same lookup-or-create as detail but without the null filter, so loadDetail can push into
        // the same subject that detail exposes.
        return (idToDetail[classCourseId] ?: BehaviorSubject.create<TrainPlanVO>().also {
            idToDetail[classCourseId] = it
        })
    }

    /**
     * Sends one request, once a profile is there. The result is not returned; it is delivered
     * through the subject for this id. On failure, or a reply without data, the subject keeps its
     * previous value.
     */
    fun loadDetail(classCourseId: String) {
        GlobalContextManager.instance.globalMyProfileSubject
            .filter { it != null }.take(1)
            .flatMap {
                val prameter = MgrTrainQueryPrameter()
                prameter.classCourseId = classCourseId
                return@flatMap trainPlanService.requestDetail(prameter).filter { it != null }.toObservable()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.code() >= 200 && it.code() < 300) {
                    val gson = Gson()
                    val responseData: BaseResponse<TrainPlanVO>? = gson.fromJson(
                        it.body()?.string(),
                        object : TypeToken<BaseResponse<TrainPlanVO>>() {}.type
                    )

                    return@flatMap responseData?.data?.let { vo ->
                        return@let Observable.just(vo)
                    } ?: Observable.empty()
                } else {
                    // Unlike fetch there is no retry here, so a non-2xx reply is only logged and
                    // the subject keeps what it had.
                    throw Throwable("查不到详情")
                }
            }
            .subscribe({
                // Runs on the main thread because of observeOn above, so subscribers of detail are
                // called there.
                detailBehaviorRelay(classCourseId).onNext(it)
            }, {
                Logger.w("TrainPlanManager [loadDetail] error: ${it.message}")
            })
    }

    fun updateSimpleImageFeedback(payload: ImageRespContentPayload): Observable<Content> {
        // The filter passes every profile emission, and each emission sends the payload again, so
        // the returned Observable can emit more than once.
        return GlobalContextManager.instance.globalMyProfileSubject
            .filter { true }
            .flatMap {
                return@flatMap feedbackSerivice.updateSimpleImageFeedback(payload).filter { true }.toObservable()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                if (response.code() >= 200 && response.code() < 300) {
                    val gson = Gson()
                    val responseData: BaseResponse<Content>? = gson.fromJson(
                        response.body()?.string(),
                        object : TypeToken<BaseResponse<Content>>() {}.type
                    )

                    responseData?.let { return@flatMap Observable.just(it.data) }
                }
                // Reached for a non-2xx status and also for a 2xx reply whose body could not be
                // parsed into a response object.
                throw Throwable("上传失败")
            }
    }

    fun update(request: UpdateRequest): Observable<Content> {
        // Built before subscribing, so an exception from processParams is thrown by update itself
        // instead of arriving as a stream error.
        val params = processParams(request)
        return GlobalContextManager.instance.globalMyProfileSubject
            .filter { true }
            .flatMap {
                return@flatMap feedbackSerivice.update(params).filter { true }.toObservable()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                if (response.code() >= 200 && response.code() < 300) {
                    val gson = Gson()
                    val responseData: BaseResponse<Content>? = gson.fromJson(
                        response.body()?.string(),
                        object : TypeToken<BaseResponse<Content>>() {}.type
                    )

                    responseData?.let {
                        return@flatMap Observable.just(it.data)
                    }
                }
                // Same as in updateSimpleImageFeedback: a non-2xx status or an unparsed 2xx body
                // both end here as an error.
                throw Throwable("上传失败")
            }
    }

    private fun processParams(request: UpdateRequest): HashMap<String, Any> {
        // Builds the request body as nested maps under payloadContentId, images, checkList and
        // opts, where each list entry has a payloadId and a payload map.
        val params = HashMap<String, Any>()
        params["payloadContentId"] = request.contentPayloadId
        val imageMaps = arrayListOf<HashMap<String, Any>>()
        request.images.forEach {
            val itemMap = HashMap<String, Any>()
            // Image entries need payloadId and images to be set and throw if either is null, while
            // check and option entries fall back to an empty id.
            itemMap["payloadId"] = it.payloadId!!
            val payloadMap = HashMap<String, Any>()
            payloadMap["desc"] = it.description ?: ""
            payloadMap["images"] = it.images!!.map {
                // Each image goes through a Gson round trip into a generic map; Gson reads numbers
                // back into an Any map as Double, so an int field 3 is sent as 3.0.
                return@map Gson().fromJson<HashMap<String, Any>>(Gson().toJson(it), object : TypeToken<HashMap<String, Any>>() {}.type)
            }
            itemMap["payload"] = payloadMap
            imageMaps.add(itemMap)
        }
        params["images"] = imageMaps

        val checkMaps = arrayListOf<HashMap<String, Any>>()
        request.checks.forEach {
            val itemMap = HashMap<String, Any>()
            itemMap["payloadId"] = it.payloadId ?: ""
            val payloadMap =
                Gson().fromJson<HashMap<String, Any>>(Gson().toJson(it), object : TypeToken<HashMap<String, Any>>() {}.type).apply {
                    put("@class", "com.rendatra.kunpeng.content.description.dto.payload.CheckListContentPayload")
                }
            itemMap["payload"] = payloadMap
            checkMaps.add(itemMap)
        }
        params["checkList"] = checkMaps
        val optMaps = arrayListOf<HashMap<String, Any>>()
        request.opts.forEach {
            val itemMap = HashMap<String, Any>()
            itemMap["payloadId"] = it.payloadId ?: ""
            val payloadMap =
                Gson().fromJson<HashMap<String, Any>>(Gson().toJson(it), object : TypeToken<HashMap<String, Any>>() {}.type).apply {
                    put("@class", "com.rendatra.kunpeng.content.description.dto.payload.OptionContentPayload")
                }
            itemMap["payload"] = payloadMap
            optMaps.add(itemMap)
        }
        params["opts"] = optMaps
        return params
    }

    fun markTaskItemContentDone(request: UpdateTaskItemContentDoneRequest): Observable<Boolean> {
        return GlobalContextManager.instance.globalMyProfileSubject
            .filter { true }
            .flatMap { profile ->
                return@flatMap trainPlanService.taskItemContentDone(request.classTaskItemId!!, request.contentId!!).filter { true }.toObservable()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response: Response<ResponseBody> ->
                if (response.code() >= 200 && response.code() < 300) {
                    val gson = Gson()
                    val responseData: BaseResponse<String>? = gson.fromJson(
                        response.body()?.string(),
                        object : TypeToken<BaseResponse<String>>() {}.type
                    )

                    // The reply data is only logged; any 2xx reply, with or without a body, maps to
                    // true.
                    return@flatMap responseData?.let { resp ->
                        Log.i(TAG, resp.data)
                        return@let Observable.just(true)
                    } ?: Observable.just(true)
                } else {
                    // The retry below resubscribes the whole chain from the profile subject, so a
                    // failing call is made up to four times before the error reaches the caller.
                    throw Throwable("上传失败")
                }
            }
            .retry(3)
    }
}
