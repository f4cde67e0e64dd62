/*
 * Request marking one feedback content of a class task item as done.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

class UpdateTaskItemContentDoneRequest : Serializable {

    /**任务Id*/
    var classTaskItemId: String? = null

    /**可反馈内容Id*/
    var contentId: String? = null


}
