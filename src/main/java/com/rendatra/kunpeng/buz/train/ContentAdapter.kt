/*
 * Shows a task item's content as a RecyclerView list, choosing a view holder from each payload's
 * class. setDataAndNotifyDataSetChange has to run before the list is queried, because it fills
 * dataList and idToOptionViewModel. Practice and option rows are bound to view models found in
 * idToOptionViewModel, walking from payload to practice to option. Each bound image-response row
 * gets a new BehaviorSubject, stored in the caller's imgRespItems map under its position. The
 * read-only and answer-checking flags come from the TaskItemBean snapshot, not from the
 * contentStatus stream.
 */
package com.rendatra.kunpeng.buz.train

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.buz.taskdetail.EmptyViewHolder
import com.rendatra.kunpeng.buz.taskdetail.checklist.CheckListViewHolder
import com.rendatra.kunpeng.buz.taskdetail.course.CourseViewHolder
import com.rendatra.kunpeng.buz.taskdetail.imageresp.ImageRespViewHolder
import com.rendatra.kunpeng.buz.taskdetail.images.ImageViewHolder
import com.rendatra.kunpeng.buz.taskdetail.md.MakeDownViewHolder
import com.rendatra.kunpeng.buz.taskdetail.practice.PracticeOptViewHolder
import com.rendatra.kunpeng.buz.taskdetail.practice.PracticeTitleViewHolder
import com.rendatra.kunpeng.buz.taskdetail.video.VideoViewHolder
import com.rendatra.kunpeng.databinding.AdapterCheckListBinding
import com.rendatra.kunpeng.databinding.AdapterCourseBinding
import com.rendatra.kunpeng.databinding.AdapterImageListBinding
import com.rendatra.kunpeng.databinding.AdapterImagerespBinding
import com.rendatra.kunpeng.databinding.AdapterMakedownBinding
import com.rendatra.kunpeng.databinding.AdapterOneOptionBinding
import com.rendatra.kunpeng.databinding.AdapterPracticeTitleBinding
import com.rendatra.kunpeng.databinding.AdapterVideoBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CourseContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemMarkdownContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemVideoContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentType
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemEvaluateMode
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.content.dto.OneOptionContentPayload
import com.rendatra.kunpeng.rpc.content.dto.PracticeContentPayload
import com.rendatra.kunpeng.rpc.content.dto.SingleCheckListContentPayload
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * imgRespItems belongs to the caller, and this adapter only writes into it, one entry per bound
 * image-response position.
 */
class ContentAdapter(
        private val payload: TaskItemBean,
        private val contentStatus: Observable<TaskItemBeanContentStatus>,
        private val readOnly: Boolean,
        private val imgRespItems: HashMap<Int, BehaviorSubject<LocalMedia>>,
        private val onClickItemListener: OnClickItemListener
) : RecyclerView.Adapter<BaseContentViewHolder>() {

    /**
     * Set from the parent in every onCreateViewHolder call, so it is uninitialized until the first
     * holder is created.
     */
    lateinit var context: Context
    /**
     * Reading it before setDataAndNotifyDataSetChange throws UninitializedPropertyAccessException,
     * and getItemCount reads it.
     */
    lateinit var dataList: List<ItemContentPayload>
    /**
     * The same map instance goes to every image and image-response holder, so they all share its
     * entries.
     */
    var imgCaches = HashMap<String, String>()
    /**
     * Keyed by payloadId and replaced as a whole by setDataAndNotifyDataSetChange.
     */
    var idToOptionViewModel = HashMap<String, OptionViewModel>()

    /**
     * Returns true whenever the constructor flag is set. Otherwise only finished evaluations lock:
     * with readOnly false, EVALUATE plus DONE gives true, and EVALUATE with any other status gives
     * false.
     */
    private fun shouldMarkAsReadOnly(): Boolean {
        if (readOnly) {
            return readOnly
        }
        return payload.contentType == TaskItemBeanContentType.EVALUATE &&
                payload.contentStatus == TaskItemBeanContentStatus.DONE
    }

    /**
     * Only an evaluation in TEACHER mode skips answer checking. A non-EVALUATE item gives true
     * whatever its evaluateMode.
     */
    private fun shouldCheckAnswer(): Boolean {
        return payload.contentType != TaskItemBeanContentType.EVALUATE || payload.evaluateMode != TaskItemEvaluateMode.TEACHER
    }

    /**
     * These view type numbers must match the branches in onCreateViewHolder. A payload of any
     * other type gets -1, which no branch maps, and so an empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is SingleItemImageContentPayload -> {
                0
            }
            is SingleItemVideoContentPayload -> {
                1
            }
            is SingleItemMarkdownContentPayload -> {
                2
            }
            is SingleCheckListContentPayload -> {
                3
            }
            is PracticeContentPayload -> {
                4
            }
            is OneOptionContentPayload -> {
                5
            }
            is ImageRespContentPayload -> {
                6
            }
            is CourseContentPayload -> {
                7
            }
            else -> {
                -1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        context = parent.context
        return when (viewType) {
            0 -> {
                ImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_image_list, parent, false), context, imgCaches)
            }
            1 -> {
                VideoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_video, parent, false), context)
            }
            2 -> {
                MakeDownViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_makedown, parent, false), context)
            }
            3 -> {
                CheckListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_check_list, parent, false), context)
            }
            4 -> {
                PracticeTitleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_practice_title, parent, false), context)
            }
            5 -> {
                PracticeOptViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_one_option, parent, false), context)
            }
            6 -> {
                ImageRespViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_imageresp, parent, false), context, onClickItemListener, imgCaches)
            }
            7 -> {
                CourseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_course, parent, false), context)
            }
            else -> {
                EmptyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_empty, parent, false), context)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The branch follows the holder's class, and each cast relies on getItemViewType having mapped
     * this position's payload to that holder.
     */
    override fun onBindViewHolder(holder: BaseContentViewHolder, position: Int) {
        val data = dataList[position]
        when (holder) {
            is PracticeTitleViewHolder -> {
                val item = data as PracticeContentPayload
                // The !! operators throw NullPointerException on a missing id, while a failed
                // lookup passes null to process.
                holder.process(lookupPracticeViewModel(item.payloadId!!, item.id!!), position)
            }
            is PracticeOptViewHolder -> {
                val item = data as OneOptionContentPayload
                // Finds the option in two steps: the payload's practice first, then the option
                // within that practice.
                holder.process(lookupOneOptionViewModel(item.payloadId!!, item.practiceId!!, item.id!!),
                        contentStatus, shouldMarkAsReadOnly(), shouldCheckAnswer(), position)
            }
            is ImageRespViewHolder -> {
                val readOnly = shouldMarkAsReadOnly()
                // One subject per position, so a picked image can be pushed to the matching item
                val valueSubject = BehaviorSubject.create<LocalMedia>()
                // Binding the same position again replaces the stored subject, so the map then
                // points only at the newest one.
                imgRespItems[position] = valueSubject
                holder.process(data, readOnly, valueSubject, position)
            }
            else -> {
                // Every remaining holder, including the empty one, gets the raw payload and the
                // read-only flag.
                holder.process(data, shouldMarkAsReadOnly(), position)
            }
        }
    }

    /**
     * Only image and video holders have a recycle hook, and it runs before the base
     * implementation.
     */
    override fun onViewRecycled(holder: BaseContentViewHolder) {
        when (holder) {
            is ImageViewHolder -> {
                holder.onViewRecycled()
            }
            is VideoViewHolder -> {
                holder.onViewRecycled()
            }
        }
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseContentViewHolder) {
        // Only video holders react when they are detached from the window.
        if(holder is VideoViewHolder){
            holder.onViewDetachedFromWindow()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Both references are stored without copying, so later changes the caller makes to either
     * collection show up on the next bind.
     */
    fun setDataAndNotifyDataSetChange(dataList: ArrayList<ItemContentPayload>, idToOptionViewModel: HashMap<String, OptionViewModel>) {
        this.dataList = dataList
        this.idToOptionViewModel = idToOptionViewModel
        notifyDataSetChanged()
    }

    fun lookupPracticeViewModel(payloadId: String, practiceId: String): PracticeViewModel? {
        // Returns null only if the payload id or its practices list is missing. If no practice
        // matches, first() throws NoSuchElementException: with practices "a" and "b", looking up
        // "c" throws.
        return idToOptionViewModel[payloadId]?.practices?.filter { p -> p.practice.id == practiceId }?.first()
    }

    fun lookupOneOptionViewModel(payloadId: String, practiceId: String, optionId: String): OneOptionViewModel? {
        // Same rule one level down: a practice with no option matching optionId throws, while a
        // missing practice or option list gives null.
        return lookupPracticeViewModel(payloadId, practiceId)?.oneOptionViewModels?.filter { p -> p.oneOptionContentPayload.id == optionId }?.first()
    }

    /**
     * Passed only to image-response holders.
     */
    interface OnClickItemListener {
        fun onClickItem(position: Int)
    }
}
