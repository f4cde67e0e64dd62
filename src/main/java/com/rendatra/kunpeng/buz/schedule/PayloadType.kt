/*
 * Four payload kinds; declaration order fixes each constant's ordinal.
 */
package com.rendatra.kunpeng.buz.schedule

enum class PayloadType{
    learn,
    practice,
    evaluate,
    lead
}
