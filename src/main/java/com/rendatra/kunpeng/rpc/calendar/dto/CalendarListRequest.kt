/*
 * Query values for a calendar list: a day range and an id.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

class CalendarListRequest : Serializable {
    var fromDay: String? = null
    var toDay: String? = null
    var id: String? = null
}
