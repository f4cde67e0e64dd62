/*
 * Option item extending ItemContentPayload with string ids, a title and nullable anwser and
 * userSelected flags, compared to check a choice.
 */
package com.rendatra.kunpeng.rpc.content.dto

import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload

class OneOptionContentPayload : ItemContentPayload() {

    var id: String? = null

    var title: String? = null

    var anwser: Boolean? = null

    var userSelected: Boolean? = null

    var payloadId: String? = null

    var practiceId: String? = null
}
