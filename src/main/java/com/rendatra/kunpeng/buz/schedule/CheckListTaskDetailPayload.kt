/*
 * Holds a checklist task's checkpoint strings. Both constructors set the content type to checklist
 * and differ only in the starting checkpoints.
 */
package com.rendatra.kunpeng.buz.schedule

class CheckListTaskDetailPayload : TaskDetailPayload {
    var checkpoints: Array<String>? = null

    constructor(
        title: String?,
        description: String?,
        type: PayloadType
    ) : super(title, description, type) {
        contentType = ContentType.checklist
        // Without explicit points the list starts empty, not null.
        checkpoints = arrayOf()
    }

    constructor(
        title: String?,
        description: String?,
        type: PayloadType,
        points: Array<String>
    ) : super(title, description, type) {
        contentType = ContentType.checklist
        checkpoints = points
    }
}
