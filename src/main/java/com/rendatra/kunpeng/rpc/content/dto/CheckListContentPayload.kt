/*
 * Check-list item extending ItemContentPayload with a payloadId, a nullable list of single check
 * points and a contentPayloadId.
 */
package com.rendatra.kunpeng.rpc.content.dto

import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload

class CheckListContentPayload : ItemContentPayload() {
    var payloadId: String? = null
    var points: List<SingleCheckListContentPayload>? = null

    var contentPayloadId: String? = null
}
