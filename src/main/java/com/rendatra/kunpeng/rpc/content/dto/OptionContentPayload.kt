/*
 * Option item extending ItemContentPayload with a payloadId, a contentPayloadId and practices.
 */
package com.rendatra.kunpeng.rpc.content.dto

import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload

class OptionContentPayload : ItemContentPayload() {
    var payloadId: String? = null

    /**
     * Held as an Array, unlike the List used for check-list points.
     */
    var practices: Array<PracticeContentPayload>? = null

    var contentPayloadId: String? = null
}
