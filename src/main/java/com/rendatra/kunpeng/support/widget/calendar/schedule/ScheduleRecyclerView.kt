package com.rendatra.kunpeng.support.widget.calendar.schedule

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The picked day's list under the calendars of a ScheduleLayout. */
class ScheduleRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
