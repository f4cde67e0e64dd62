/*
 * Nests a list of sub-payloads under one task and sets its content type to group.
 */
package com.rendatra.kunpeng.buz.schedule

class GroupTaskDetailPayload(
    title: String?,
    description: String?,
    type: PayloadType,
    var subTaskDetails: List<TaskDetailPayload>
) :
    TaskDetailPayload(title, description, type) {
    init {
        contentType = ContentType.group
    }
}
