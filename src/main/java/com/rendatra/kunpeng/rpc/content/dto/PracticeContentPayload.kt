/*
 * Extends ItemContentPayload with an id, a title, a payloadId and a read-only list of option
 * payloads, all null by default.
 */
package com.rendatra.kunpeng.rpc.content.dto

import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload

/**
 * One practice question and its options.
 */
class PracticeContentPayload : ItemContentPayload() {
    var id: String? = null
    var title: String? = null
    var payloadId: String? = null
    var options: List<OneOptionContentPayload>? = null
}
