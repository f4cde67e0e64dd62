/*
 * Serializable outcome of a password change: a success flag, false by default, plus a message.
 */
package com.rendatra.kunpeng.rpc.auth.dto

import java.io.Serializable

class ChangePasswordResult : Serializable {
    var result: Boolean = false
    var message: String? = null
}
