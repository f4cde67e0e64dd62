/*
 * Bundles a content payload id with lists of check-list, option and image payloads into one
 * object, filling its mutable properties from the constructor.
 */
package com.rendatra.kunpeng.rpc.content.api

import com.rendatra.kunpeng.rpc.content.dto.CheckListContentPayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.content.dto.OptionContentPayload

class UpdateRequest(contentPayloadId: String, checks: List<CheckListContentPayload>, opts: List<OptionContentPayload>,
                    images: List<ImageRespContentPayload>) {
    var contentPayloadId: String
    var checks: List<CheckListContentPayload>
    var opts: List<OptionContentPayload>
    var images: List<ImageRespContentPayload>

    /**
     * Stores each argument in its same-named property; the lists are kept by reference, not
     * copied, so later changes to a mutable list passed in show through here.
     */
    init {
        this.contentPayloadId = contentPayloadId
        this.checks = checks
        this.opts = opts
        this.images = images
    }
}
