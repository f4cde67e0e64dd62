/*
 * Shows one training task item's content as a list of rows, collects the learner's answers and
 * feedback, saves them and can mark the content done. onCreate reads the task item, calendar item,
 * read-only flag and related calendar items from the intent, then builds the toolbar, the
 * ContentAdapter, the observers and the rows, in that order. initItemPayloads flattens the item's
 * content map into itemPayloads for the adapter, and keeps the checklist, option and
 * image-feedback payloads in separate lists that updatePayload sends to the server.
 * buildBottomButtons picks button keys from the item's type, evaluate mode, status and readOnly,
 * and pushes them through btns, whose subscriber rebuilds the bottom bar. The screen closes after
 * a save through an observer that combines returnFlag with waitingTasks.
 */
package com.rendatra.kunpeng.buz.train

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.taskdetail.TaskDetailAdapter
import com.rendatra.kunpeng.databinding.ActivityTrainContentListBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.CourseContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.ItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemMarkdownContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemVideoContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentType
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemEvaluateMode
import com.rendatra.kunpeng.rpc.content.api.UpdateRequest
import com.rendatra.kunpeng.rpc.content.dto.CheckListContentPayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.content.dto.OptionContentPayload
import com.rendatra.kunpeng.rpc.train.dto.UpdateTaskItemContentDoneRequest
import com.rendatra.kunpeng.support.train.TrainPlanManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

/**
 * Receives row clicks from the adapter through both listener interfaces. Only the position form
 * does anything: it records which image-feedback row is picking media.
 */
class ContentListActivity : BaseActivity(),
    TaskDetailAdapter.OnClickItemListener, ContentAdapter.OnClickItemListener {

    val TAG: String = ContentListActivity::class.java.simpleName

    /**
     * Has no members; an instance is still assigned to the binding's eventListener in onCreate.
     */
    inner class EventListener {

    }


    /**
     * Task item shown here, read from the PAYLOAD extra. A student submit sets its contentStatus
     * to DONE locally, and buildBottomButtons reads it again afterwards.
     */
    lateinit var payload: TaskItemBean

    lateinit var calendarItem: CalendarItem

    /**
     * When true, buildBottomButtons offers only the back button. The flag is also passed to
     * ContentAdapter.
     */
    var readOnly = false

    /**
     * Calendar items from the RELATEDVIEWS extra. The first item's staffName labels the student,
     * and the contents and feedback contents of every item become course rows.
     */
    lateinit var relatedViews : ArrayList<CalendarItem>

    var courseDetail  = ArrayList<TaskItemBean>()

    /**
     * Starts as an empty list, so the btns subscriber in initObserve first builds an empty bar.
     * buildBottomButtons then emits the real keys, and each later emission rebuilds the bar.
     */
    var btns: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(ArrayList())

    /**
     * True means a successful save should close the screen. The student submit button sets it to
     * false before saving.
     */
    val returnFlag: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * The same subject is passed to ContentAdapter. It is seeded from payload.contentStatus in
     * onCreate and set to DONE after a student submit.
     */
    var contentStatus: BehaviorSubject<TaskItemBeanContentStatus> = BehaviorSubject.createDefault(
        TaskItemBeanContentStatus.UN_DONE
    )

    /**
     * Image-feedback payloads sent in the update request; initItemPayloads clears this list before
     * filling it.
     */
    var imageFeedBacks =  ArrayList<ImageRespContentPayload>()

    var optFeedbacks =  ArrayList<OptionContentPayload>()

    /**
     * Checklist payloads sent in the update request, each stamped with the item's contentId.
     */
    var checkFeedbacks =  ArrayList<CheckListContentPayload>()

    /**
     * Rows for the adapter in display order: course rows from buildStudentInfo come first, then
     * the rows built from the item's own content payloads.
     */
    var itemPayloads = ArrayList<ItemContentPayload>()

    /**
     * Maps each option payload's payloadId to an OptionViewModel. A later payload with the same id
     * replaces the earlier entry.
     */
    var idToOptionViewModel = HashMap<String, OptionViewModel>()

    var waitingTasks: BehaviorSubject<Int> = BehaviorSubject.createDefault(1)

    //操作了哪个ImgPayload
    var imgRespItems = HashMap<Int, BehaviorSubject<LocalMedia>>()

    /**
     * Stays -1 until onClickItem(position) sets it. The LOCAL_MEDIA observer uses it as the key
     * into imgRespItems.
     */
    var currentImgResp: Int = -1

    /**
     * A click that carries a payload object is ignored here.
     */
    override fun onClickItem(payload: Any) {
    }

    override fun onClickItem(position: Int) {
        // The next media picked is routed to this row's subject in imgRespItems.
        currentImgResp = position
    }

    lateinit var mTrainViewModel : TrainViewModel

    lateinit var mActivityTrainContentListBinding : ActivityTrainContentListBinding

    lateinit var mEventListener : EventListener


    lateinit var mContentAdapter: ContentAdapter

    /**
     * Extra keys shared by newIntent and onCreate. A missing PAYLOAD, CALENDARITEM or RELATEDVIEWS
     * extra makes the non-null casts in onCreate throw.
     */
    companion object{
        const val PAYLOAD = "PAYLOAD"
        const val CALENDARITEM = "CALENDARITEM"
        const val READONLY = "READONLY"
        const val RELATEDVIEWS = "RELATEDVIEWS"
        /**
         * Builds the launch intent. The object extras are stored with putSerializable, and
         * onCreate reads them back with getSerializableExtra.
         */
        fun newIntent(activity: FragmentActivity?, taskItemBean: TaskItemBean, calendarItem: CalendarItem,
                      readOnly: Boolean, relatedViews: ArrayList<CalendarItem>): Intent{
            val intent = Intent(activity, ContentListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, taskItemBean)
            bundle.putSerializable(CALENDARITEM, calendarItem)
            bundle.putBoolean(READONLY, readOnly)
            bundle.putSerializable(RELATEDVIEWS, relatedViews)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * All extras are read before initToolbar, initView, initObserve and initData, because those
     * steps read payload, relatedViews or readOnly. Reading the lateinit fields any earlier would
     * throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityTrainContentListBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_content_list)
        mTrainViewModel = ViewModelProviders.of(this).get(TrainViewModel::class.java)
        mEventListener = EventListener()
        mActivityTrainContentListBinding.eventListener = mEventListener
        payload = intent.getSerializableExtra(PAYLOAD) as TaskItemBean
        calendarItem = intent.getSerializableExtra(CALENDARITEM) as CalendarItem
        relatedViews = intent.getSerializableExtra(RELATEDVIEWS) as ArrayList<CalendarItem>
        readOnly = intent.getBooleanExtra(READONLY, false)
        // payload.contentStatus must be non-null, or the !! throws. This seeds the status subject
        // before ContentAdapter receives it in initView.
        contentStatus.onNext(payload.contentStatus!!)
        initToolbar()
        initView()
        initObserve()
        initData()
    }
    /**
     * On every resume, the page-hit helper of MANServiceProvider is given the calendar item id and
     * the content id as page properties.
     */
    override fun onResume() {
        super.onResume()
        val properties: MutableMap<String, String> = mutableMapOf(
            "id" to "${calendarItem.id}",
            "contentId" to "${payload.contentId}"
        )
        val manService = MANServiceProvider.getService()
        manService.getMANPageHitHelper().updatePageProperties(properties)
    }

    /**
     * The title comes from payload.name, so this must run after the extras are read.
     */
    private fun initToolbar(){
        val toolbar = mActivityTrainContentListBinding.iToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            this.title = payload.name
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
        }

    }

    private fun initView(){
        // The adapter shares this activity's contentStatus subject and imgRespItems map objects,
        // so status changes and picked media can reach its rows without building a new adapter.
        mContentAdapter =
            ContentAdapter(payload, contentStatus, readOnly, imgRespItems, this)
        with(mActivityTrainContentListBinding.rcvContent){
            this.layoutManager = LinearLayoutManager(this@ContentListActivity)
            this.adapter = mContentAdapter

        }

    }


    /**
     * Must run after initView, so that mContentAdapter exists. The adapter receives the flattened
     * rows and the option view models in a single call.
     */
    private fun initData(){
        initItemPayloads()
        mContentAdapter.setDataAndNotifyDataSetChange(this.itemPayloads, idToOptionViewModel)
    }

    private fun initItemPayloads(){
        imageFeedBacks.clear()
        optFeedbacks.clear()
        //payload.content.contentPayload.payloads
        buildStudentInfo()

        // payload.content is a map. If it is null, or has no "contentPayload" map, only the course
        // rows remain.
        val contentPayload = payload.content?.let { it["contentPayload"] as Map<*, *>? }
        contentPayload?.apply {
            // A contentPayload without a "payloads" entry adds no rows.
            val payloads = this["payloads"] as List<*>?
            payloads?.forEach { payload ->
                if (payload is Map<*,*>) {
                    // Each payload map must carry "@class" as a String; a missing value throws at
                    // this cast.
                    val classType =  payload["@class"] as String
                    // Turning the map back into a JSON tree lets Gson bind it to the DTO class
                    // chosen below.
                    val itemPayloadJson = Gson().toJsonTree(payload)
                    if (classType.contains("ImagesContentPayload")) {
                        val imagePayload = Gson().fromJson(itemPayloadJson, ItemImageContentPayload::class.java)
                        val images = imagePayload.images
                        images?.also {
                            // Example: one payload with three images gives three rows, each with
                            // that payload's bucket name and metadata map.
                            it.forEachIndexed { index, image ->
                                val singleItemImageContentPayload = SingleItemImageContentPayload()
                                singleItemImageContentPayload.setBucketName(imagePayload!!.bucketName)
                                singleItemImageContentPayload.setImage(image)
                                singleItemImageContentPayload.setMetaDataMap(imagePayload!!.metaDataMap)
                                this@ContentListActivity.itemPayloads.add(singleItemImageContentPayload)
                            }
                        }
                    } else if (classType.contains("VideoContentPayload")) {
                        val videoPayload = Gson().fromJson(itemPayloadJson, SingleItemVideoContentPayload::class.java)
                        this@ContentListActivity.itemPayloads.add(videoPayload)
                    } else if (classType.contains("MarkDownContentPayload")) {
                        val markdownPayload = Gson().fromJson(itemPayloadJson, SingleItemMarkdownContentPayload::class.java)
                        this@ContentListActivity.itemPayloads.add(markdownPayload)
                    } else if (classType.contains("CheckListContentPayload")) {
                        val checkListPayload = Gson().fromJson(itemPayloadJson, CheckListContentPayload::class.java)
                        // Each checklist point becomes its own row. The whole checklist is kept
                        // for the update request.
                        checkListPayload.points?.forEach { pointPayload->
                            this@ContentListActivity.itemPayloads.add(pointPayload)
                        }
                        checkListPayload.contentPayloadId = "${this@ContentListActivity.payload.contentId}"
                        checkFeedbacks.add(checkListPayload)
                    } else if (classType.contains("OptionContentPayload")) {
                        val optionContentPayload = Gson().fromJson(itemPayloadJson, OptionContentPayload::class.java)
                        optionContentPayload.contentPayloadId = "${this@ContentListActivity.payload.contentId}"
                        // payloadId must be non-null, or the !! throws.
                        idToOptionViewModel[optionContentPayload.payloadId!!] = OptionViewModel(optionContentPayload)
                        optFeedbacks.add(optionContentPayload)
                        // Each practice is followed by its options. Practices and options are
                        // stamped with the parent payloadId, and options also with their practice
                        // id. Example: two practices with four options each add 2 + 8 = 10 rows.
                        optionContentPayload.practices?.forEach { practice ->
                            practice.payloadId = optionContentPayload.payloadId
                            this@ContentListActivity.itemPayloads.add(practice)
                            practice.options?.forEach { option ->
                                option.payloadId = optionContentPayload.payloadId
                                option.practiceId = practice.id
                                this@ContentListActivity.itemPayloads.add(option)
                            }
                        }
                    } else if (classType.contains("SimpleFeedbackContentPayload")) {
                        val imageRespContentPayload = Gson().fromJson(itemPayloadJson, ImageRespContentPayload::class.java)
                        // The bucket name is set to this fixed value, whatever the JSON held.
                        imageRespContentPayload.setBucketName("falcon-content-video")
                        imageRespContentPayload.contentPayloadId = "${this@ContentListActivity.payload.contentId}"
                        // A missing images list becomes an empty one, so the row and the update
                        // request get a list rather than null.
                        if (imageRespContentPayload.images == null) {
                            imageRespContentPayload.images = ArrayList()
                        }
                        this@ContentListActivity.itemPayloads.add(imageRespContentPayload)
                        imageFeedBacks.add(imageRespContentPayload)
                    }
                }
            }
        }
    }

    /**
     * Runs inside initItemPayloads before the content loop, which is why course rows come first.
     * If relatedViews is empty, the name view keeps the visibility set in the layout.
     */
    private fun buildStudentInfo(){
        if(relatedViews.size > 0){
            mActivityTrainContentListBinding.tvStudentName.visibility = View.VISIBLE
            mActivityTrainContentListBinding.tvStudentName.text = relatedViews.get(0).staffName
        }
        val list = ArrayList<TaskItemBean>()
        // Collects contents and then feedback contents of every related item, in order. A null
        // array adds nothing.
        relatedViews.map { item->
            item.contentPayload?.let {payload->
                list.addAll(payload.contents ?: emptyArray())
                list.addAll(payload.feedbackContents ?: emptyArray())
            }
        }
        courseDetail = list
        // Each collected item becomes a CourseContentPayload row carrying its name, content,
        // status, type and evaluate mode.
        courseDetail.map{ item->
            val payload = CourseContentPayload()
            payload.name = item.name
            payload.content = item.content
            payload.contentStatus = item.contentStatus
            payload.contentType = item.contentType
            payload.evaluateMode = item.evaluateMode
            itemPayloads.add(payload)
        }
    }

    private fun initObserve(){
        // Finishes only when waitingTasks has emitted 0 and the latest returnFlag is true.
        // waitingTasks starts at 1, and only updatePayload's success (non-null result) sets it
        // to 0. So "save and back" closes the screen once the update succeeds. The student
        // submit button sets returnFlag to false first, so its update keeps the screen open.
        Observables.combineLatest(returnFlag, waitingTasks)
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(
                {
                    val tasks = it.second
                    val result = it.first
                    // Both subjects have defaults, so the first pair is (true, 1), which does
                    // nothing. After a student submit and a successful save the pair is (false,
                    // 0), which keeps the screen open.
                    if (tasks != null && tasks == 0) {
                        if (result!!) {
                            finish()
                        }
                    }
                }, {
                    Logger.w("ContentListActivity [initObserve] error: " + it.message)
                }
            )

        // Each emitted key list rebuilds the bottom bar. Like the other subscriptions, it is
        // disposed on ON_DESTROY.
        btns.`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    this,
                    Lifecycle.Event.ON_DESTROY
                )
            )
        ).subscribe(
            {
                buildButtons(it)
            }, {
                Logger.w("ContentListActivity [btns.autoDispose] error: " + it.message)
            }
        )
        // Runs after the btns subscription exists, so the subscriber sees the real keys right
        // after the empty default.
        buildBottomButtons(payload)


        // Media posted on the "LOCAL_MEDIA" bus goes to the subject of the last clicked row. If
        // imgRespItems has no entry under that key, the media is dropped.
        LiveEventBus.get("LOCAL_MEDIA", LocalMedia::class.java).observe(this,
            Observer<LocalMedia> { t: LocalMedia -> imgRespItems[currentImgResp]?.onNext(t) })
    }

    /**
     * Counts practices whose option list exists but has no option with userSelected true. A null
     * userSelected counts as unselected, and a practice with null options is not counted. Example:
     * three practices with one unanswered give a count of 1, so the snackbar shows and the method
     * returns false.
     */
    fun checkAllChecked(): Boolean{
        var notSelectedCnt = 0
        optFeedbacks.forEach{ it->
            it.practices?.forEach{ practice->
                practice.options?.also { options->
                    val selectedOptions = options.filter {payload->
                        payload.userSelected ?: false
                    }
                    if(selectedOptions.size == 0) ++notSelectedCnt
                }
            }//practices
        }
        if(notSelectedCnt > 0){
            Snackbar.make(mActivityTrainContentListBinding.container,
                "当前有${notSelectedCnt}题选择题未选择答案, 无法提交", Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Clears the bar and adds one equal-weight TextView per key. weightSum equals the key count,
     * so two keys each take half the width. An unknown key still adds a view, with no text and no
     * click action.
     */
    fun buildButtons(buttons: List<String>){
        mActivityTrainContentListBinding.llOperator.removeAllViews()
        mActivityTrainContentListBinding.llOperator.weightSum = buttons.size.toFloat()
        buttons.forEach {
            val textView = TextView(this@ContentListActivity)
            textView.setTextColor(this@ContentListActivity.resources.getColor(R.color.colorPrimary));
            textView.textSize = 15F
            textView.gravity = Gravity.CENTER
            when (it) {
                "btn-back" -> {
                    textView.text = "返回"
                    textView.setOnClickListener {
                        finish()
                    }
                }

                "btn-stu-save-back" -> {
                    textView.text = "保存并返回"
                    textView.setOnClickListener {
                        updateAndFinish()
                    }
                }

                "btn-stu-save-done" -> {
                    textView.text = "提交"
                    textView.setOnClickListener {
                        if(checkAllChecked()){
                            returnFlag.onNext(false)
                            updatePayload()
                            // The local status becomes DONE as soon as the save has started,
                            // without waiting for its result.
                            payload.contentStatus = TaskItemBeanContentStatus.DONE
                            contentStatus.onNext(payload.contentStatus!!)
                            // Re-derives the button set from the now DONE status. The btns
                            // subscription then calls buildButtons, which replaces the bar's
                            // buttons.
                            this@ContentListActivity.buildBottomButtons(payload)
                            markContentDone()
                        }

                    }
                }

                "btn-teacher-save-back" -> {
                    textView.text = "保存并返回"
                    textView.setOnClickListener {
                        updateAndFinish()
                    }
                }

                "btn-teacher-save-done" -> {
                    textView.text = "提交"
                    // Marks the content done and saves in parallel. The screen closes once the
                    // save succeeds, whether or not the mark-done call has finished.
                    textView.setOnClickListener {
                        if(checkAllChecked()){
                            markContentDone()
                            updateAndFinish()
                        }
                    }
                }

                "btn-stu-save-evaluate-done" -> {
                    // This submit, and the finish button below, save without calling
                    // checkAllChecked.
                    textView.text = "提交"
                    textView.setOnClickListener {
                        markContentDone()
                        updateAndFinish()
                    }
                }

                "btn-stu-save-finish" -> {
                    textView.text = "已学完"
                    textView.setOnClickListener {
                        markContentDone()
                        updateAndFinish()
                    }
                }

                else -> {

                }
            }
            textView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
            mActivityTrainContentListBinding.llOperator.addView(textView)
        }

    }

    /**
     * Sends the content id, and the calendar item's payloadId as the class task item id. The
     * result and any error are only logged, so this call does not change the screen.
     */
    fun markContentDone(){
        val request = UpdateTaskItemContentDoneRequest()
        request.contentId = "${payload.contentId}"
        request.classTaskItemId = calendarItem.payloadId
        TrainPlanManager.instance
            .markTaskItemContentDone(request)
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(
                {
                    Log.i(TAG, "b:" + it)
                },
                {

                    Log.e(TAG, "it:" + it)
                }
            )
    }

    /**
     * Chooses the keys in this order. readOnly gives only back. An EVALUATE item that is DONE
     * gives back; otherwise an EVALUATE item splits by evaluate mode, and a mode other than
     * TEACHER or SELF leaves the list empty. A PRACTICE item with option payloads gives submit and
     * save unless it is DONE; without option payloads it gives the evaluate-style submit plus
     * back. Any other type gives the finish button plus back.
     */
    private fun buildBottomButtons(taskItemBean: TaskItemBean){
        val buttons  = ArrayList<String>()
        if(this.readOnly){
            buttons.add("btn-back")
            btns.onNext(buttons)
            return
        }
        if (taskItemBean.contentType == TaskItemBeanContentType.EVALUATE && taskItemBean.contentStatus == TaskItemBeanContentStatus.DONE) {
            buttons.add("btn-back")
            btns.onNext(buttons)
            return
        } else if (taskItemBean.contentType == TaskItemBeanContentType.EVALUATE) {
            if (taskItemBean.evaluateMode == TaskItemEvaluateMode.TEACHER) {
                if(taskItemBean.contentStatus == TaskItemBeanContentStatus.DONE){
                    buttons.add("btn-back")
                }else{
                    buttons.add("btn-teacher-save-done")
                    buttons.add("btn-teacher-save-back")
                }
            } else if (taskItemBean.evaluateMode == TaskItemEvaluateMode.SELF) {
                //学生评价按钮
                if(taskItemBean.contentStatus == TaskItemBeanContentStatus.DONE){
                    buttons.add("btn-back")
                }else{
                    buttons.add("btn-stu-save-evaluate-done")
                    buttons.add("btn-stu-save-back")
                }
            }
        } else if (taskItemBean.contentType == TaskItemBeanContentType.PRACTICE) {
            //试题练习
            if(taskItemBean.hasOptPayloads()){
                if(taskItemBean.contentStatus == TaskItemBeanContentStatus.DONE){
                    buttons.add("btn-back")
                }else{
                    buttons.add("btn-stu-save-done")
                    buttons.add("btn-stu-save-back")
                }
            }else{
                buttons.add("btn-stu-save-evaluate-done")
                buttons.add("btn-back")
            }
        }else{
            buttons.add("btn-stu-save-finish")
            buttons.add("btn-back")
        }
        btns.onNext(buttons)
    }

    /**
     * The screen is not closed here. returnFlag stays true on this path, so the initObserve
     * observer closes the screen once the save succeeds.
     */
    private fun updateAndFinish(){

        updatePayload()

    }

    /**
     * Sends the content id together with the checklist, option and image-feedback lists gathered
     * by initItemPayloads.
     */
    fun updatePayload(){
        val request = UpdateRequest("${payload.contentId}", this.checkFeedbacks, this.optFeedbacks, this.imageFeedBacks)
        TrainPlanManager.instance.update(request)
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(
                {
                    // Only a save that succeeded sets waitingTasks to 0; after an error the
                    // screen stays open with the user's answers, and says the save failed.
                    if (it != null) {
                        waitingTasks.onNext(0)
                    }
                },
                {
                    Snackbar.make(mActivityTrainContentListBinding.container, "保存失败", Snackbar.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Detaches the adapter from the RecyclerView before the base class teardown.
     */
    override fun onDestroy() {
        mActivityTrainContentListBinding.rcvContent.adapter = null
        super.onDestroy()


    }
}
