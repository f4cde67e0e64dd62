package com.rendatra.kunpeng.rpc.calendar.dto

/**
 * Holds one payload per check-list point.
 */
class CheckListContentPayload : ItemContentPayload() {
    var points: Array<SingleCheckListContentPayload>? = null
}
