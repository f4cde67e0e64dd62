package com.rendatra.kunpeng.buz.taskdetail.checklist

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.AdapterCheckListBinding

/**
 * The listener is kept but never invoked by this adapter.
 */
class CheckListAdapter(checkList: Array<String>, onClickItemListener: OnClickItemListener?)
    : RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder>() {

    // property
    lateinit var context: Context

    var dataList: Array<String> = checkList

    // The checked state of each row by position, so a recycled view shows its new row's state.
    var checkedList = BooleanArray(checkList.size)

    var onClickItemListener: OnClickItemListener? = null

    // constructor
    init {
        this.onClickItemListener = onClickItemListener
    }

    /**
     * context is captured here and used in selectedItem, which only runs after a view holder
     * exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CheckListViewHolder {
        // context 초기화
        context = parent.context

        val binding: AdapterCheckListBinding = DataBindingUtil.inflate<AdapterCheckListBinding>(
                LayoutInflater.from(context), R.layout.adapter_check_list, parent, false)

        return CheckListViewHolder(binding)
    }

    override fun getItemCount() : Int = dataList.size

    override fun onBindViewHolder(holder: CheckListViewHolder, position: Int) {
        // get binding variable
        val binding = holder.binding

        // set data to a UI
        binding.tvTaskTitle.text = dataList[position]

        // set done event to a UI
        binding.container.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Toggles from the checkbox's current state, so tapping the row behaves like
                // tapping the box.
                selectedItem(binding, !binding.cbTaskChecked.isChecked)
            }
        })

        // Replaced on every bind, so a recycled view drives only its current row; its check state
        // is kept per position and shown again on every bind.
        binding.cbTaskChecked.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                checkedList[position] = isChecked
                selectedItem(binding, isChecked)
            }
        })
        selectedItem(binding, checkedList[position])
    }

    /**
     * Strike-through and colour follow isChecked; when called from the checkbox listener,
     * setChecked gets the state the box already has.
     */
    private fun selectedItem(binding: AdapterCheckListBinding, isChecked: Boolean) {
        if (isChecked) {
            // 취소선 그어주기
            binding.tvTaskTitle.setPaintFlags(binding.tvTaskTitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);

            // change text color
            binding.tvTaskTitle.setTextColor(context.resources.getColor(R.color.color_delete_font))
        } else {
            // 취소선 제거
            binding.tvTaskTitle.setPaintFlags(binding.tvTaskTitle.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv());

            // change text color
            binding.tvTaskTitle.setTextColor(context.resources.getColor(R.color.color_font_white))
        }

        // Setting the same state again does not fire the change listener, so this does not
        // recurse.
        binding.cbTaskChecked.setChecked(isChecked)
    }

    // custom UI class
    class CheckListViewHolder(binding: AdapterCheckListBinding): RecyclerView.ViewHolder(binding.root) {
        val binding: AdapterCheckListBinding

        init {
            this.binding = binding
        }
    }

    // custom interface
    interface OnClickItemListener {
        fun onClickItem(position: Int?)
    }
}
