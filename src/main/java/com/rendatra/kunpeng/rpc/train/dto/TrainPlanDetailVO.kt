/*
 * A training plan entry: id, class name, and start and end times as text.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

class TrainPlanDetailVO : Serializable {
    var id: String? = null
    var className: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
