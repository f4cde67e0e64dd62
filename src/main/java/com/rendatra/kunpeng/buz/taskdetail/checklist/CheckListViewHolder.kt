package com.rendatra.kunpeng.buz.taskdetail.checklist

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.databinding.AdapterCheckListBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.content.dto.SingleCheckListContentPayload

import com.orhanobut.logger.Logger

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CheckListViewHolder(binding: ViewDataBinding, var context: Context) : BaseContentViewHolder(binding) {
    private lateinit var mAdapterCheckListBinding: AdapterCheckListBinding
    /**
     * Starts at false, and a new subscriber immediately receives the latest value, so every
     * subscription made in process is written once on creation.
     */
    private val checkState = BehaviorSubject.createDefault(false)

    // The subscription of the payload this holder is bound to, disposed when it is bound again.
    private var checkStateDisposable: Disposable? = null

    init {
        mAdapterCheckListBinding = binding as AdapterCheckListBinding
    }

    override fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, position: Int) {
        val singleCheckListContentPayload = itemContentPayload as SingleCheckListContentPayload
        checkStateDisposable?.dispose()
        mAdapterCheckListBinding.tvTaskTitle.text = singleCheckListContentPayload.title
        mAdapterCheckListBinding.cbTaskChecked.isChecked = singleCheckListContentPayload.checked ?: false
        // Runs before the subscription below, so this initial state is replayed into the payload
        // rather than lost.
        selectedItem(mAdapterCheckListBinding, mAdapterCheckListBinding.cbTaskChecked.isChecked)
        // Keep the payload's checked flag in sync with the check state
        checkStateDisposable = checkState.subscribe({
            singleCheckListContentPayload.checked = it
        }, {
            Logger.w("CheckListViewHolder [checkState.subscribe] error: ${it.message}")
        })


        if (!readOnly) {
            mAdapterCheckListBinding.container.setOnClickListener {
                // Setting isChecked inside selectedItem also fires the change listener below, so
                // one tap calls selectedItem twice with the same value.
                selectedItem(mAdapterCheckListBinding, !mAdapterCheckListBinding.cbTaskChecked.isChecked)
            }

            mAdapterCheckListBinding.cbTaskChecked.setOnCheckedChangeListener { compoundButton, isChecked ->
                selectedItem(mAdapterCheckListBinding, isChecked)
            }
        } else {
            // The checkbox is disabled and a listener set by an earlier binding of this holder is
            // dropped from the container.
            mAdapterCheckListBinding.cbTaskChecked.isEnabled = false
            mAdapterCheckListBinding.container.setOnClickListener(null)
        }
    }

    private fun selectedItem(adapterCheckListBinding: AdapterCheckListBinding, isChecked: Boolean) {
        if (isChecked) {
            adapterCheckListBinding.tvTaskTitle.setTextColor(context.resources.getColor(R.color.color_delete_font))
        } else {
            adapterCheckListBinding.tvTaskTitle.setTextColor(context.resources.getColor(R.color.color_font_white))
        }
        adapterCheckListBinding.cbTaskChecked.isChecked = isChecked
        // Pushes the state to the payload this holder is bound to.
        checkState.onNext(isChecked)
    }
}
