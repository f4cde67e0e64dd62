/*
 * Serializable scheduler payload kinds, each with its string form.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

enum class UserTaskSchedulerPayloadType(val str: String): Serializable {
    TRAIN("TRAIN"),
    WORKFLOW("WORKFLOW"),
}
