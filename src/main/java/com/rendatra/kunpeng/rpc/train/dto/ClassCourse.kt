/*
 * Keeps a class course's id, name, status and time strings, and joins the parsed start and end
 * into one range text linked by 到.
 */
package com.rendatra.kunpeng.rpc.train.dto

import com.rendatra.kunpeng.support.extension.toKunpengDateTimeString
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * A class taking a course; times are yyyy-MM-dd HH:mm:ss.
 */
class ClassCourse : Serializable {
    var id: String? = null
    var className: String? = null
    var status: ClassCourseStatus? = null
    var startTime: String? = null
    var endTime: String? = null

    /**
     * Both times must be set and must match the pattern, or parse throws.
     */
    fun buildTimeDesc(): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startDate = fmt.parse(startTime)
        val endDate = fmt.parse(endTime)
        return "${startDate.toKunpengDateTimeString()} 到 ${endDate.toKunpengDateTimeString()}"
    }
}
