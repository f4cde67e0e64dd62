package com.rendatra.kunpeng.rpc.auth.dto

import java.io.Serializable

/**
 * Temporary OSS credentials as the STS endpoint answers them.
 */
class StsTokenResponse : Serializable {
    /**
     * Each field may be null. expiration is kept as the raw string it arrives as.
     */
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: String? = null
}
