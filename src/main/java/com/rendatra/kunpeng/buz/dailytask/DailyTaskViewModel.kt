package com.rendatra.kunpeng.buz.dailytask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.support.calendar.CalendarManager

/**
 * 每日任务
 */
class DailyTaskViewModel: ViewModel() {
    var dailyTask = MutableLiveData<List<CalendarItem>>()

    /**
     * Each call adds a subscription that is never disposed, and a slower earlier result can
     * overwrite a later date's items.
     */
    fun fetchDailyTask(dimDateId: Int) {
        CalendarManager.getInstance().getByDimDateId(dimDateId).subscribe({
            // Assigning value needs the main thread, so the source is assumed to emit there.
            dailyTask.value = it
        }, DailyTaskErrorConsumer)
    }
}
