/*
 * Serializable envelope pairing a nullable status with a nullable list of serializable items.
 */
package com.rendatra.kunpeng.rpc.common.response

import java.io.Serializable

class BaseArrayResponse<T : Serializable> : Serializable {
    var status: Int? = null
    var data: List<T>? = null
}
