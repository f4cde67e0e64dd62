/*
 * Completion states of a task item, each with its string form.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

enum class TaskItemBeanContentStatus(val str: String) {
    UN_DONE("UN_DONE"),
    DELAY("DELAY"),
    DONE("DONE"),
}
