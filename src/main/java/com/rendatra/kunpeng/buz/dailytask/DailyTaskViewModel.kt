package com.rendatra.kunpeng.buz.dailytask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.support.calendar.CalendarManager
import io.reactivex.disposables.Disposable

/**
 * 每日任务
 */
class DailyTaskViewModel: ViewModel() {
    var dailyTask = MutableLiveData<List<CalendarItem>>()

    private var dailyTaskDisposable: Disposable? = null

    /**
     * Each call disposes the previous date's subscription, so a slower earlier result can't
     * overwrite a later date's items; onCleared disposes the last one.
     */
    fun fetchDailyTask(dimDateId: Int) {
        dailyTaskDisposable?.dispose()
        dailyTaskDisposable = CalendarManager.getInstance().getByDimDateId(dimDateId).subscribe({
            // Assigning value needs the main thread, so the source is assumed to emit there.
            dailyTask.value = it
        }, DailyTaskErrorConsumer)
    }

    override fun onCleared() {
        dailyTaskDisposable?.dispose()
    }
}
