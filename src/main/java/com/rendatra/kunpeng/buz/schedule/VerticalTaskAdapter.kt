/*
 * Shows a list of mixed schedule and training items as rows with a name and a time line, using one
 * row layout for every item type. onCreateViewHolder inflates that layout and keeps the parent's
 * context, which onBindViewHolder later needs to resolve colors. onBindViewHolder picks the text
 * by the runtime type of each item and wires a row click that hands the raw item to the listener.
 * setDataAndNotifyDataSetChange swaps the whole list and redraws the rows.
 */
package com.rendatra.kunpeng.buz.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.AdapterVerticalTaskBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.UserTaskSchedulerPeriod
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.rpc.train.dto.TaskItemContentStatus
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanStudentVO
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanTaskItemVO
import java.io.Serializable

class VerticalTaskAdapter <T: Serializable> constructor(
    taskDetailList: List<T>,
    var onClickItemListener: OnClickItemListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced only by setDataAndNotifyDataSetChange; both getItemCount and binding read from it.
     */
    var dataList: List<T> = taskDetailList
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder can
     * use it to resolve marker colors.
     */
    lateinit var context: Context

    class VerticalTaskViewHolder(val binding: AdapterVerticalTaskBinding) : RecyclerView.ViewHolder(binding.root)
    interface OnClickItemListener {
        /**
         * Receives the bound item itself as Any, so the receiver must check its type.
         */
        fun onClickItem(data: Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding: AdapterVerticalTaskBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_vertical_task, parent, false)
        return VerticalTaskViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VerticalTaskViewHolder.
        val binding: AdapterVerticalTaskBinding = (holder as VerticalTaskViewHolder).binding
        val dataItem = dataList[position]
        if(dataItem is TaskDetail){
            binding.tvTaskName.text = dataItem.name
            binding.tvTaskTime.text = dataItem.timeDesc
            binding.container.setOnClickListener {
                onClickItemListener?.onClickItem(dataItem)
            }
        }else if(dataItem is ClassCourse){
            binding.tvTaskName.text = dataItem.className
            binding.tvTaskTime.text = dataItem.buildTimeDesc()
            binding.container.setOnClickListener {
                onClickItemListener?.onClickItem(dataItem)
            }
        }else if(dataItem is TrainPlanStudentVO){
            binding.tvTaskName.text = dataItem.studentUserName
            // Students have no time text, so the line is cleared for rows that are reused.
            binding.tvTaskTime.text = ""
            binding.container.setOnClickListener {
                onClickItemListener?.onClickItem(dataItem)
            }
        }else if(dataItem is CalendarItem){
            binding.tvTaskName.text = dataItem.title
            // Completed calendar items show a fixed label in place of their time.
            if (dataItem.period == UserTaskSchedulerPeriod.COMPLETE) {
                binding.tvTaskTime.text = "已完成"
            }else {
                binding.tvTaskTime.text = dataItem.buildTimeDesc()
            }
            binding.container.setOnClickListener {
                onClickItemListener?.onClickItem(dataItem)
            }
            // Tints the side marker by period, e.g. ON_STUDY gives color_practice; a period with
            // no entry in typeColors leaves the marker as it was.
            if (typeColors.containsKey(dataItem.period))
                binding.vSelectedTaskLine.setBackgroundColor( context.resources.getColor(typeColors[dataItem.period]!!))

        }else if(dataItem is TrainPlanTaskItemVO){
            binding.tvTaskName.text = dataItem.title
            // Done task items show a fixed checked label instead of their time.
            if (dataItem.status == TaskItemContentStatus.DONE) {
                binding.tvTaskTime.text = "已检核"

            }else {
                binding.tvTaskTime.text = dataItem.buildTimeDesc()

            }
            binding.container.setOnClickListener {
                onClickItemListener?.onClickItem(dataItem)
            }
        }
    }

    // Marker line color for each schedule period
    val typeColors = hashMapOf(
    UserTaskSchedulerPeriod.PLANNING to R.color.color_lead,
    UserTaskSchedulerPeriod.ON_STUDY to R.color.color_practice,
    UserTaskSchedulerPeriod.ON_SUMMARY to R.color.color_evaluate,
    UserTaskSchedulerPeriod.COMPLETE to R.color.color_complete)

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound.
     */
    fun setDataAndNotifyDataSetChange(taskDetailList: List<T>) {
        dataList = taskDetailList
        notifyDataSetChanged()
    }

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }
}
