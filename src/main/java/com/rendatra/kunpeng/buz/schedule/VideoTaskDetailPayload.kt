/*
 * A task-detail payload that carries a video's path and bucket name; its constructor stores both
 * and marks the content type as video after the base constructor runs.
 */
package com.rendatra.kunpeng.buz.schedule

class VideoTaskDetailPayload  : TaskDetailPayload
{
    var videoPath: String? = null
    var bucketName: String? = null

    constructor(
        title: String?,
        description: String?,
        type: PayloadType,
        videoPath: String?,
        bucketName: String?
    ) : super(title, description, type) {
        this.videoPath = videoPath
        this.bucketName = bucketName
        super.setContentType(ContentType.video)
    }
}
