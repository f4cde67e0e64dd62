/*
 * One task item with its evaluation mode, type, status and loosely typed content map, plus a check
 * on what that map holds.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

class TaskItemBean : Serializable {
    var contentId: Long? = null
    var name: String? = null
    var evaluateMode: TaskItemEvaluateMode? = null
    var contentType: TaskItemBeanContentType? = null
    var contentStatus: TaskItemBeanContentStatus? = null
    var content: HashMap<String, Any>? = null

    fun hasOptPayloads(): Boolean {
        val contentPayload = content?.get("contentPayload")
        contentPayload?.also { payload ->
            if (payload is Map<*,*>) {
                val payloads = (payload["payloads"] as? List<*>)
                if (payloads != null && payloads.isNotEmpty()) {
                    // only the first payload's class decides
                    val firstPayload = payloads[0] as? Map<*, *>
                    val beanType = firstPayload?.get("@class") as? String
                    beanType?.also {
                        val pos = it.indexOf("OptionContentPayload", 0)
                        return pos > -1
                    }
                    return false
                } else {
                    return false
                }
            }
        }

        return false
    }
}
