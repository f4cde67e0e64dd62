/*
 * Serializable profile holding a nullable id, name and mobile for a user.
 */
package com.rendatra.kunpeng.rpc.auth.dto

import java.io.Serializable

class MyProfile : Serializable {
    var id: Long? = null
    var name: String? = null
    var mobile: String? = null
}
