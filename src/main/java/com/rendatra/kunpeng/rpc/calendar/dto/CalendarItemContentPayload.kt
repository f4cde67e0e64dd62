/*
 * Content and feedback task item arrays attached to a calendar entry.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

class CalendarItemContentPayload : Serializable {
    var contents: Array<TaskItemBean>? = null
    var feedbackContents: Array<TaskItemBean>? = null
}
