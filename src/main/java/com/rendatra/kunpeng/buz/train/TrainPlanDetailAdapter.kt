/*
 * Shows one row per student of a training plan, with each student's task items counted as
 * finished, pending and teacher-check totals. setDataAndNotifyDataSetChange swaps the list and
 * course id together and redraws all rows. Each bind recounts from the item's taskItems and wires
 * taps on the three areas to the optional listener.
 */
package com.rendatra.kunpeng.buz.train

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.databinding.AdapterTrainPlanDetailBinding
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanStudentVO

class TrainPlanDetailAdapter constructor(
    var dataList: MutableList<TrainPlanStudentVO>,
    var onClickItemListener: OnClickItemListener?
) :
    RecyclerView.Adapter<TrainPlanDetailAdapter.TrainPlanStudentViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; reading it before the first holder is created
     * throws.
     */
    lateinit var context: Context
    /**
     * Empty until setDataAndNotifyDataSetChange supplies it; the click lambdas read this property
     * at tap time, so they send the latest id rather than the one present at bind.
     */
    var classCourseId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainPlanStudentViewHolder {
        context = parent.context
        return TrainPlanStudentViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_train_plan_detail,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TrainPlanStudentViewHolder, position: Int) {
        var data = dataList[position]

        holder.binding.apply {
            tvStudentName.text = data.studentUserName

            // Teacher-check items are counted apart from the rest: two check items with one done
            // plus three others with two done give finish 2, pending 1, check "1/2". A null
            // taskItems leaves every count at zero and shows "0/0".
            var finishNum = 0
            var pendingNum = 0
            var checkTotalNum = 0
            var checkFinishNum = 0

            data.taskItems?.forEach {
                if (it.isTeacherCheckItem()) {
                    checkTotalNum++
                    if (it.isDone()) {
                        checkFinishNum++
                    }
                } else {
                    if (it.isDone()) {
                        finishNum++
                    } else {
                        pendingNum++
                    }
                }
            }

            tvFinishNum.text = finishNum.toString()
            tvPendingNum.text = pendingNum.toString()
            tvCheckNum.text = "$checkFinishNum/$checkTotalNum"

            // Area indexes sent to the listener are 0 finished, 1 pending and 2 check; with no
            // listener a tap does nothing.
            llFinish.setOnClickListener {
                onClickItemListener?.onClickItem(data, 0, classCourseId)
            }

            llPending.setOnClickListener {
                onClickItemListener?.onClickItem(data, 1, classCourseId)
            }

            llCheck.setOnClickListener {
                onClickItemListener?.onClickItem(data, 2, classCourseId)
            }
        }
    }

    fun setDataAndNotifyDataSetChange(dataList: MutableList<TrainPlanStudentVO>, classCourseId: String) {
        // Keeps the caller's list object itself rather than a copy.
        this.dataList = dataList
        this.classCourseId = classCourseId
        notifyDataSetChanged()
    }

    class TrainPlanStudentViewHolder(binding: AdapterTrainPlanDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding = binding
    }

    interface OnClickItemListener {
        fun onClickItem(data: TrainPlanStudentVO, activeIndex: Int, classCourseId: String)
    }
}
