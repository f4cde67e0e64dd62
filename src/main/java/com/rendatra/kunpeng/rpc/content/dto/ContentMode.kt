package com.rendatra.kunpeng.rpc.content.dto

import java.io.Serializable

/**
 * 内容模式
 * 只读模式  READ_ONLY
 * 反馈模式  FEEDBACK
 */
enum class ContentMode(val str: String) : Serializable {
    /**
     * str matches the constant name, so either can be used as the wire value.
     */
    READ_ONLY("READ_ONLY"),
    FEEDBACK("FEEDBACK")
}
