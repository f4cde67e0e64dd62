/*
 * Who evaluates a task item: self or teacher.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

enum class TaskItemEvaluateMode(val str: String) {
    SELF("SELF"),
    TEACHER("TEACHER"),
}
