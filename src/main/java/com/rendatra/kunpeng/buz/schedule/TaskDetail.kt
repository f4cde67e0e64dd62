/*
 * Serializable holder for a task's name, time description, optional payload and status; both
 * constructors start each task as pending, and the two-argument one leaves payload null.
 */
package com.rendatra.kunpeng.buz.schedule

import java.io.Serializable

class TaskDetail : Serializable {
    var name: String? = null
    var timeDesc: String? = null
    var payload: TaskDetailPayload? = null
    var status: TaskStatus? = null

    constructor(name: String?, timeDesc: String?) {
        this.name = name
        this.timeDesc = timeDesc
        this.payload = null
        this.status = TaskStatus.pending
    }

    constructor(name: String?, timeDesc: String?, payload: TaskDetailPayload?) {
        this.name = name
        this.timeDesc = timeDesc
        this.payload = payload
        this.status = TaskStatus.pending
    }

}
