/*
 * Serializable request carrying one nullable string id for a topic query.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

class TopicQueryRequest : Serializable {
    var id: String? = null
}
