/*
 * A serializable image-response item that adds an optional image payload, bucket name and response
 * payload to its base fields.
 */
package com.rendatra.kunpeng.buz.train

import com.rendatra.kunpeng.rpc.content.dto.ImagePayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload

import java.io.Serializable

class ImageItem(
        var imagePayload: ImagePayload?,
        var bucketName: String?,
        var imageRespPayload: ImageRespContentPayload?
) : ImageRespItem(), Serializable
