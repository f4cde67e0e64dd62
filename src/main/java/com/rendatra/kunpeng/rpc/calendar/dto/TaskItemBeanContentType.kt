/*
 * Kinds of task item content, each with its string form.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

enum class TaskItemBeanContentType(val str: String) {
    LEARN("LEARN"),
    PRACTICE("PRACTICE"),
    EVALUATE("EVALUATE"),
    LEAD("LEAD"),
}
