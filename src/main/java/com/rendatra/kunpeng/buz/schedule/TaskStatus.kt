/*
 * The three states a TaskDetail can be in; new details start pending.
 */
package com.rendatra.kunpeng.buz.schedule

enum class TaskStatus {
    done, pending, delayed
}
