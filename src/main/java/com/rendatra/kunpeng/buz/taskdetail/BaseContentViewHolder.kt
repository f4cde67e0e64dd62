/*
 * Base view holder for task-detail content rows, with four process overloads that do nothing here.
 * Subclasses override the one that fits the data they render. The inputs are a payload with a
 * read-only flag, a payload plus a subject of picked media, a practice view model, or an option
 * view model with a status stream and an answer-checking flag. Every overload also receives the
 * adapter position.
 */
package com.rendatra.kunpeng.buz.taskdetail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.buz.train.OneOptionViewModel
import com.rendatra.kunpeng.buz.train.PracticeViewModel
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class BaseContentViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, position: Int) {

    }

    open fun process(
        itemContentPayload: ItemContentPayload,
        readOnly: Boolean,
        imageResp: BehaviorSubject<LocalMedia>,
        position: Int
    ) {

    }

    open fun process(
        practiceViewModel: PracticeViewModel?,
        position: Int
    ) {

    }

    open fun process(oneOptionViewModel: OneOptionViewModel?, status: Observable<TaskItemBeanContentStatus>,readOnly: Boolean, checkAnswer: Boolean, position: Int) {

    }
}
