/*
 * Draws a header row with one equal-width label for each name in the calendar_week array.
 */
package com.rendatra.kunpeng.support.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rendatra.kunpeng.R

/** The row of week-day names above the calendar grids, Sunday first. */
class WeekBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        // Each label gets weight 1 and width 0, so the labels line up with the grids' seven
        // columns only if the array holds seven names, Sunday first.
        resources.getStringArray(R.array.calendar_week).forEach {
            val name = TextView(context)
            name.text = it
            name.gravity = Gravity.CENTER
            name.setTextColor(ContextCompat.getColor(context, R.color.calendar_text))
            addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
