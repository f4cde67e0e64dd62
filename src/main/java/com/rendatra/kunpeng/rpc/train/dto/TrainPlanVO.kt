package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

/**
 * 所有的时间格式均为 yyyy-MM-dd HH:mm:ss
 */
class TrainPlanVO : Serializable {
    /**课程信息*/
    var course: TrainCoursesVO? = null

    /**班级信息*/
    var classCourse: TrainPlanDetailVO? = null

    /**学生信息*/
    var students: List<TrainPlanStudentVO>? = null

}
