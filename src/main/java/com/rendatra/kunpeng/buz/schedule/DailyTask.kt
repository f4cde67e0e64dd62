/*
 * A date paired with a mutable list of that day's task details, marked Serializable.
 */
package com.rendatra.kunpeng.buz.schedule

import java.io.Serializable
import java.util.Date

class DailyTask(var date: Date) : Serializable {
    var tasks: ArrayList<TaskDetail> = arrayListOf()
}
