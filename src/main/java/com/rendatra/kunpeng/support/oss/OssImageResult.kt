package com.rendatra.kunpeng.support.oss

/**
 * Where an uploaded image was stored.
 */
class OssImageResult {
    /**
     * Both stay null until filled; together they locate the stored object.
     */
    var bucketName: String? = null
    var fullPath: String? = null
}
