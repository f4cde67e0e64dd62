package com.rendatra.kunpeng.support.widget.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rendatra.kunpeng.R
import java.util.Calendar
import kotlin.math.abs

/**
 * Rows of seven day cells, Sunday first, from [firstDay] on. The picked day is marked and today's
 * number is coloured; a tap picks a day, a horizontal fling turns the page. The month and week views
 * differ only in their rows and in how far a page reaches.
 */
abstract class CalendarGridView(context: Context, attrs: AttributeSet?, rows: Int) :
        LinearLayout(context, attrs) {
    /** The picked day. */
    val selected: Calendar = Calendar.getInstance()
    /** The day the shown page is built around. */
    protected val page: Calendar = Calendar.getInstance()
    /**
     * onDayPicked receives the tapped day; onPageTurned receives a copy of page.
     */
    var onDayPicked: ((Calendar) -> Unit)? = null
    var onPageTurned: ((Calendar) -> Unit)? = null
    private val cells = ArrayList<TextView>()
    private val mark = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, R.color.calendar_selected))
    }
    private val flings = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A mostly vertical fling is not taken here, so it can reach a parent such as
            // ScheduleLayout.
            if (abs(velocityX) <= abs(velocityY)) return false
            // A leftward fling (negative velocity) shows the next page, a rightward one the
            // previous page.
            turnPage(if (velocityX < 0) 1 else -1)
            return true
        }
    })

    init {
        orientation = VERTICAL
        val height = resources.getDimensionPixelSize(R.dimen.calendar_day_height)
        repeat(rows) {
            val row = LinearLayout(context)
            repeat(7) {
                // Read before the add, so index is this cell's position, from 0 to rows × 7 − 1,
                // counted in days from firstDay.
                val index = cells.size
                val cell = TextView(context)
                cell.gravity = Gravity.CENTER
                // A square cell in the middle of its column, so the mark is a circle; the whole
                // column takes the tap.
                val column = FrameLayout(context)
                // The day is worked out at tap time, so a tap follows the page that is shown now.
                column.setOnClickListener { pick(dayAt(index)) }
                column.addView(cell, FrameLayout.LayoutParams(height, height, Gravity.CENTER))
                // Width 0 with weight 1: the seven columns share the row's width evenly.
                row.addView(column, LayoutParams(0, height, 1f))
                cells.add(cell)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // Runs after every cell exists; firstDay uses only page, which is already set.
        refresh()
    }

    /** The first day the page shows, a Sunday. */
    protected abstract fun firstDay(): Calendar

    /** Moves [page] on by [pages] pages (back when negative). */
    protected abstract fun movePage(pages: Int)

    /** Whether [day] belongs to the page; days of the neighbouring months are dimmed. */
    protected open fun inPage(day: Calendar) = true

    /** Marks the given day (month zero-based) and shows its page. */
    fun show(year: Int, month: Int, day: Int) {
        selected.set(year, month, day)
        // Page and selection start together; turning the page later moves only page.
        page.set(year, month, day)
        refresh()
    }

    fun turnPage(pages: Int) {
        movePage(pages)
        refresh()
        // A copy, so the listener cannot move this view's page.
        onPageTurned?.invoke(page.clone() as Calendar)
    }

    private fun pick(day: Calendar) {
        // day is a fresh calendar from dayAt, so passing it on to the listener shares no state
        // with this view.
        show(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        onDayPicked?.invoke(day)
    }

    /**
     * A new Calendar on each call; add rolls over month and year ends.
     */
    private fun dayAt(index: Int) = firstDay().apply { add(Calendar.DAY_OF_MONTH, index) }

    private fun refresh() {
        val today = Calendar.getInstance().key()
        cells.forEachIndexed { index, cell ->
            val day = dayAt(index)
            // Compared by key, so the time of day does not matter.
            val picked = day.key() == selected.key()
            cell.text = day[Calendar.DAY_OF_MONTH].toString()
            cell.background = if (picked) mark else null
            // When more than one applies, the first wins: picked, then today, then in-page, else
            // dimmed.
            cell.setTextColor(ContextCompat.getColor(context, when {
                picked -> R.color.calendar_selected_text
                day.key() == today -> R.color.calendar_today
                inPage(day) -> R.color.calendar_text
                else -> R.color.calendar_other_month
            }))
        }
    }

    /**
     * Year × 10000 + month × 100 + day. Month 11, day 5 adds 1105. Month and day stay below 100,
     * so different days never share a key.
     */
    private fun Calendar.key() = get(Calendar.YEAR) * 10000 + get(Calendar.MONTH) * 100 + get(Calendar.DAY_OF_MONTH)

    /** A fling turns the page and is withheld from the cells, so it picks no day. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (flings.onTouchEvent(ev)) {
            // The event is turned into a cancel rather than dropped, so a cell that saw the press
            // ends its gesture without a click.
            ev.action = MotionEvent.ACTION_CANCEL
            super.dispatchTouchEvent(ev)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
