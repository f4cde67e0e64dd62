/*
 * Shows the one week containing page; no day is dimmed, and each page turn moves seven days.
 */
package com.rendatra.kunpeng.support.widget.calendar.week

import android.content.Context
import android.util.AttributeSet
import com.rendatra.kunpeng.support.widget.calendar.CalendarGridView
import java.util.Calendar

/** One week, Sunday to Saturday; a page is a week. */
class WeekCalendarView(context: Context, attrs: AttributeSet?) : CalendarGridView(context, attrs, 1) {
    override fun firstDay(): Calendar = (page.clone() as Calendar).apply {
        // DAY_OF_WEEK is 1 on Sunday, so a Thursday (5) steps back four days.
        add(Calendar.DAY_OF_MONTH, 1 - get(Calendar.DAY_OF_WEEK))
    }

    override fun movePage(pages: Int) = page.add(Calendar.DAY_OF_MONTH, 7 * pages)
}
