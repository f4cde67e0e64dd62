package com.rendatra.kunpeng.rpc.im.dto

import java.io.Serializable

/**
 * The IM account of the logged-in user.
 */
class UserAccount : Serializable {
    /**
     * Both start null. Nothing here checks that they are set.
     */
    var accid: String? = null
    var token: String? = null
}
