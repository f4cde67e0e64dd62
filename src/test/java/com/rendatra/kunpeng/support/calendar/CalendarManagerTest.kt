/*
 * Robolectric tests of the CalendarManager singleton against TestBackend. load(date) fetches one
 * day's items and publishes them under a yyyymmdd integer that getByDimDateId reads. loadPayload
 * fetches the detail of a single item. The tests log in first and poll, because the data arrives
 * asynchronously.
 */
package com.rendatra.kunpeng.support.calendar

import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarManagerTest {

    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun aDaysCalendarItemsArrivePerDay() {
        TestBackend.login()
        val manager = CalendarManager.getInstance()
        // The manager is shared across tests, so clearing its cache makes sure the values come
        // from these loads.
        manager.dailyItems.clear()
        // Today and the next two days, each 86,400,000 ms (24 h) apart.
        val days = (0..2).map { Date(System.currentTimeMillis() + it * 86_400_000L) }
        days.forEach { manager.load(it) }
        // An empty list is not null, so a day with no items still counts as loaded.
        TestBackend.await { days.all { manager.getByDimDateId(dimDateId(it)).value != null } }

        val (today, tomorrow, empty) = days.map { manager.getByDimDateId(dimDateId(it)).value!! }
        assertEquals(listOf("ci-103", "ci-100", "ci-110", "ci-104"), today.map { it.id })
        assertEquals(listOf("ci-105"), tomorrow.map { it.id })
        assertEquals(0, empty.size)
        assertEquals(dimDateId(days[0]), today[1].dimDateId)
        assertEquals("上午9点 到 下午5点半", today[1].buildTimeDesc())
        assertEquals(listOf("ci-203", "ci-211"), today[2].subItems!!.map { it.id })
    }

    @Test
    fun aDetailTheServerDoesNotKnowGivesNoItemAndNoError() {
        TestBackend.login()
        var error: Throwable? = null
        var item: CalendarItem? = null
        // An id the server does not know.
        CalendarManager.getInstance().loadPayload(CalendarItem().apply { id = "ci-gone" }).subscribe({ item = it }, { error = it })
        val until = System.currentTimeMillis() + 2000
        // Waits up to 2 s for an error. The test passes when none comes and no item was emitted.
        TestBackend.await { error != null || System.currentTimeMillis() > until }
        assertNull(error)
        assertNull(item)
    }

    private fun dimDateId(date: Date): Int {
        val calendar = Calendar.getInstance().apply { time = date }
        // Calendar.MONTH starts at 0, hence the +1. For example, January 9 of year Y gives Y×10000
        // + 1×100 + 9, which reads as year, two-digit month, two-digit day.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
    }
}
