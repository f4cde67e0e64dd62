/*
 * Scheduler period stages, each with its string form.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

enum class UserTaskSchedulerPeriod(val str: String) {
    PLANNING("PLANNING"),
    ON_STUDY("ON_STUDY"),
    ON_SUMMARY("ON_SUMMARY"),
    COMPLETE("COMPLETE"),
}
