/*
 * Carries one scheduled task item of a training plan as sent over the wire. Ids are kept as
 * strings, and times are yyyy-MM-dd HH:mm:ss text. It also holds a completion status and the
 * submitted check-in and feedback payload. Its three helpers read only these fields. Completion
 * comes from status, teacher-evaluated items are told apart by the first feedback content, and the
 * time range text is built from the two time strings.
 */
package com.rendatra.kunpeng.rpc.train.dto

import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemEvaluateMode
import com.rendatra.kunpeng.support.extension.toKunpengDateTimeString

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList

class TrainPlanTaskItemVO : Serializable {

    /**日程id*/
    var idString: String? = null

    /**老师员工的id*/
    var teacherStaffIdString: String? = null

    /**老师账号id*/
    var teacherUserIdString: String? = null

    /**学生账号id*/
    var studentUserIdString: String? = null

    /**日程状态*/
    var status: TaskItemContentStatus? = null

    /**标题*/
    var title: String? = null

    /**组织的id*/
    var organizationIdString: String? = null

    /**开始时间，yyyy-MM-dd HH:mm:ss*/
    var startTime: String? = null

    /**结束时间，yyyy-MM-dd HH:mm:ss*/
    var endTime: String? = null

    /**日程使用的calendarSchedulerId*/
    var schedulerIdString: String? = null

    /**日程创建者的用户id*/
    var createUserIdString: String? = null

    /**日程更新者的用户id*/
    var updateUserIdString: String? = null

    /**最近一次更新时间*/
    var updatedAt: String? = null

    /**班级课程的id*/
    var classCourseIdString: String? = null

    /**学生的员工id*/
    var studentStaffIdString: String? = null

    /**已提交的打卡和反馈内容的id*/
    var taskItemIdString: String? = null

    /**打卡和反馈内容*/
    var content: CalendarItemContentPayload? = null

    /**
     * True only for status DONE; a null status, UN_DONE or DELAY all give false.
     */
    fun isDone(): Boolean {
        status?.let {
            return it == TaskItemContentStatus.DONE
        }
        return false
    }

    /**
     * 排除学生自己打卡的类型
     * */
    fun isTeacherCheckItem() : Boolean{
        // Decided by the first feedback content alone: true when its evaluateMode equals TEACHER.
        // It is false when content is null, when the list is null or empty, or when the mode is
        // null or any other value.
        content?.let {
            val feedbackContents = it.feedbackContents
            if (feedbackContents != null && feedbackContents.size > 0){
                val sysCheckItemList = ArrayList<TaskItemBean>()
                if (feedbackContents.size > 0){
                    return feedbackContents[0].evaluateMode != null && feedbackContents[0].evaluateMode!!.equals(TaskItemEvaluateMode.TEACHER)
                }else if (sysCheckItemList.size > 0){
                    return true
                }

            }
        }
        return false

    }

    fun buildTimeDesc() : String{
        // A new formatter is made on each call; its pattern matches the documented format of
        // startTime and endTime.
        val sfd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Text that does not match the pattern makes parse throw ParseException, so both fields
        // must be set in that format before calling.
        val startDate = sfd.parse(startTime)
        val endDate = sfd.parse(endTime)
        // Joins both times, each rendered by toKunpengDateTimeString, with 到 between them; the
        // empty string is returned only when a parsed date is null.
        return if (startDate != null && endDate != null)  "${startDate!!.toKunpengDateTimeString()} 到 ${endDate!!.toKunpengDateTimeString()}" else ""
    }

}
