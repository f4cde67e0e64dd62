package com.rendatra.kunpeng.support.oss

import com.rendatra.kunpeng.rpc.auth.dto.StsTokenResponse

/**
 * The credentials an OSSClient is built with.
 */
class StsToken(response: StsTokenResponse) {
    /**
     * A field the response lacks becomes an empty string, never null.
     */
    val accessKey: String = response.accessKeyId ?: ""
    val accessKeySecret: String = response.accessKeySecret ?: ""
    val stsToken: String = response.securityToken ?: ""
}
