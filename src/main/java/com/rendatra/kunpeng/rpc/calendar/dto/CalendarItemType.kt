/*
 * Two kinds of calendar entry, normal or group.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

enum class CalendarItemType(str: String) {
    NORMAL("NORMAL"),
    GROUP("GROUP"),
}
