package com.rendatra.kunpeng.rpc.content.dto

import java.io.Serializable

/**
 * Serializable holder carrying only a nullable ContentTypeEnum.
 */
class ContentPayload : Serializable {

    var contentType: ContentTypeEnum? = null


}
