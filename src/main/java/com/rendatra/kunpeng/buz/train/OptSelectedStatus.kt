package com.rendatra.kunpeng.buz.train

/**
 * 选中状态,用于答题结果回显<br/>
 * NOT_CHECK:未校验<br/>
 * RIGHT:选中且正确<br/>
 * WRONG:选中且错误
 */
  enum class OptSelectedStatus (
    /**
     * 状态值
     */
    val str: String
) {
    /**
     * 未校验
     */
    NOT_CHECK("NOT_CHECK"),
    /**
     * 选中,且选项正确
     */
    RIGHT("RIGHT"),
    /**
     * 选中,但选项错误
     */
    WRONG("WRONG")

}
