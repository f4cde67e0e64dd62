/*
 * One day's group of calendar items, keyed by an integer day value.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

class CalendarDailyItem : Serializable {
    var simpleDayTime: Int? = null
    var items: List<CalendarItem>? = null
}
