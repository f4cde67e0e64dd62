/*
 * Shows the detail of one calendar item. It reads the CalendarItem and read-only flag from the
 * intent extras, titles the toolbar, and lists the item's task entries in a RecyclerView. onCreate
 * must call initToolbar before initView and initObserve, because only initToolbar first sets the
 * lateinit calendarItem that they read. The view model's calendarDetail LiveData fills the list
 * and relatedViews, and both are passed on when a tapped item opens ContentListActivity. Button
 * keys pass through the btns BehaviorSubject into buildButtons, which turns each key into a
 * TextView in llOperator.
 */
package com.rendatra.kunpeng.buz.train

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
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
import com.rendatra.kunpeng.databinding.ActivityTrainDetailBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.netease.nim.uikit.api.NimUIKit
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.subjects.BehaviorSubject

class TrainDetailActivity : BaseActivity(), TaskDetailAdapter.OnClickItemListener {
    /**
     * Only TaskItemBean payloads open the content list; any other payload is ignored. relatedViews
     * holds whatever the latest calendarDetail emission set.
     */
    override fun onClickItem(payload: Any) {
        if (payload is TaskItemBean) {
            startActivity(ContentListActivity.newIntent(this, payload, calendarItem, readOnly, relatedViews))
        }
    }

    /**
     * 存储其他信息
     */
    var relatedViews = arrayListOf<CalendarItem>()

    /**
     * Has no members; an instance is only assigned to the binding's eventListener variable.
     */
    inner class EventListener

    companion object {

        /**
         * 打开Activity的入口
         */
        fun newIntent(activity: FragmentActivity?, calendarItem: CalendarItem, readOnly: Boolean): Intent {
            val intent = Intent(activity, TrainDetailActivity::class.java)
            val bundle = Bundle()
            // CalendarItem must be Serializable; initToolbar and loadData cast it back from this
            // extra.
            bundle.putSerializable(PAYLOAD, calendarItem)
            bundle.putBoolean(READONLY, readOnly)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * These keys are shared by newIntent and every read of the extras, so they must stay in
         * step.
         */
        const val PAYLOAD = "PAYLOAD"
        const val READONLY = "READONLY"

    }

    lateinit var mActivityTrainDetailBinding: ActivityTrainDetailBinding
    lateinit var mTrainViewModel: TrainViewModel
    lateinit var mEventListener: EventListener
    lateinit var calendarItem: CalendarItem
    lateinit var taskDetailAdapter: TaskDetailAdapter<TaskItemBean>

    /**
     * 可用的按钮
     */
    var btns: BehaviorSubject<List<String>> = BehaviorSubject.createDefault<List<String>>(arrayListOf())

    /**
     * Stays false when the READONLY extra is absent (see onCreate).
     */
    var readOnly: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init methods run, since each of them reaches views
        // through it.
        mActivityTrainDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_detail)
        mTrainViewModel = ViewModelProviders.of(this).get(TrainViewModel::class.java)
        mEventListener = EventListener()
        mActivityTrainDetailBinding.eventListener = mEventListener
        readOnly = intent.getBooleanExtra(READONLY, false)

        initToolbar()
        initView()
        initObserve()
        initData()
    }

    private fun initToolbar() {
        // The cast throws if the PAYLOAD extra is missing or of another type.
        calendarItem = intent.getSerializableExtra(PAYLOAD) as CalendarItem
        mActivityTrainDetailBinding.iToolbar.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.title = calendarItem.title
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun initView() {
        mActivityTrainDetailBinding.apply {
            tvTaskName.text = calendarItem.title
            taskDetailAdapter = TaskDetailAdapter(emptyList(), this@TrainDetailActivity)
            rcvTaskDetail.layoutManager = LinearLayoutManager(this@TrainDetailActivity)
            rcvTaskDetail.adapter = taskDetailAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // String templates turn a null id or payloadId into the text "null" rather than failing.
        MANServiceProvider.getService().manPageHitHelper.updatePageProperties(
            mutableMapOf(
                "id" to "${calendarItem.id}",
                "payloadId" to "${calendarItem.payloadId}"
            )
        )
    }

    private fun initData() {
        loadData()
    }

    override fun onRestart() {
        super.onRestart()
        // initData does the first load, and this call reloads each time the activity is restarted,
        // such as on return from ContentListActivity.
        loadData()
    }

    private fun loadData() {
        // Re-reads the extra every time, so each load uses the item passed in at launch.
        calendarItem = intent.getSerializableExtra(PAYLOAD) as CalendarItem
        mTrainViewModel.loadPayload(calendarItem)
    }

    private fun initObserve() {
        mTrainViewModel.calendarDetail.observe(this, Observer {
            // relatedViews is replaced only when the detail carries a non-null list; otherwise the
            // previous list is kept.
            it.relatedViews?.let { relatedViews = it } //获取信息
            it.contentPayload?.let { contentPayload ->
                val totalList: MutableList<TaskItemBean> = arrayListOf()
                // Contents come first and feedbackContents after; a null array adds nothing. For
                // example, 3 contents and null feedback give 3 rows.
                totalList.addAll(contentPayload.contents ?: emptyArray())
                totalList.addAll(contentPayload.feedbackContents ?: arrayOf())
                taskDetailAdapter.setDataAndNotifyDataSetChange(totalList)
            }
        })
        // On subscribing, BehaviorSubject first delivers its default empty list, so buildButtons
        // runs once with no buttons before buildBottomButtons emits ["btn-back"]. The subscription
        // is disposed at ON_DESTROY.
        btns.`as`(AutoDispose.autoDisposable<List<String>>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                buildButtons(it)
            }, {
                Logger.w("TrainDetailActivity initObserve [btns.autoDispose] error: ${it.message}")
            })
        buildBottomButtons()
    }

    private fun buildBottomButtons() {
        val temp = ArrayList<String>()
        if (readOnly) { //只读的情况下加返回按钮
            temp.add("btn-back")
        } else {
            temp.add("btn-back")
        }
        this.btns.onNext(temp)
    }

    private fun buildButtons(buttons: List<String>) {
        mActivityTrainDetailBinding.llOperator.apply {
            // Each view gets weight 1f, so with weightSum equal to the count every button takes an
            // equal share; two buttons take half the width each.
            weightSum = buttons.size.toFloat()
            //开始构建
            for (btn: String in buttons) {
                val activity = this@TrainDetailActivity
                val view = TextView(activity)
                view.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                view.textSize = 15f
                view.gravity = Gravity.CENTER
                // A key matching neither branch still adds a TextView, with no text and no click
                // handler.
                when (btn) {
                    "btn-back" -> {
                        view.text = "返回"
                        view.setOnClickListener {
                            finish()
                        }
                    }
                    "btn-problem" -> {
                        view.text = "问题沟通"
                        view.setOnClickListener {
                            calendarItem = intent.getSerializableExtra(PAYLOAD) as CalendarItem
                            // The !! throws if payloadId is null. The tid of the loaded topic
                            // opens a team session, and load errors are only logged.
                            mTrainViewModel.loadTopic(calendarItem.payloadId!!)
                                .filter {
                                    true
                                }
                                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@TrainDetailActivity, Lifecycle.Event.ON_DESTROY)))
                                .subscribe({
                                    NimUIKit.startTeamSession(this@TrainDetailActivity, it!!.tid)
                                }, {
                                    Logger.w("TrainDetailActivity [btn-problem] error: ${it.message}")
                                })

                        }
                    }
                }
                // Width is WRAP_CONTENT, but the weight of 1f spreads the leftover space across
                // the buttons.
                view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                mActivityTrainDetailBinding.llOperator.addView(view)
            }
        }
    }

}
