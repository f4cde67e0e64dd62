/*
 * Shows calendar items as rows with each item's title and, when buildTimeDesc returns a non-empty
 * string, its time text. The list comes from the constructor, and setDataAndNotifyDataSetChange
 * swaps it and redraws every row.
 */
package com.rendatra.kunpeng.buz.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.AdapterHorizontalTaskBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem

class HorizontalTaskAdapter(calendarList: List<CalendarItem>, onClickItemListener: OnClickItemListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    var dataList: List<CalendarItem> = calendarList
    var onClickItemListener: OnClickItemListener? = onClickItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Context is captured from the parent each time a holder is created.
        context = parent.context
        val horizontalTaskBinding = DataBindingUtil.inflate<AdapterHorizontalTaskBinding>(
            LayoutInflater.from(context), R.layout.adapter_horizontal_task, parent, false)
        return HorizontalTaskViewHolder(horizontalTaskBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a HorizontalTaskViewHolder.
        val horizontalTaskBinding = (holder as HorizontalTaskViewHolder).binding
        horizontalTaskBinding.tvTaskName.text = dataList[position].title
        val timeDesc = dataList[position].buildTimeDesc()
        // Both branches set visibility because views are recycled. A row that showed one item's
        // time must hide it for an item whose description is empty.
        if (timeDesc.isNotEmpty()) {
            horizontalTaskBinding.tvTaskTime.visibility = View.VISIBLE
            horizontalTaskBinding.tvTaskTime.text = timeDesc
        } else {
            horizontalTaskBinding.tvTaskTime.visibility = View.GONE
        }
    }
    fun setDataAndNotifyDataSetChange(calendarList: List<CalendarItem>) {
        dataList = calendarList
        notifyDataSetChanged()
    }

    class HorizontalTaskViewHolder(val binding: AdapterHorizontalTaskBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickItemListener {
        fun onClickItem(taskDetail: CalendarItem)
    }
}
