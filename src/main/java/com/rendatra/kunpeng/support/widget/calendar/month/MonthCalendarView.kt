/*
 * Fills the six-row grid with the weeks around page's month, dimming the days of other months.
 */
package com.rendatra.kunpeng.support.widget.calendar.month

import android.content.Context
import android.util.AttributeSet
import com.rendatra.kunpeng.support.widget.calendar.CalendarGridView
import java.util.Calendar

/** Six weeks around one month; a page is a month. */
class MonthCalendarView(context: Context, attrs: AttributeSet?) : CalendarGridView(context, attrs, 6) {
    override fun firstDay(): Calendar = (page.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        // Moves back from the 1st to its Sunday: a 1st falling on Wednesday (DAY_OF_WEEK 4) moves
        // by -3 days.
        add(Calendar.DAY_OF_MONTH, 1 - get(Calendar.DAY_OF_WEEK))
    }

    override fun movePage(pages: Int) {
        page.set(Calendar.DAY_OF_MONTH, 1)
        page.add(Calendar.MONTH, pages)
    }

    /**
     * The year is not compared; 42 days cannot reach the same month of another year.
     */
    override fun inPage(day: Calendar) = day[Calendar.MONTH] == page[Calendar.MONTH]
}
