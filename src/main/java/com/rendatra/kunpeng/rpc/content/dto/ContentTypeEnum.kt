/*
 * Two content types, each with str equal to its constant name.
 */
package com.rendatra.kunpeng.rpc.content.dto

import java.io.Serializable

enum class ContentTypeEnum(val str: String) : Serializable {
    SINGLE("SINGLE"),
    LIST("LIST")

}
