/*
 * Shows an array of store names in a RecyclerView, one data-bound row per name, and reports the
 * name of a tapped row to an optional listener. onCreateViewHolder inflates each row,
 * onBindViewHolder fills its text and click handler from dataList, and
 * setDataAndNotifySetDataChange swaps in a new array and redraws every row.
 */
package com.rendatra.kunpeng.buz.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.AdapterStoreListBinding

class StoreListAdapter(storeList: Array<String>, onClickItemListener: OnClickItemListener?) : RecyclerView.Adapter<StoreListAdapter.CheckListViewHolder>() {

    /**
     * getItemCount and every bind read this array, so replacing it should go through
     * setDataAndNotifySetDataChange to keep the rows in step.
     */
    var dataList: Array<String> = storeList

    lateinit var context: Context
    var onClickItemListener: OnClickItemListener? = onClickItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckListViewHolder {
        // Taken from the parent on each inflate, so it is set only once a first holder exists.
        context = parent.context
        val binding = DataBindingUtil.inflate<AdapterStoreListBinding>(LayoutInflater.from(context),
                R.layout.adapter_store_list,
                parent,
                false)
        return CheckListViewHolder(binding)
    }

    class CheckListViewHolder(binding: AdapterStoreListBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: AdapterStoreListBinding = binding
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CheckListViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvStoreName.text = dataList.get(position)
        binding.container.setOnClickListener {
            // The listener is read when the tap happens; if it is null, the tap does nothing.
            onClickItemListener?.onClickItem(dataList[position])
        }
    }

    fun setDataAndNotifySetDataChange(storeList: Array<String>) {
        this.dataList = storeList
        notifyDataSetChanged()
    }

    interface OnClickItemListener {
        fun onClickItem(storeName: String)
    }
}
