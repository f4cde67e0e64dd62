/*
 * Holds a task's rich text and sets its content type to md.
 */
package com.rendatra.kunpeng.buz.schedule

class MDTaskDetailPayload(
    title: String?,
    description: String?,
    type: PayloadType,
    var richText: String?
) :
    TaskDetailPayload(title, description, type) {
    init {
        contentType = ContentType.md
    }
}
