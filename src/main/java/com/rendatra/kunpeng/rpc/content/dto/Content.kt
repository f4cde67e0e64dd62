/*
 * Serializable content record with nullable id, organization, mode, titles, type and a
 * string-keyed payload map.
 */
package com.rendatra.kunpeng.rpc.content.dto

import java.io.Serializable
import java.util.HashMap

class Content : Serializable {
    var id: Long? = null
    /**
     * 所属组织ID
     */
    var organizationId: Long? = null
    var contentMode: ContentMode? = null
    var title: String? = null
    var contentTitle: String? = null
    var contentType: ContentTypeEnum? = null
    /**
     * Values are typed Any, so readers must cast them.
     */
    var contentPayload: HashMap<String, Any>? = null
}
