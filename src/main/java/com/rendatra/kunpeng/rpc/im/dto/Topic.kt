package com.rendatra.kunpeng.rpc.im.dto

import java.io.Serializable

/**
 * The IM team that discusses a task item.
 */
class Topic : Serializable {
    /**
     * tid is null until filled in. Check it before using it.
     */
    var tid: String? = null
}
