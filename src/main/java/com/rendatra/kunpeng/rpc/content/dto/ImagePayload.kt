/*
 * Serializable record of an image path, bucket name and optional metadata, all null by default.
 */
package com.rendatra.kunpeng.rpc.content.dto

import java.io.Serializable

/**
 * One uploaded feedback photo.
 */
class ImagePayload : Serializable {
    var path: String? = null
    var bucketName: String? = null
    var meta: ImageMeta? = null
}
