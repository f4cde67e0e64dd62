/*
 * Item content made of an array of check-list points.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import com.rendatra.kunpeng.rpc.content.dto.SingleCheckListContentPayload

class CheckListContentPayload : ItemContentPayload() {
    var points: Array<SingleCheckListContentPayload>? = null
}
