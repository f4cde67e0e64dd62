/*
 * Describes a training course by nothing more than its id and name.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

class TrainCoursesVO : Serializable {
    var id: String? = null
    var name: String? = null
}
