package com.rendatra.kunpeng.support.widget.calendar

/**
 * Told by ScheduleLayout what the user does with its calendars. Months are zero-based, as in
 * java.util.Calendar.
 */
interface OnCalendarClickListener {
    /** A date was tapped and is now the picked day. */
    fun onClickDate(year: Int, month: Int, day: Int)

    /** The shown month or week changed; the date is the day the new page is built around. */
    fun onPageChange(year: Int, month: Int, day: Int)
}
