/*
 * One student in a training plan, with the student's id, name and scheduled task items.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

class TrainPlanStudentVO : Serializable {
    /**学生的id*/
    var studentUserId: String? = null

    /**学生名字*/
    var studentUserName: String? = null

    /**对应此学生的上课日程*/
    var taskItems: Array<TrainPlanTaskItemVO>? = null

}
