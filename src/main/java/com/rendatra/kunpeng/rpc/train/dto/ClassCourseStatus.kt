/*
 * Stages of a class course, each constant carrying its name as str.
 */
package com.rendatra.kunpeng.rpc.train.dto

import java.io.Serializable

enum class ClassCourseStatus(val str: String): Serializable {

    PREPARE_CONFIG("PREPARE_CONFIG"),
    ON_STUDY("ON_STUDY") ,
    FINISHED("FINISHED")

}
