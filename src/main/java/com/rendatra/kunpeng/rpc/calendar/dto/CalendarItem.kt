/*
 * Serializable calendar entry that can nest related and sub entries of its own type, carry payload
 * content, and format its own time span.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import com.rendatra.kunpeng.support.extension.localTimeDesc
import java.io.Serializable
import java.text.SimpleDateFormat

class CalendarItem : Serializable {
    var id: String? = null
    var calendarId: String? = null
    var calendarItemType: CalendarItemType? = null

    var title: String? = null
    var desc: String? = null
    var staffName: String? = null

    var period: UserTaskSchedulerPeriod? = null
    var payloadType: UserTaskSchedulerPayloadType? = null
    var payloadId: String? = null
    var contentPayload: CalendarItemContentPayload? = null

    var relatedViews: ArrayList<CalendarItem>? = null

    var dimDateId: Int? = null

    var start: String? = null
    var end: String? = null

    var startTime: String? = null
    var endTime: String? = null

    var subItems: List<CalendarItem>? = null
    /**
     * Uses start, or startTime when start is null, and end, or endTime when end is null. Both
     * chosen values must be non-null and match yyyy-MM-dd HH:mm:ss, or parse throws. The two
     * formatted results are joined with 到.
     */
    fun buildTimeDesc(): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startTime = this.start ?: this.startTime
        val end = this.end ?: this.endTime
        val startDate = fmt.parse(startTime)
        val endDate = fmt.parse(end)

        println("CalendarItem: $startDate-> $endDate")

        return "${startDate.localTimeDesc()} 到 ${endDate.localTimeDesc()}"
    }
}
