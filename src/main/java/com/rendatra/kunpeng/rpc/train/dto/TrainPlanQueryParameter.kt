/*
 * Filter for training plans, by teacher user id and class course status.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

class TrainPlanQueryParameter : Serializable {

    /**老师的id*/
    var teacherUserId: Long? = null

    /**状态*/
    var status: ClassCourseStatus? = null

}
