/*
 * Login identity holding its type, its payload and an android-prefixed id read once from the
 * current config when the object is built.
 */
package com.rendatra.kunpeng.rpc.auth.dto

import com.rendatra.kunpeng.support.config.KunpengConfig

class UserName(
        var loginType: LoginType,
        var payload: String
) {
    var uniqId: String = "android-${KunpengConfig.latest.uniqueId}"

    enum class LoginType {
        PHONE,
        EMAIL,
    }
}
