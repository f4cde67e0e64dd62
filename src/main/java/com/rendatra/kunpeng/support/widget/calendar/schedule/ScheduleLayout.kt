package com.rendatra.kunpeng.support.widget.calendar.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.support.widget.calendar.OnCalendarClickListener
import com.rendatra.kunpeng.support.widget.calendar.month.MonthCalendarView
import com.rendatra.kunpeng.support.widget.calendar.week.WeekCalendarView
import java.util.Calendar
import kotlin.math.abs

/**
 * Hosts the month calendar (R.id.mcv_calendar), the week calendar (R.id.wcv_calendar) and the
 * schedule list (R.id.rv_schedule_list) below them, and keeps both calendars on one picked day.
 * An upward fling folds the month into the picked day's week; a downward one, with the list at its
 * top, unfolds it again.
 */
class ScheduleLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var monthView: MonthCalendarView
    private lateinit var weekView: WeekCalendarView
    private lateinit var scheduleList: ScheduleRecyclerView
    private var listener: OnCalendarClickListener? = null
    /**
     * Watches every touch beside normal dispatch; it never consumes one.
     */
    private val flings = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Mostly horizontal flings are left to the calendars' page turns.
            if (abs(velocityY) <= abs(velocityX)) return false
            // An upward fling (negative velocity) folds. A downward one unfolds only when the list
            // cannot scroll further up, so in a scrolled list it just scrolls.
            if (velocityY < 0 && isMonthMode) {
                isMonthMode = false
            } else if (velocityY > 0 && !isMonthMode && !scheduleList.canScrollVertically(-1)) {
                isMonthMode = true
            }
            // Always false, so the children still receive the whole gesture.
            return false
        }
    })

    /** Month mode shows the month calendar, week mode only the picked day's week. */
    var isMonthMode = true
        set(value) {
            field = value
            monthView.visibility = if (value) VISIBLE else GONE
            weekView.visibility = if (value) GONE else VISIBLE
        }

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The inflated layout must contain all three ids, or !! fails here.
        monthView = findViewById(R.id.mcv_calendar)!!
        weekView = findViewById(R.id.wcv_calendar)!!
        scheduleList = findViewById(R.id.rv_schedule_list)!!
        // Both calendars share these handlers. A page turn is passed to the listener but not
        // mirrored into the other calendar.
        for (calendar in listOf(monthView, weekView)) {
            calendar.onDayPicked = { pick(it) }
            calendar.onPageTurned = {
                listener?.onPageChange(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH])
            }
        }
        // Goes through the setter to apply visibility. The property's initial value alone changes
        // no view.
        isMonthMode = true
    }

    /** Marks the given day (month zero-based) in both calendars without telling the listener. */
    fun initData(year: Int, month: Int, day: Int) {
        monthView.show(year, month, day)
        weekView.show(year, month, day)
    }

    fun setOnCalendarClickListener(listener: OnCalendarClickListener?) {
        this.listener = listener
    }

    private fun pick(day: Calendar) {
        // Both calendars are updated before the listener is told.
        initData(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        listener?.onClickDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The result is ignored, so every event still goes on to the children.
        flings.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
