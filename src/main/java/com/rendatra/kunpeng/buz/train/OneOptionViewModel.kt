/*
 * Holds one option's selection in a BehaviorSubject and mirrors every emitted value into the
 * payload's userSelected and into selectedStatus. This keeps the payload and a synchronously
 * readable flag in step with the subject. A saved choice is pushed before the subscription, and
 * the subject replays it.
 */
package com.rendatra.kunpeng.buz.train

import androidx.lifecycle.ViewModel
import com.rendatra.kunpeng.rpc.content.dto.OneOptionContentPayload
import com.orhanobut.logger.Logger
import io.reactivex.subjects.BehaviorSubject

/**
 * 一个选项的实体类,这个本质是简单包装了下oneOptionContentPayload,外加了几个标识
 */
class OneOptionViewModel(oneOptionContentPayload: OneOptionContentPayload) : ViewModel() {

    /**
     * 选项内容
     */
    var oneOptionContentPayload: OneOptionContentPayload = oneOptionContentPayload
    /***
     * 选项是否被选中/RXBus
     */
    var selected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * A plain copy of the latest selected value, which PracticeViewModel reads when it rebuilds
     * its list.
     */
    var selectedStatus=false

    /**
     * 目前选中的状态,用于选项背景变色等
     */
    var rightFlag: BehaviorSubject<OptSelectedStatus> = BehaviorSubject.createDefault(OptSelectedStatus.NOT_CHECK)

    /**
     * 标识选项,A,B,C,D等,不传默认的A
     */
    var optFlag: String = "A"

    /**
     * 是否是正确选项标识
     */
    var isRightAnswer: Boolean = false

    /**
     * 是否只读状态(题目显示,答案显示)
     */
    var readOnly: Boolean = false

    init {
        //回显用户已选的状态
        if (null != oneOptionContentPayload.userSelected) {
            selected.onNext(oneOptionContentPayload.userSelected!!)
        }

        // Subscribed inside init, before any outside subscriber. selectedStatus is therefore
        // updated before a later subscriber, such as a rebuild, reads it.
        selected.subscribe(
            { value ->
                oneOptionContentPayload.userSelected = value
                this.selectedStatus=value
            },
            { e ->
                Logger.w("OneOptionViewModel [selected.subscribe] error: " + e.message)
            }
        )


    }

}
