/*
 * Serializable wrapper holding a nullable list of serializable items in datas.
 */
package com.rendatra.kunpeng.rpc.common.response

import java.io.Serializable

class ListResponse<T : Serializable> : Serializable{
    var datas: List<T>? = null
}
