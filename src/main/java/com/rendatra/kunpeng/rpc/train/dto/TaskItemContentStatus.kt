/*
 * Completion states of a scheduled task item: not done, late, or done.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

enum class TaskItemContentStatus(str: String) : Serializable {

    UN_DONE("UN_DONE"), //未完成
    DELAY("DELAY"),     //延迟
    DONE("DONE");        //完成

}
