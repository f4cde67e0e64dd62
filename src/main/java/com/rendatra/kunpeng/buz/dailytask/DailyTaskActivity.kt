/*
 * Shows the calendar items for one day, starting from a DailyTask passed in the launching intent,
 * and lets the user switch days with a calendar widget. onCreate binds the layout, gets the view
 * model and registers this activity as the calendar's click listener. It then runs initToolbar,
 * initView, initObserve and initData in that order. The observer writes into taskAdapter, which
 * initView creates. Each day shown, first or picked, loads CalendarManager for that date and asks
 * the view model for items by dimDateId. Those items come back through the view model's LiveData
 * into the adapter.
 */
package com.rendatra.kunpeng.buz.dailytask

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.DailyTask
import com.rendatra.kunpeng.buz.schedule.SubCalendarItemActivity
import com.rendatra.kunpeng.buz.schedule.VerticalTaskAdapter
import com.rendatra.kunpeng.buz.train.TrainDetailActivity
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.ActivityDailyTaskBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.support.calendar.CalendarManager
import com.rendatra.kunpeng.support.content.GlobalBuzContext
import com.rendatra.kunpeng.support.extension.dimDateId
import com.rendatra.kunpeng.support.widget.calendar.OnCalendarClickListener
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DailyTaskActivity : BaseActivity(), OnCalendarClickListener,
        VerticalTaskAdapter.OnClickItemListener {
    private lateinit var mActivityDailyTaskBinding: ActivityDailyTaskBinding
    private lateinit var mDailyTaskViewModel: DailyTaskViewModel
    lateinit var taskAdapter: VerticalTaskAdapter<CalendarItem>
    lateinit var todayTasksSignal: BehaviorSubject<Date>
    /**
     * Starts as now; onClickDate replaces it with the picked day at midnight in the device's time
     * zone.
     */
    var currentDate: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置contentView
        mActivityDailyTaskBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_daily_task)
        mDailyTaskViewModel = ViewModelProviders.of(this).get(DailyTaskViewModel::class.java)
        // Without this, taps on a date never reach onClickDate and the list never changes day.
        mActivityDailyTaskBinding.slSchedule.setOnCalendarClickListener(this)
        todayTasksSignal = BehaviorSubject.create()

        initToolbar()
        initView()
        initObserve()
        initData()
    }

    private fun initObserve() {
        // Each list the view model posts replaces the adapter's whole data set. The observer is
        // bound to this activity's lifecycle, so updates stop once it is destroyed.
        mDailyTaskViewModel.dailyTask.observe(this, androidx.lifecycle.Observer {
            taskAdapter.setDataAndNotifyDataSetChange(it)
        })
    }

    private fun initToolbar() {
        getTransferData()

        setSupportActionBar(mActivityDailyTaskBinding.iToolbar.toolbar)
        // remove title
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        val date = getTransferData().date
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based and is passed unchanged, matching onClickDate, which
        // receives a zero-based month and adds 1.
        mActivityDailyTaskBinding.slSchedule.initData(calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])
        // The adapter starts empty until the first fetch posts items, and sends item taps to
        // onClickItem.
        taskAdapter = VerticalTaskAdapter(emptyList(), this)
        mActivityDailyTaskBinding.rvScheduleList.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = taskAdapter
        }
    }

    override fun onClickItem(data: Any) {
        val calendarItem = data as CalendarItem
        // Only NORMAL items with a TRAIN payload and GROUP items open another screen; every other
        // combination is ignored.
        when (calendarItem.calendarItemType) {
            com.rendatra.kunpeng.rpc.calendar.dto.CalendarItemType.NORMAL -> {
                when (calendarItem.payloadType) {
                    com.rendatra.kunpeng.rpc.calendar.dto.UserTaskSchedulerPayloadType.TRAIN -> {
                        val intent = TrainDetailActivity.newIntent(this, calendarItem, false)
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
            com.rendatra.kunpeng.rpc.calendar.dto.CalendarItemType.GROUP -> {
                val intent = SubCalendarItemActivity.newIntent(this, calendarItem)
                startActivity(intent)
            }
            else -> {}
        }
    }

    private fun getTransferData(): DailyTask {
        // Re-reads the intent on every call. It throws if the extra is absent or not a DailyTask,
        // so the activity must be started through newIntent.
        return intent.getSerializableExtra(DAILYTASK) as DailyTask
    }

    private fun initData() {
        val dailyTask = getTransferData()
        val calendar = Calendar.getInstance()
        calendar.time = dailyTask.date
        // For a March date MONTH is 2, so currentMonth is 3 and formatMonth picks index 3.
        val currentMonth = calendar.get(Calendar.MONTH) + 1     // 获取月份，0表示1月份
        val year = calendar.get(Calendar.YEAR)
        val monthStr = formatMonth(currentMonth)
        mActivityDailyTaskBinding.tvDate.text = "${monthStr}月 ${year}"

        // Loading CalendarManager for the date comes first, then the view model fetches items for
        // the same day by its dimDateId.
        updateTasks(dailyTask.date)
        mDailyTaskViewModel.fetchDailyTask(dailyTask.date.dimDateId())
    }

    override fun onPageChange(year: Int, month: Int, day: Int) {
        println("onPageChange year = $year, ${month}, $day")
    }

    override fun onClickDate(year: Int, month: Int, day: Int) {
        // With month 2 and day 5 this builds "year-3-5". SimpleDateFormat accepts the single-digit
        // fields.
        val str = "$year" + "-" + "${month + 1}" + "-" + "$day"
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        val date = fmt.parse(str)
        currentDate = date

        val monthStr = formatMonth(month + 1)
        mActivityDailyTaskBinding.tvDate.text = "${monthStr}月 ${year}"

        // Clears the list right away so the previous day's items don't stay visible while the new
        // fetch runs.
        taskAdapter.setDataAndNotifyDataSetChange(mutableListOf())
        updateTasks(currentDate)
        mDailyTaskViewModel.fetchDailyTask(currentDate.dimDateId())
    }

    private fun updateTasks(date: Date) {
        CalendarManager.getInstance().load(date)
    }

    private fun formatMonth(monthIndex: Int): String {
        // Index 0 is blank so months 1 to 12 index directly; any other value throws
        // IndexOutOfBoundsException.
        val array = arrayListOf<String>("", "一", "二", "三", "四", "五",
                "六", "七", "八", "九", "十", "十一", "十二")
        return array[monthIndex]
    }

    override fun onResume() {
        super.onResume()

        // Reloads CalendarManager for the shared current date when one is set. It does not refetch
        // the listed items.
        GlobalBuzContext.shared.currentDate.value?.let {
            updateTasks(it)
        }
    }

    companion object {
        const val DAILYTASK = "DAILYTASK"
        fun newIntent(activity: FragmentActivity?, dailyTask: DailyTask): Intent {
            val intent = Intent(activity, DailyTaskActivity::class.java)
            val bundle = Bundle()
            // Stored under the same key that getTransferData reads back.
            bundle.putSerializable(DAILYTASK, dailyTask)
            intent.putExtras(bundle)
            return intent
        }
    }
}
