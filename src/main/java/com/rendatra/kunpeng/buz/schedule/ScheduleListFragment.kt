/*
 * Shows a vertical list of 183 days, 91 before and 91 after the moment the view is built, and
 * keeps a month-and-year header and a back-to-today button in step with the visible rows. The days
 * are built once into fullDays and handed to DailyTaskAdapter. Today's row is then selected, and
 * its week's Sunday is scrolled to the top. The header and button are refreshed when scrolling
 * settles and on a 100 ms poll tied to the view lifecycle. Tapping a row opens DailyTaskActivity
 * for that day.
 */
package com.rendatra.kunpeng.buz.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.rendatra.kunpeng.buz.dailytask.DailyTaskActivity
import com.rendatra.kunpeng.databinding.FragmentScheduleListBinding
import com.rendatra.kunpeng.support.extension.dimDateId
import com.rendatra.kunpeng.support.widget.LinearLayoutManagerWithSmoothScroller
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class ScheduleListFragment : Fragment(), DailyTaskAdapter.OnClickItemListener {

    private lateinit var scheduleListViewModel: ScheduleListViewModel//即使需要用，但也是由ViewModelProviders构建出来的，而且要绑定当前的Fragment.

    private lateinit var dailyTaskAdapter: DailyTaskAdapter
    private lateinit var fragmentScheduleListBinding: FragmentScheduleListBinding

    /**
     * Day-level key for moveToDate: two dates match when their year, month and day strings are
     * equal, whatever the time of day.
     */
    val fmt = SimpleDateFormat("yyyyMMdd")

    /**
     * Backing list for the adapter and for every position lookup here, so its indexes are adapter
     * positions.
     */
    var fullDays = arrayListOf<DailyTask>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentScheduleListBinding = FragmentScheduleListBinding.inflate(inflater)
        scheduleListViewModel = ViewModelProviders.of(this).get(ScheduleListViewModel::class.java)

        // Order matters: initView creates the adapter and layout manager that initData then fills
        // and scrolls, so running initData first would touch an uninitialized lateinit adapter.
        initView()
        initData()
        initListener()
        return fragmentScheduleListBinding.root
    }

    private fun initView() {
        //取消默认的change动画
        val defaultItemAnimator = fragmentScheduleListBinding.rcvDailyTask.itemAnimator as SimpleItemAnimator
        // With change animations off, setSelectedDateAndNotify redraws rows in place; the cast
        // assumes the RecyclerView still has a SimpleItemAnimator.
        defaultItemAnimator.supportsChangeAnimations = false
        defaultItemAnimator.changeDuration = 0L
        dailyTaskAdapter = DailyTaskAdapter(this)

        fragmentScheduleListBinding.rcvDailyTask.layoutManager = LinearLayoutManagerWithSmoothScroller(activity)
        fragmentScheduleListBinding.rcvDailyTask.adapter = dailyTaskAdapter
    }

    private fun initData() {
        buildDate()
        val currentDate = Date()

        // Posted to the header view's queue, so the text is set on a later main-thread turn rather
        // than during onCreateView.
        fragmentScheduleListBinding.tvCalendar.post {
            setYearMonth(currentDate)
        }
        dailyTaskAdapter.setDateAndNotify(fullDays)

        // Today is selected and its week shown without animation before the first layout.
        selectDate(currentDate)
        moveToDate(currentDate, false)
    }

    private fun initListener() {
        //relative to the page moves, when the sliding, to determine the date, set the date
        fragmentScheduleListBinding.rcvDailyTask.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only on settle, so the header is not recomputed for every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    rcvToScroll()
                }
            }
        })
        //back to today
        fragmentScheduleListBinding.btnBackToday.setOnClickListener {
            moveToToday()
        }

        //poll the visible position periodically to keep the shown date in sync
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // Ticks start at once and repeat every 100 ms on the main thread until the view
                // lifecycle reaches ON_DESTROY, so jumps such as scrollToPositionWithOffset also
                // refresh the header.
                rcvToScroll()
            }
    }

    //滑动的时候执行此方法
    private fun rcvToScroll() {
        val layoutManager = fragmentScheduleListBinding.rcvDailyTask.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val lastPosition: Int = layoutManager.findLastVisibleItemPosition()
            // No row laid out yet (both positions -1): nothing to read the date from.
            if (firstPosition == RecyclerView.NO_POSITION) return
            // Example: rows 10 to 17 visible gives 10 + 7 / 2 = 13, so the header follows the row
            // nearest the middle.
            val middlePosition: Int = firstPosition + (lastPosition - firstPosition) / 2
            val middleDate = fullDays[middlePosition].date
            setYearMonth(middleDate)

            //控制按钮的显示和隐藏
            if (Date().dimDateId() in fullDays[firstPosition].date.dimDateId()..fullDays[lastPosition].date.dimDateId()) {
                fragmentScheduleListBinding.btnBackToday.visibility = View.GONE
            } else {
                fragmentScheduleListBinding.btnBackToday.visibility = View.VISIBLE
            }
        }
    }

    private fun formatMonth(monthIndex: Int): String {
        val monthList = arrayListOf<String>("一", "二", "三", "四", "五", "六",
            "七", "八", "九", "十", "十一", "十二")
        // Calendar.MONTH is zero-based, so index 0 yields 一 and 11 yields 十二; setYearMonth then
        // appends 月 and the year.
        return monthList[monthIndex]
    }

    //create dateList
    private fun buildDate(): ArrayList<DailyTask> {
        fullDays.clear()
        // Offsets −91..91 inclusive put today at index 91, with each offset added to a fresh
        // Date().
        for (i in -91..91) {
            val currentDate = Date()
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.add(Calendar.DAY_OF_YEAR, i)
            val dayTaskData = DailyTask(calendar.time)
            // fullDays was cleared above, so a recreated view builds the same 183 days again.
            fullDays.add(dayTaskData)
        }
        return fullDays
    }

    override fun onClickItem(dayTask: DailyTask) {
        setYearMonth(dayTask.date)
        // The header switches to the tapped day's month before DailyTaskActivity starts.
        startActivity(DailyTaskActivity.newIntent(activity, dayTask))
    }

    private fun setYearMonth(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val monthIndex = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        fragmentScheduleListBinding.tvCalendar.text = formatMonth(monthIndex) + "月 $year"
    }

    private fun moveToToday() {
        selectDate(Date())
        // A zero-delay timer observed on the main thread defers the smooth scroll to a later turn,
        // after selectDate has notified the adapter; this subscription is scoped to the fragment,
        // not its view.
        Observable.timer(0, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                moveToDate(Date(), true)
            }
        setYearMonth(Date())
        // Hidden directly because the target is today; the next rcvToScroll pass recomputes it
        // from the visible rows.
        fragmentScheduleListBinding.btnBackToday.visibility = View.GONE
    }

    private fun moveToDate(moveToDate: Date, isSmooth: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = moveToDate
        // Moves within the calendar's current week, whose first day follows the default locale;
        // where weeks start on Sunday this is the Sunday on or before the date.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        val datetime = calendar.time //the Sunday of the target week

        // Stays 0 when no row has that day, for example a Sunday before the list's first day, so
        // the list then scrolls to its first row.
        var index = 0
        fullDays.forEachIndexed { i, dailyTask ->
            if (fmt.format(dailyTask.date) == fmt.format(datetime)) {
                index = i //find the position in the list
            }
        }

        if (isSmooth == true) {
            fragmentScheduleListBinding.rcvDailyTask.smoothScrollToPosition(index) //一定会进行位置改变
        } else {
            val layoutManager: LinearLayoutManager = fragmentScheduleListBinding.rcvDailyTask.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    //select the given date in the adapter
    private fun selectDate(date: Date) {
        var index = -1//stays -1 when the date is not in the list
        fullDays.forEachIndexed { i, dailyTask ->
            if (dailyTask.date.dimDateId() == date.dimDateId()) {
                index = i //find the position in the list
            }
        }

        // Receives -1 when the date is outside fullDays.
        dailyTaskAdapter.setSelectedDateAndNotify(index)
    }
}
