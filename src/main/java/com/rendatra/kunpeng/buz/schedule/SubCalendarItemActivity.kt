/*
 * Shows the sub-items of one calendar item as a list and keeps that list in step with
 * CalendarManager. The item arrives serialized in the launching intent and is pushed into a
 * BehaviorSubject. A subscription maps each emitted item to its subItems and hands them to the
 * adapter. initData then looks up the same item by day and id and pushes the copy it finds through
 * the same subject, which redraws the list.
 */
package com.rendatra.kunpeng.buz.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.taskdetail.TaskDetailAdapter
import com.rendatra.kunpeng.buz.train.TrainDetailActivity
import com.rendatra.kunpeng.buz.train.TrainViewModel
import com.rendatra.kunpeng.databinding.ActivitySubCalendarBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.support.calendar.CalendarManager
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date

class SubCalendarItemActivity : BaseActivity(), TaskDetailAdapter.OnClickItemListener {

    companion object {
        const val PAYLOAD = "PAYLOAD"

        /**
         * Stores the item as a Serializable under PAYLOAD, the key onCreate reads back; the
         * activity argument may be null.
         */
        fun newIntent(activity: FragmentActivity?, calendarItem: CalendarItem): Intent {
            val intent = Intent(activity, SubCalendarItemActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, calendarItem)
            intent.putExtras(bundle)

            return intent
        }
    }

    lateinit var mTrainViewModel: TrainViewModel
    lateinit var mActivitySubCalendarBinding: ActivitySubCalendarBinding
    lateinit var mEventListener: EventListener


    /**
     * As a BehaviorSubject it hands its latest value to each new subscriber, so the onNext in
     * onCreate still reaches the subscription made afterwards in initObserve.
     */
    var calendarItem: BehaviorSubject<CalendarItem> = BehaviorSubject.create<CalendarItem>()
    lateinit var taskDetailAdapter: TaskDetailAdapter<CalendarItem>
    var date: Date? = null
    lateinit var payload: CalendarItem

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivitySubCalendarBinding =
            DataBindingUtil.setContentView<ActivitySubCalendarBinding>(
                this,
                R.layout.activity_sub_calendar
            )

        mTrainViewModel = ViewModelProviders.of(this).get(TrainViewModel::class.java)

        mEventListener = this.EventListener()

        mActivitySubCalendarBinding.setEventListener(mEventListener)

        // The cast expects the extra that newIntent stores, and an intent without it fails here.
        payload = intent.getSerializableExtra(PAYLOAD) as CalendarItem

        calendarItem.onNext(payload)

        // Order matters: initView must create the adapter before initObserve subscribes, because
        // the subject emits its current item at subscription time and the callback writes straight
        // to the adapter.
        initToolbar()
        initView()
        initObserve()
        initData()
    }

    override fun onResume() {
        super.onResume()

        // The digits of dimDateId are read as year, month and day, and that day is reloaded each
        // time the screen resumes; the item id is then set as a page property for analytics.
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val date = dateFormat.parse(payload.dimDateId.toString())
        CalendarManager.getInstance().load(date)
        val map = mutableMapOf("id" to payload.id.toString())
        MANServiceProvider.getService().manPageHitHelper.updatePageProperties(map)
    }

    /**
     * Only CalendarItem rows open the training detail, and other payloads are ignored.
     */
    override fun onClickItem(payload: Any) {
        if (payload is CalendarItem) {
            startActivity(TrainDetailActivity.newIntent(this, payload, false))
        }
    }

    private fun initToolbar() {
        setSupportActionBar(mActivitySubCalendarBinding.iToolbar.toolbar)
        supportActionBar?.title = "批量检核"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        taskDetailAdapter = TaskDetailAdapter(mutableListOf(), this)
        mActivitySubCalendarBinding.rcvTaskDetail.layoutManager = LinearLayoutManager(this)
        mActivitySubCalendarBinding.rcvTaskDetail.adapter = taskDetailAdapter
    }

    private fun initObserve() {
        // Each emitted item is mapped to its subItems, which replace the adapter's data;
        // AutoDispose ends the subscription at ON_DESTROY.
        calendarItem
            .filter { true }
            .map { it.subItems }
            .filter { true }
            .`as`(
                AutoDispose.autoDisposable<List<CalendarItem>>(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(
                {
                    taskDetailAdapter.setDataAndNotifyDataSetChange(it!!)
                },
                {
                    Logger.w("SubCalendarItemActivity [initObserve] error: ${it.message}")
                }
            )
    }

    private fun initData() {
        // Finds the payload again among the items returned for its day and re-emits it through
        // calendarItem, so initObserve redraws the list; first() throws when no item has that id,
        // and that error is only logged.
        CalendarManager.getInstance().getByDimDateId(payload.dimDateId!!).map { dayItems ->
            // Pick the item of that day that has the payload's id
            val id = payload.id
            if (id != null) {
                dayItems.filter { it.id == id }.first()
            } else {
                null
            }
        }.filter { true }
            .`as`(
                AutoDispose.autoDisposable<CalendarItem?>(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe({
                calendarItem.onNext(it!!)
            }, {
                Logger.w("SubCalendarItemActivity [CalendarManager.instance.getByDimDateId] error: ${it.message}")
            })
    }

    /**
     * Bound to the layout through setEventListener, and toFinish closes the screen.
     */
    open inner class EventListener {

        fun toFinish(view: View) {
            finish()
        }
    }
}
