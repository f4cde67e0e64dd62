/*
 * Serializable carrier of a user id with the old and new passwords, all nullable.
 */
package com.rendatra.kunpeng.rpc.auth.dto

import java.io.Serializable

class ChangePasswordRequest : Serializable {
    var userId: Long? = null
    var oldPassword: String? = null
    var newPassword: String? = null
}
