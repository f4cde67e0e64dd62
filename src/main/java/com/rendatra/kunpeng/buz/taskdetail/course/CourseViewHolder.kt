/*
 * Binds one course row of a task detail list: it shows the course name and a coloured done or
 * not-done label, and opens CourseContentListActivity when the row is tapped. For an EVALUATE
 * course that is DONE, it also counts right and wrong practices. process is the override of
 * BaseContentViewHolder's entry point. It first hides the result panel, then hands finished
 * evaluations to processEvaluate, which turns the loosely typed content map into
 * OptionContentPayload objects with Gson before counting.
 */
package com.rendatra.kunpeng.buz.taskdetail.course

import android.app.Activity
import android.content.Context
import androidx.databinding.ViewDataBinding
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.buz.train.CourseContentListActivity
import com.rendatra.kunpeng.databinding.AdapterCourseBinding
import com.rendatra.kunpeng.rpc.calendar.dto.CourseContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentType
import com.rendatra.kunpeng.rpc.content.dto.OptionContentPayload
import com.rendatra.kunpeng.rpc.content.dto.PracticeContentPayload
import com.google.gson.Gson
import com.google.gson.JsonElement
import android.view.View

class CourseViewHolder(binding: ViewDataBinding, var context: Context) :
    BaseContentViewHolder(binding) {
    /**
     * The binding passed in must be an AdapterCourseBinding, or construction throws
     * ClassCastException.
     */
    private val mAdapterCourseBinding = binding as AdapterCourseBinding

    override fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, position: Int) {
        // Only a CourseContentPayload may reach this holder; any other ItemContentPayload throws
        // here.
        val contentPayload = itemContentPayload as CourseContentPayload

        mAdapterCourseBinding.tvCourseName.text = contentPayload.name
        // Only DONE and UN_DONE set the label; any other status leaves the label's text and colour
        // as they already were.
        when {
            contentPayload.contentStatus == TaskItemBeanContentStatus.DONE -> {
                mAdapterCourseBinding.tvCourseStatus.text = "已完成"
                mAdapterCourseBinding.tvCourseStatus.setTextColor(context.resources.getColor(R.color.color_purple))
            }
            contentPayload.contentStatus == TaskItemBeanContentStatus.UN_DONE -> {
                mAdapterCourseBinding.tvCourseStatus.text = "未完成"
                mAdapterCourseBinding.tvCourseStatus.setTextColor(context.resources.getColor(R.color.color_wrong))
            }
        }

        mAdapterCourseBinding.container.setOnClickListener {
            context.startActivity(
                CourseContentListActivity.newIntent(
                    context as Activity,
                    TaskItemBean().apply {
                        // The new TaskItemBean copies exactly these five fields from the payload;
                        // nothing else is carried to the course list screen.
                        this.content = contentPayload.content
                        this.contentStatus = contentPayload.contentStatus
                        this.contentType = contentPayload.contentType
                        this.name = contentPayload.name
                        this.evaluateMode = contentPayload.evaluateMode
                    },
                    true
                )
            )
        }

        // The panel is hidden on every bind, so it shows only when processEvaluate finds option
        // payloads for this row.
        mAdapterCourseBinding.clResult.visibility = View.GONE
        when (contentPayload.contentType) {
            TaskItemBeanContentType.EVALUATE -> {
                // Result counts appear only for an evaluation the user has finished.
                if (contentPayload.contentStatus == TaskItemBeanContentStatus.DONE) {
                    processEvaluate(contentPayload)
                }
            }
            else -> {}
        }
    }

    // A practice counts as right when every option's answer matches the user's selection
    private fun processEvaluate(contentPayload: CourseContentPayload) {
        // Expects content["contentPayload"] to be a map holding a "payloads" list; any other
        // shape throws ClassCastException, and a null "@class" throws too.
        contentPayload.content?.let { content ->
            val optionContentPayloads =
                ((content["contentPayload"] as Map<*, *>)["payloads"] as List<*>).mapNotNull {
                    if (it is Map<*, *>) {
                        // Turning the untyped map into a JSON tree lets Gson rebuild it as a typed
                        // OptionContentPayload; other entries map to null and are dropped by
                        // mapNotNull.
                        val jsonElement: JsonElement = Gson().toJsonTree(it)
                        if ((it["@class"] as String).contains("OptionContentPayload")) {
                            mAdapterCourseBinding.clResult.visibility = View.VISIBLE
                            Gson().fromJson(jsonElement, OptionContentPayload::class.java)
                        } else null
                    } else null
                }

            // Practices from all option payloads are merged into one list; a payload with null
            // practices adds none.
            val practiceContentPayloads: List<PracticeContentPayload> =
                optionContentPayloads.flatMap { optionContentPayload ->
                    optionContentPayload.practices?.let { practices ->
                        practices.map { practice ->
                            practice
                        }
                    } ?: emptyList()
                }

            // A practice with null options counts as wrong. For example, 5 practices where 3 have
            // every answer matching the selection give right = 3.
            val right = practiceContentPayloads.filter {
                it.options?.all { oneOptionContentPayload ->
                    oneOptionContentPayload.anwser == oneOptionContentPayload.userSelected
                } ?: false

            }.size

            mAdapterCourseBinding.tvRight.text = "正确：$right"
            // Wrong is whatever is not right, so 5 practices with 3 right show 2 wrong.
            mAdapterCourseBinding.tvWrong.text = "错误：${practiceContentPayloads.size - right}"

        }
    }
}
