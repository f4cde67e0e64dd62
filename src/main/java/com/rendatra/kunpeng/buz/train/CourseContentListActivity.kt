/*
 * Shows one training item's content as a scrolling list and, in read-only mode, a bottom bar with
 * a back button. onCreate reads the serialized TaskItemBean and the read-only flag that newIntent
 * packs into the intent. It then sets up the toolbar, the adapter, the button observer and finally
 * the rows, in that order, because initData hands rows to an adapter that initView must already
 * have built. The nested "contentPayload" map is flattened into typed rows, while option,
 * checklist and image-feedback payloads are also collected into their own lists. contentStatus and
 * imgRespItems are handed to the adapter by reference and shared with it.
 */
package com.rendatra.kunpeng.buz.train

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.taskdetail.TaskDetailAdapter
import com.rendatra.kunpeng.databinding.ActivityTrainContentListBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.ItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemMarkdownContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemVideoContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.rendatra.kunpeng.rpc.content.dto.CheckListContentPayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.content.dto.OptionContentPayload
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.subjects.BehaviorSubject

class CourseContentListActivity : BaseActivity(), TaskDetailAdapter.OnClickItemListener,
        ContentAdapter.OnClickItemListener {
    /**
     * Position-based click callback: it only records the clicked position in currentImgResp.
     */
    override fun onClickItem(position: Int) {
        currentImgResp = position
    }

    /**
     * Payload-based click callback from ContentAdapter: it ignores the payload and does nothing.
     */
    override fun onClickItem(payload: Any) {
    }

    companion object {
        const val PAYLOAD = "PAYLOAD"
        const val CALENDARITEM = "CALENDARITEM"
        const val READONLY = "READONLY"

        /**
         * Packs the TaskItemBean as a Serializable under PAYLOAD and the flag under READONLY;
         * CALENDARITEM is never written here.
         */
        fun newIntent(activity: Activity?, taskItemBean: TaskItemBean, readOnly: Boolean): Intent {
            val intent = Intent(activity, CourseContentListActivity::class.java)

            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, taskItemBean)
            bundle.putBoolean(READONLY, readOnly)

            intent.putExtras(bundle)

            return intent
        }
    }

    lateinit var mActivityTrainContentListBinding: ActivityTrainContentListBinding
    lateinit var mTrainViewModel: TrainViewModel
    lateinit var payload: TaskItemBean
    lateinit var calendarItem: CalendarItem

    val TAG: String = CourseContentListActivity::class.java.simpleName

    /**
     * Starts with an empty list, so the subscriber in initObserve gets one emission at once that
     * adds no buttons.
     */
    var btns: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(ArrayList<String>())
    val returnFlag: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Seeded with UN_DONE and replaced in onCreate by the bean's own status before the adapter
     * receives this subject.
     */
    var contentStatus: BehaviorSubject<TaskItemBeanContentStatus> = BehaviorSubject.createDefault(TaskItemBeanContentStatus.UN_DONE)
    lateinit var mContentAdapter: ContentAdapter
    var imageFeedBacks = ArrayList<ImageRespContentPayload>()
    var optFeedbacks = ArrayList<OptionContentPayload>()
    var checkFeedbacks = ArrayList<CheckListContentPayload>()

    var itemPayloads = ArrayList<ItemContentPayload>()
    var idToOptionViewModel = HashMap<String, OptionViewModel>()

    var readOnly = false

    var waitingTasks: BehaviorSubject<Int> = BehaviorSubject.createDefault(1)
    /**
     * Passed to ContentAdapter in initView, so entries the adapter puts here are visible to this
     * activity too.
     */
    var imgRespItems = HashMap<Int, BehaviorSubject<LocalMedia>>()
    var currentImgResp = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityTrainContentListBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_content_list)
        mTrainViewModel = ViewModelProviders.of(this).get(TrainViewModel::class.java)
        // The intent must carry a TaskItemBean under PAYLOAD, since the cast targets a non-null
        // type.
        payload = intent.getSerializableExtra(PAYLOAD) as TaskItemBean
        readOnly = intent.getBooleanExtra(READONLY, false)
        // The bean's contentStatus must be non-null here because of the !! assertion.
        contentStatus.onNext(payload.contentStatus!!)


        initToolbar()
        initView()
        initObserve()
        initData()
    }

    override fun onResume() {
        super.onResume()
        val map = mutableMapOf<String, String>()
        // Tags the MAN page-hit record for this screen with the item's contentId each time the
        // screen resumes.
        map.put("contentId", payload.contentId.toString())
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(map)
    }

    private fun initToolbar() {
        setSupportActionBar(mActivityTrainContentListBinding.iToolbar.toolbar)

        supportActionBar?.let {
            it.title = payload.name
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        mContentAdapter = ContentAdapter(payload, contentStatus, readOnly, imgRespItems, this)

        mActivityTrainContentListBinding.rcvContent.layoutManager = LinearLayoutManager(this)
        mActivityTrainContentListBinding.rcvContent.adapter = mContentAdapter
    }

    /**
     * Runs once from onCreate: it builds the rows, then passes them and the option view models to
     * the adapter in one call.
     */
    private fun initData() {
        initItemPayloads()
        mContentAdapter.setDataAndNotifyDataSetChange(itemPayloads, idToOptionViewModel)
    }

    // Flattens the content payloads into adapter items, picking the type from the "@class" field
    private fun initItemPayloads() {
        // Only these two feedback lists are cleared; itemPayloads starts empty because this runs
        // once per activity instance.
        imageFeedBacks.clear()
        optFeedbacks.clear()
        payload.content?.let {
            // A content without a "contentPayload" map, or one without a "payloads" list, adds
            // no rows.
            val contentPayload = payload.content?.get("contentPayload") as Map<*, *>?
            val payloads = contentPayload?.get("payloads") as List<*>?
            payloads?.forEach { payload ->
                if (payload is Map<*, *>) {
                    // Every map entry must carry a String "@class"; the map is turned back into a
                    // JSON tree so Gson can parse it into the matching type. Branches match by
                    // substring and the first match wins, so unknown class names and non-map
                    // entries add nothing.
                    val className = payload["@class"] as String
                    val json = Gson().toJsonTree(payload)
                    // One images payload becomes one row per image, each copying the shared
                    // bucketName and metaDataMap; three images give three rows.
                    if (className.contains("ImagesContentPayload")) {
                        val imagePayload = Gson().fromJson<ItemImageContentPayload>(json, ItemImageContentPayload::class.java)
                        imagePayload.images?.forEach {
                            val singleImage = SingleItemImageContentPayload()
                            singleImage.bucketName = imagePayload.bucketName
                            singleImage.image = it
                            singleImage.metaDataMap = imagePayload.metaDataMap

                            itemPayloads.add(singleImage)
                        }
                    } else if (className.contains("VideoContentPayload")) {
                        val itemPayload = Gson().fromJson<SingleItemVideoContentPayload>(json, SingleItemVideoContentPayload::class.java)
                        itemPayloads.add(itemPayload)
                    } else if (className.contains("MarkDownContentPayload")) {
                        val itemPayload = Gson().fromJson<SingleItemMarkdownContentPayload>(json, SingleItemMarkdownContentPayload::class.java)
                        itemPayloads.add(itemPayload)
                    } else if (className.contains("CheckListContentPayload")) {
                        // Each checklist point becomes its own row, while the whole payload,
                        // tagged with this item's contentId, is kept in checkFeedbacks.
                        val itemPayload = Gson().fromJson<CheckListContentPayload>(json, CheckListContentPayload::class.java)
                        itemPayload.points?.forEach {
                            itemPayloads.add(it)
                        }
                        itemPayload.contentPayloadId = this.payload.contentId.toString()
                        checkFeedbacks.add(itemPayload)
                    } else if (className.contains("OptionContentPayload")) {
                        // payloadId must be non-null, because it keys the OptionViewModel the
                        // adapter looks up. Each practice row is followed by its option rows. A
                        // practice with options A and B adds three rows: practice, A, B. All three
                        // carry payloadId, and A and B also carry the practice id.
                        val itemPayload = Gson().fromJson<OptionContentPayload>(json, OptionContentPayload::class.java)
                        itemPayload.contentPayloadId = this.payload.contentId.toString()
                        idToOptionViewModel[itemPayload.payloadId!!] = OptionViewModel(itemPayload)
                        optFeedbacks.add(itemPayload)
                        itemPayload.practices?.forEach { practice ->
                            practice.payloadId = itemPayload.payloadId
                            itemPayloads.add(practice)
                            practice.options?.forEach { option ->
                                option.payloadId = itemPayload.payloadId
                                option.practiceId = practice.id
                                itemPayloads.add(option)
                            }
                        }
                    } else if (className.contains("SimpleFeedbackContentPayload")) {
                        // The feedback payload gets a fixed bucket name and this item's contentId,
                        // and its images list is made non-null. It is added both as a row and to
                        // imageFeedBacks, so the two refer to the same object.
                        val imgRespPayload = Gson().fromJson<ImageRespContentPayload>(json, ImageRespContentPayload::class.java)
                        imgRespPayload.bucketName = "falcon-content-video"
                        imgRespPayload.contentPayloadId = this.payload.contentId.toString()
                        if (imgRespPayload.images == null) {
                            imgRespPayload.images = ArrayList()
                        }
                        itemPayloads.add(imgRespPayload)
                        imageFeedBacks.add(imgRespPayload)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the adapter, which holds this activity as its click listener, from the
        // RecyclerView before teardown.
        mActivityTrainContentListBinding.rcvContent.adapter = null
        super.onDestroy()
    }

    private fun initObserve() {
        // Subscriptions bound to this provider are disposed when the activity reaches ON_DESTROY.
        val provider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        btns.`as`(AutoDispose.autoDisposable<List<String>>(provider)).subscribe({
            buildButtons(it)
        }, {
            Logger.w("ContentListActivity [btns.autoDispose] error: " + it.message)
        })
        // Called after the subscription exists, so the list this may emit reaches buildButtons
        // right away.
        buildBottomButtons(payload)
    }

    /**
     * Appends views without removing existing ones. Each view has width 0 and weight 1, and
     * weightSum equals the count, so the buttons split the bar equally. For ["btn-back"],
     * weightSum is 1 and a single full-width "返回" view calls finish. Names not matched by the when
     * block still add a blank, unclickable view.
     */
    fun buildButtons(buttons: List<String>) {
        mActivityTrainContentListBinding.llOperator.weightSum = buttons.size.toFloat()
        buttons.forEach { btn ->
            val textView = TextView(this)
            textView.setTextColor(resources.getColor(R.color.colorPrimary))
            textView.textSize = 15F
            textView.gravity = Gravity.CENTER
            when (btn) {
                "btn-back" -> {
                    textView.text = "返回"
                    textView.setOnClickListener {
                        finish()
                    }
                }
            }
            textView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
            mActivityTrainContentListBinding.llOperator.addView(textView)
        }
    }

    /**
     * Emits only in read-only mode; otherwise btns keeps its initial empty list and the bar stays
     * empty.
     */
    private fun buildBottomButtons(taskItemBean: TaskItemBean) {
        val btns = ArrayList<String>()
        if (readOnly) {
            btns.add("btn-back")
            this.btns.onNext(btns)
        }
    }
}
