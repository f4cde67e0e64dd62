/*
 * Binds a list of task-like items into rows of the adapter_task_detail layout, each row showing a
 * name line and a second status or description line. onBindViewHolder picks what to show from each
 * item's runtime type (CalendarItem, TaskDetailPayload, TaskItemBean or Content). It then sets the
 * row container to pass that same item to the OnClickItemListener. The context and the
 * calendar_week string array are captured in onCreateViewHolder, so they exist only after a holder
 * has been created. setDataAndNotifyDataSetChange swaps the whole list and redraws every row.
 */
package com.rendatra.kunpeng.buz.taskdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.AdapterTaskDetailBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentType
import com.rendatra.kunpeng.rpc.calendar.dto.UserTaskSchedulerPeriod
import com.rendatra.kunpeng.rpc.content.dto.Content

/**
 * T has no bound: items of any type other than the four handled in onBindViewHolder are still
 * counted by getItemCount, but their rows are not rebound.
 */
class TaskDetailAdapter<T>(
    payload: List<T>,
    onClickItemListener: OnClickItemListener?
) : RecyclerView.Adapter<TaskDetailAdapter.TaskDetailViewHolder>() {

    /**
     * Set from the parent view in onCreateViewHolder; because it is lateinit, reading it before
     * any holder is created throws.
     */
    lateinit var context: Context
    var dataList: List<T>

    /**
     * Nullable, so the adapter can be built without a listener; row clicks then do nothing, since
     * every call goes through ?.
     */
    var onClickItemListener: OnClickItemListener?

    var calendarWeeks: Array<String> = emptyArray()

    /**
     * Copies the constructor arguments into mutable properties, so the list and the listener can
     * be replaced later.
     */
    init {
        dataList = payload
        this.onClickItemListener = onClickItemListener
    }

    /**
     * Maps a TaskItemBean content type to a color resource id for the row's side line; a type
     * missing from the map leaves the line's background as it was.
     */
    val taskItemBeanContentTypeColors: HashMap<TaskItemBeanContentType, Int> = hashMapOf(
        TaskItemBeanContentType.LEAD to R.color.color_lead,
        TaskItemBeanContentType.PRACTICE to R.color.color_practice,
        TaskItemBeanContentType.EVALUATE to R.color.color_evaluate
    )

    /**
     * Implemented by the host screen; payload is the bound list item itself, so the receiver must
     * check its type before using it.
     */
    interface OnClickItemListener {
        fun onClickItem(payload: Any)
    }

    class TaskDetailViewHolder(itemBinding: AdapterTaskDetailBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: AdapterTaskDetailBinding = itemBinding

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDetailViewHolder {
        // Refreshed on every holder creation; onBindViewHolder needs this context later to resolve
        // color resources.
        context = parent.context
        calendarWeeks = context.resources.getStringArray(R.array.calendar_week)
        val viewHolderBinding = DataBindingUtil.inflate<AdapterTaskDetailBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_task_detail, parent, false
        )
        return TaskDetailViewHolder(viewHolderBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TaskDetailViewHolder, position: Int) {
        val taskDetailAdapterBinding = holder.binding
        // The when has no else branch, so an item of any other type binds nothing and keeps a
        // recycled row's old text and click listener.
        when (val tmp = dataList[position]) {
            is CalendarItem -> {
                taskDetailAdapterBinding.tvTaskName.text = tmp.title
                // A calendar item in the COMPLETE period shows the same fixed label as a DONE
                // TaskItemBean, in place of the time text from buildTimeDesc.
                if (tmp.period == UserTaskSchedulerPeriod.COMPLETE) {
                    taskDetailAdapterBinding.tvTaskTime.text = "已完成"
                } else {
                    taskDetailAdapterBinding.tvTaskTime.text = tmp.buildTimeDesc()
                }
                taskDetailAdapterBinding.container.setOnClickListener {
                    // The lambda reads the onClickItemListener property when the click happens, so
                    // a listener set after binding still receives it.
                    onClickItemListener?.onClickItem(tmp)
                }
            }

            is TaskDetailPayload -> {
                taskDetailAdapterBinding.tvTaskName.text = tmp.title
                taskDetailAdapterBinding.tvTaskTime.text = tmp.description
                taskDetailAdapterBinding.container.setOnClickListener {
                    onClickItemListener?.onClickItem(tmp)
                }
            }

            is TaskItemBean -> {
                taskDetailAdapterBinding.tvTaskName.text = tmp.name
                // Null when the item's content type is not a key in taskItemBeanContentTypeColors.
                val colorPoint = taskItemBeanContentTypeColors[tmp.contentType]
                if (colorPoint != null) {
                    taskDetailAdapterBinding.vSelectedTaskLine.setBackgroundColor(
                        context.resources.getColor(colorPoint)
                    )
                }
                // PRACTICE, EVALUATE and LEAD each have their own hint string, and every other
                // content type gets a default hint.
                val tips: String =
                    if (tmp.contentType == TaskItemBeanContentType.PRACTICE) {
                        "点击去练习"
                    } else if (tmp.contentType == TaskItemBeanContentType.EVALUATE) {
                        "点击去评估"
                    } else if (tmp.contentType == TaskItemBeanContentType.LEAD) {
                        "点击去考核"
                    } else {
                        "点击去学习"
                    }
                // A DONE status overrides the hint; for example, a PRACTICE item that is DONE
                // shows the fixed done label, not the practice hint.
                if (tmp.contentStatus == TaskItemBeanContentStatus.DONE) {
                    taskDetailAdapterBinding.tvTaskTime.text = "已完成"
                } else {
                    taskDetailAdapterBinding.tvTaskTime.text = tips
                }
                taskDetailAdapterBinding.container.setOnClickListener {
                    onClickItemListener?.onClickItem(tmp)
                }
            }

            is Content -> {
                taskDetailAdapterBinding.tvTaskName.text = tmp.contentTitle
                // Cleared explicitly so that a recycled row does not keep the previous item's
                // second line.
                taskDetailAdapterBinding.tvTaskTime.text = ""
                taskDetailAdapterBinding.container.setOnClickListener {
                    onClickItemListener?.onClickItem(tmp)
                }
            }
        }
    }

    /**
     * Stores the given list itself, so later changes the caller makes to a mutable list appear on
     * the next bind; notifyDataSetChanged rebinds all rows with no per-item animations.
     */
    fun setDataAndNotifyDataSetChange(dataList: List<T>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

}
