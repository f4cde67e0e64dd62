/*
 * Carries an audio task's path, bucket name and rich text, and sets its content type to audio when
 * constructed.
 */
package com.rendatra.kunpeng.buz.schedule

class AudioTaskDetailPayload(
    title: String?,
    description: String?,
    type: PayloadType,
    var audioPath: String?,
    var bucketName: String?,
    var richText: String?
) :
    TaskDetailPayload(title, description, type) {
    init {
        contentType = ContentType.audio
    }
}
