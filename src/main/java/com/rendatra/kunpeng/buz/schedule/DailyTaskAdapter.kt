/*
 * Binds one RecyclerView row per DailyTask, showing the weekday, the two-digit day of month and up
 * to three of that date's calendar items in a nested list. Each bind pushes the date into
 * CalendarManager's date stream. It then subscribes the row to that date's item subject and
 * redraws the nested list on the main thread. Selection is held as a dimDateId, and apply records
 * which position shows it. setDateAndNotify must run before layout, because dataList is lateinit.
 */
package com.rendatra.kunpeng.buz.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.AdapterDailyTaskBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.support.calendar.CalendarManager
import com.rendatra.kunpeng.support.extension.dimDateId
import com.rendatra.kunpeng.support.extension.weekDay
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("NAME_SHADOWING")
class DailyTaskAdapter(onClickItemListener: OnClickItemListener?) :
    RecyclerView.Adapter<DailyTaskAdapter.DailyTaskViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind.
     */
    lateinit var context: Context
    lateinit var dataList: List<DailyTask>
    /**
     * -1 means nothing is selected. Otherwise it is the dimDateId of the tapped date, which apply
     * compares with each bound date.
     */
    var selectedDimDateId: Int = -1
    /**
     * Position of the row that apply last drew as selected, so setSelectedDateAndNotify can redraw
     * that row when the selection moves.
     */
    var selectedPosition: Int = -1
    /**
     * Formats only the day of month with zero padding, so the 7th becomes "07".
     */
    val fmt = SimpleDateFormat("dd")
    var calendarWeeks = arrayOf<String>()
    var onClickItemListener: OnClickItemListener? = onClickItemListener
    /** Each row's subscription to its day's items, kept to be disposed when the row is bound again. */
    private val subscriptions = HashMap<AdapterDailyTaskBinding, Disposable>()

    init {
        init()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyTaskViewHolder {
        context = parent.context
        calendarWeeks = context.resources.getStringArray(R.array.calendar_week)
        val dailyTaskBinding = DataBindingUtil.inflate<AdapterDailyTaskBinding>(
            LayoutInflater.from(context), R.layout.adapter_daily_task, parent, false
        )
        return DailyTaskViewHolder(dailyTaskBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: DailyTaskViewHolder, position: Int) {
        val dailyTaskBinding = holder.binding
        val dailyTask = dataList[position]
        // Even positions use taskColor and odd ones use colorSecondaryDark.
        if (position % 2 == 0) {
            dailyTaskBinding.rcvTask.setBackgroundColor(context.resources.getColor(R.color.taskColor))
        } else {
            dailyTaskBinding.rcvTask.setBackgroundColor(context.resources.getColor(R.color.colorSecondaryDark))
        }
        val date = dailyTask.date
        CalendarManager.getInstance().getDates().onNext(date)
        apply(
            dailyTaskBinding,
            CalendarManager.getInstance().getByDimDateId(date.dimDateId()), date,
            position
        )
        dailyTaskBinding.container.setOnClickListener {
            // The selection is updated and both rows are redrawn before the listener is told about
            // the tap.
            setSelectedDateAndNotify(position)
            onClickItemListener?.onClickItem(dailyTask)
        }
        dailyTaskBinding.rcvTask.setOnTouchListener { _, event ->
            dailyTaskBinding.container.onTouchEvent(event)
        }
    }

    fun setSelectedDateAndNotify(position: Int) {
        // Example: row 2 is selected and row 5 is tapped. Rows 5 and 2 are redrawn, row 2 loses
        // the highlight, and row 5's apply sets selectedPosition to 5.
        selectedDimDateId = dataList[position].date.dimDateId()
        notifyItemChanged(position)
        notifyItemChanged(selectedPosition)
    }

    fun setDateAndNotify(dailyTaskList: ArrayList<DailyTask>) {
        dataList = dailyTaskList
        notifyDataSetChanged()
    }

    fun apply(
        binding: AdapterDailyTaskBinding,
        calendarItems: BehaviorSubject<List<CalendarItem>>,
        date: Date,
        position: Int
    ) {
        val day = fmt.format(date)
        binding.tvWeek.text = date.weekDay()
        binding.tvDay.text = day
        binding.rcvTask.tag = date.dimDateId()

        // The row's subscription from its previous bind is disposed first, so a reused view keeps
        // one; the tag check stops a stale emission already on its way from drawing.
        subscriptions.remove(binding)?.dispose()
        // A BehaviorSubject gives a new subscriber its latest list at once, if it has one, and
        // then each later list.
        subscriptions[binding] = calendarItems.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ calendarItems ->
                // The view may have been rebound to another date in the meantime
                if (binding.rcvTask.tag == date.dimDateId()) {
                    val dataList = arrayListOf<CalendarItem>()
                    if (calendarItems.size > 0) {
                        // take(3) keeps at most the first three items, so five items show three
                        // and two items show two.
                        dataList.addAll(calendarItems.take(3))
                    }
                    val horizontalTaskAdapter = HorizontalTaskAdapter(dataList, null)
                    binding.rcvTask.layoutManager = LinearLayoutManager(context)
                    binding.rcvTask.adapter = horizontalTaskAdapter
                }
            }, { e -> Logger.w("DailyTaskAdapter error: ${e.message}") })

        // Selection follows the date rather than the position, so after the list is replaced the
        // highlight lands on whichever row now holds that date.
        if (selectedDimDateId == date.dimDateId()) {
            binding.tvWeek.isSelected = true
            binding.tvDay.isSelected = true
            binding.vSelectedDayLine.visibility = View.VISIBLE
            selectedPosition = position
        } else {
            binding.tvWeek.isSelected = false
            binding.tvDay.isSelected = false
            binding.vSelectedDayLine.visibility = View.GONE
        }
    }

    private fun init() {}

    class DailyTaskViewHolder(val binding: AdapterDailyTaskBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnClickItemListener {
        fun onClickItem(dayTask: DailyTask)
    }
}
