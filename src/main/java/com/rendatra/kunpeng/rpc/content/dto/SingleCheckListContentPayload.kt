package com.rendatra.kunpeng.rpc.content.dto

import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload

/**
 * One point of a check list and whether it is checked.
 */
class SingleCheckListContentPayload : ItemContentPayload() {
    var id: String? = null
    var title: String? = null
    /**
     * Boxed, so null means unset and is distinct from false.
     */
    var checked: Boolean? = null
}
