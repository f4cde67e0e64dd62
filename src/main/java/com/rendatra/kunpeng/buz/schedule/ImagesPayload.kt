/*
 * Holds an images task's image strings and bucket name, and sets its content type to images.
 */
package com.rendatra.kunpeng.buz.schedule

class ImagesPayload(
    title: String?,
    description: String?,
    type: PayloadType,
    var images: Array<String>?,
    var bucketName: String?
) :
    TaskDetailPayload(title, description, type) {
    init {
        contentType = ContentType.images
    }
}
