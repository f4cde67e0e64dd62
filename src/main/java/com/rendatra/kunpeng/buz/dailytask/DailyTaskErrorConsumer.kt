/*
 * Logs errors from the daily-task fetch as warnings, giving the subscription its error handler.
 */
package com.rendatra.kunpeng.buz.dailytask

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

/**
 * 每日任务错误处理
 */
internal object DailyTaskErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.w("DailyTaskViewModel [getByDimDateId] error: ${t.message}")
    }
}
