package com.rendatra.kunpeng.buz.taskdetail.practice

/**
 * 选择项状态
 */
enum class OptBtnStatus {
    /**
     * 普通态
     */
    normal,

    /**
     * 已选择
     */

    selected,

    /**
     * 错误
     */
    wrong,

    /**
     * 正确
     */
    right,

    /**
     * 遗漏
     */
    miss
}
