/*
 * Renders one answer option of a practice item and keeps its look in step with the option's
 * selection and the task status. Each bind tags the row with the option id, clears the earlier
 * bind's subscriptions, and routes every state change through a local BehaviorSubject of
 * OptBtnStatus. A single subscriber on that subject paints the text, colours and border. The
 * selection stream and the task status feed that subject, a click flips the selection when the row
 * is editable, and the combined stream picks right, wrong or miss once the task is done.
 */
package com.rendatra.kunpeng.buz.taskdetail.practice

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.buz.train.OneOptionViewModel
import com.rendatra.kunpeng.databinding.AdapterOneOptionBinding
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds one option row; process must run on every bind, since it replaces the row's subscriptions
 * and its click listener.
 */
class PracticeOptViewHolder(binding: ViewDataBinding, var context: Context) :
    BaseContentViewHolder(binding) {

    /**
     * The cast throws ClassCastException if the holder is built with any other binding type, so
     * the adapter must pass an AdapterOneOptionBinding.
     */
    var mAdapterOneOptionBinding: AdapterOneOptionBinding =
        binding as AdapterOneOptionBinding

    /**
     * Set from the last process call; process itself reads its own readOnly parameter, not this
     * field.
     */
    var readOnly = false

    // The subscriptions of the current bind, disposed when the holder is bound again.
    private val disposables = CompositeDisposable()

    override fun process(
        payload: OneOptionViewModel?,
        status: Observable<TaskItemBeanContentStatus>,
        readOnly: Boolean,
        checkAnswer: Boolean,
        position: Int
    ) {
        // The tag records which option the row now shows; each subscriber below compares it with
        // its own payload id and ignores emissions once the row is rebound to another option. A
        // null payload leaves a null tag.
        mAdapterOneOptionBinding.tvDesc.tag = payload?.oneOptionContentPayload?.id
        // Must come before the new subscriptions, otherwise the earlier bind's streams would keep
        // repainting this row.
        disposables.clear()

        // 选项按钮的显示状态，默认为正常
        val selectedStatus = BehaviorSubject.createDefault(OptBtnStatus.normal)
        this.readOnly = readOnly

        mAdapterOneOptionBinding.tvDesc.text = payload?.oneOptionContentPayload?.title
        mAdapterOneOptionBinding.tvIndex.text = payload?.optFlag

        // 监听选中与非选中
        disposables.add(selectedStatus.subscribe({ selected ->
            if (mAdapterOneOptionBinding.tvDesc.tag == payload?.oneOptionContentPayload?.id) {
                // Each branch sets or clears the result text, the index and description colours
                // and the container border, so a reused row does not keep the previous option's
                // look.
                if (selected != null) {
                    when (selected) {
                        OptBtnStatus.normal -> {   // 正常(非选中)
                            mAdapterOneOptionBinding.tvResult.text = ""
                            mAdapterOneOptionBinding.tvResult.setTextColor(context.resources.getColor(R.color.white))
                            mAdapterOneOptionBinding.tvIndex.setTextColor(context.resources.getColor(R.color.white))
                            mAdapterOneOptionBinding.tvDesc.setTextColor(context.resources.getColor(R.color.white))
                            mAdapterOneOptionBinding.container.background = null
                        }
                        OptBtnStatus.selected -> {   // 正常(选中)
                            mAdapterOneOptionBinding.tvResult.text = ""
                            mAdapterOneOptionBinding.tvIndex.setTextColor(context.resources.getColor(R.color.colorPrimary))
                            mAdapterOneOptionBinding.tvDesc.setTextColor(context.resources.getColor(R.color.colorPrimary))
                            mAdapterOneOptionBinding.container.background =
                                context.resources.getDrawable(R.drawable.border_option_round_5)
                        }
                        OptBtnStatus.right -> {   // 正确
                            mAdapterOneOptionBinding.tvResult.text = "正确"
                            mAdapterOneOptionBinding.tvResult.setTextColor(context.resources.getColor(R.color.color_right))
                            mAdapterOneOptionBinding.tvIndex.setTextColor(context.resources.getColor(R.color.color_right))
                            mAdapterOneOptionBinding.tvDesc.setTextColor(context.resources.getColor(R.color.color_right))
                            mAdapterOneOptionBinding.container.background =
                                context.resources.getDrawable(R.drawable.border_option_round_5)
                        }
                        OptBtnStatus.wrong -> {   // 错误
                            mAdapterOneOptionBinding.tvResult.text = "错误"
                            mAdapterOneOptionBinding.tvResult.setTextColor(context.resources.getColor(R.color.color_wrong))
                            mAdapterOneOptionBinding.tvIndex.setTextColor(context.resources.getColor(R.color.color_wrong))
                            mAdapterOneOptionBinding.tvDesc.setTextColor(context.resources.getColor(R.color.color_wrong))
                            mAdapterOneOptionBinding.container.background =
                                context.resources.getDrawable(R.drawable.border_option_round_5)
                        }
                        OptBtnStatus.miss -> {   // 漏选
                            mAdapterOneOptionBinding.tvResult.text = "漏选"
                            mAdapterOneOptionBinding.tvResult.setTextColor(context.resources.getColor(R.color.color_miss))
                            mAdapterOneOptionBinding.tvIndex.setTextColor(context.resources.getColor(R.color.color_miss))
                            mAdapterOneOptionBinding.tvDesc.setTextColor(context.resources.getColor(R.color.color_miss))
                            mAdapterOneOptionBinding.container.background =
                                context.resources.getDrawable(R.drawable.border_option_round_5)
                        }
                    }
                }
            }
        }, {
            Logger.w("PracticeOptViewHolder [selectedStatus.subscribe] error: ${it.message}")
        }))

        // Paints the stored selection at once, before any stream emits; a null payload or a null
        // selection value shows normal.
        if (payload?.selected?.value == true) {
            selectedStatus.onNext(OptBtnStatus.selected)
        } else {
            selectedStatus.onNext(OptBtnStatus.normal)
        }

        if (!readOnly) {
            // Toggles the option's own selection; the new value reaches the row through the
            // subscriptions below, not by painting here. With a null payload the click does
            // nothing.
            mAdapterOneOptionBinding.container.setOnClickListener {
                payload?.selected?.apply {
                    onNext(!value!!)
                }
            }
        } else {
            // A reused row drops the listener of an earlier editable bind.
            mAdapterOneOptionBinding.container.setOnClickListener(null)
        }

        // Maps the selection alone to selected or normal, without looking at the task status.
        payload?.selected?.subscribe({
            if (it) {
                selectedStatus.onNext(OptBtnStatus.selected)
            } else {
                selectedStatus.onNext(OptBtnStatus.normal)
            }
        }, {
            Logger.w("PracticeOptViewHolder [payload?.selected] error: ${it.message}")
        })?.let(disposables::add)


        // Fires again whenever either the selection or the task status changes. It is subscribed
        // after the plain mapping above, so if the selection source notifies subscribers in
        // subscription order, the state derived here is the one left on screen.
        disposables.add(Observables.combineLatest(payload?.selected as Observable<Boolean>, status)
            .subscribe({
                val selected = it.first
                val taskStatus = it.second
                // 校验是否是同一个元素(解决recycleView复用引起的问题)
                if (mAdapterOneOptionBinding.tvDesc.tag == payload.oneOptionContentPayload?.id) {
                    // With status DONE and checkAnswer true, a selected right answer shows right
                    // and a selected wrong one shows wrong. In that case an unselected right
                    // answer shows miss and an unselected wrong one shows normal. In any other
                    // status, or with checkAnswer false, only selected or normal appears.
                    if (selected) {
                        // 已完成状态且需要校验答案时显示对错
                        if (taskStatus == TaskItemBeanContentStatus.DONE && checkAnswer) {
                            if (payload.isRightAnswer) {
                                selectedStatus.onNext(OptBtnStatus.right)
                            } else {
                                selectedStatus.onNext(OptBtnStatus.wrong)
                            }
                        } else {
                            selectedStatus.onNext(OptBtnStatus.selected)
                        }
                    } else {
                        if (taskStatus == TaskItemBeanContentStatus.DONE && checkAnswer) {
                            if (payload.isRightAnswer) {
                                selectedStatus.onNext(OptBtnStatus.miss)
                            } else {
                                selectedStatus.onNext(OptBtnStatus.normal)
                            }
                        } else {
                            selectedStatus.onNext(OptBtnStatus.normal)
                        }
                    }
                }
            }, {
                Logger.w("PracticeOptViewHolder [combineLatest] error: ${it.message}")
            }))

    }

}
