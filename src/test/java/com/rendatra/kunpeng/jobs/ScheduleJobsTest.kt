/*
 * Drives the schedule screens with Robolectric against TestBackend. Each test logs in, builds
 * MainActivity or DailyTaskActivity, and polls the views with TestBackend.await while settle moves
 * the paused main looper on. Assertions read only the text that is shown, through texts, and
 * follow each tap by reading the next started intent from the activity's shadow. Rows are
 * addressed by adapter position, with TODAY as the current day's index in the days list. Calendar
 * cells come from cells, which flattens the month view row by row so that neighbouring indexes are
 * neighbouring days.
 */
package com.rendatra.kunpeng.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.buz.dailytask.DailyTaskActivity
import com.rendatra.kunpeng.buz.schedule.DailyTask
import com.rendatra.kunpeng.buz.schedule.SubCalendarItemActivity
import com.rendatra.kunpeng.buz.train.TrainDetailActivity
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.train.dto.UpdateTaskItemContentDoneRequest
import com.rendatra.kunpeng.support.calendar.CalendarManager
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.support.train.TrainPlanManager
import com.rendatra.kunpeng.support.widget.calendar.month.MonthCalendarView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/**
 * J4 to J6 as the demo teacher sees them against the replacement backend, from the schedule tab of
 * MainActivity: the days list (ScheduleListFragment), a day with its calendar (DailyTaskActivity)
 * and a group item's sub items (SubCalendarItemActivity). A phone-sized screen, so the week
 * scrolled into view fits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ScheduleJobsTest {

    /**
     * Runs before every test: it attaches the backend first and then logs in, so each test starts
     * with a session.
     */
    @Before
    fun attach() {
        TestBackend.attach()
        TestBackend.login()
    }

    @Test
    fun scheduleTabListsTheDaysAroundTodayWithTheirItemsAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tab = main.get().supportFragmentManager.findFragmentByTag("tab0")!!.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.rcv_daily_task)!!
        val back = tab.findViewById<View>(R.id.btn_back_today)!!
        // Recomputed on each call, so it follows scrolling: the range from the first to the last
        // visible adapter position, tested with "in".
        val shown = { (list.layoutManager as LinearLayoutManager).let { it.findFirstVisibleItemPosition()..it.findLastVisibleItemPosition() } }
        // The seeded items by day from today, at most three a day, with their time text.
        val seeded = mapOf(
            -2 to listOf("新品知识学习", "上午9点 到 中午12点"),
            -1 to listOf("收银流程练习", "下午2点 到 下午3点半"),
            0 to listOf("晨会培训", "上午8点半 到 上午9点", "门店陈列培训", "上午9点 到 下午5点半", "批量检核", "下午1点 到 下午6点"),
            1 to listOf("服务礼仪学习", "上午10点 到 上午11点"),
            3 to listOf("新品复习", "下午3点 到 下午4点"))
        // drop(2) skips each row's two leading date texts. The second of them is the day of month,
        // as asserted below. Rows at offsets with no seed must show nothing more. For example,
        // position 92 is offset +1 and must show exactly 服务礼仪学习 and its time.
        TestBackend.await { TODAY in shown() && shown().all { texts(row(list, it)).drop(2) == (seeded[it - TODAY] ?: emptyList<String>()) } }

        // 183 rows are 91 before today, today itself and 91 after.
        assertEquals(183, list.adapter!!.itemCount)
        val now = Date()
        // The "dd" pattern is zero-padded, so the row for the fifth shows "05".
        assertEquals(SimpleDateFormat("dd").format(now), texts(row(list, TODAY))[1])
        assertTrue(row(list, TODAY).findViewById<View>(R.id.tv_day)!!.isSelected)
        // At least one visible day besides today has no seeded items, so empty days are on screen
        // as well.
        assertTrue(shown().any { it != TODAY && seeded[it - TODAY] == null })
        // Time passes with today in view, so the back-to-today button must still be hidden
        // afterwards.
        settle(300)
        assertEquals(View.GONE, back.visibility)

        // Position 0 is 91 days back, which takes today out of view and brings the button up; each
        // poll settles 100 ms so the button's update can run.
        list.scrollToPosition(0)
        TestBackend.await { settle(100); back.visibility == View.VISIBLE }
        // The button scrolls the list back until today is visible, and then it hides again.
        back.performClick()
        TestBackend.await { settle(100); TODAY in shown() }
        settle(300)
        assertEquals(View.GONE, back.visibility)

        // Tapping today's row starts the day screen. Its DailyTask date is compared as a yyyyMMdd
        // integer, so the time of day does not matter.
        row(list, TODAY).performClick()
        val day = shadowOf(main.get()).nextStartedActivity
        assertEquals(DailyTaskActivity::class.java.name, day.component!!.className)
        assertEquals(dimDateId(now), dimDateId((day.getSerializableExtra(DailyTaskActivity.DAILYTASK) as DailyTask).date))
        main.destroy()
    }

    @Test
    fun theDaysMadeAgainAreListedOnceAndARowBoundAgainKeepsOneSubscription() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragments = main.get().supportFragmentManager
        val tab = fragments.findFragmentByTag("tab0")!!
        // The fragment kept and its view made again, as on return from the back stack.
        fragments.beginTransaction().detach(tab).commitNow()
        fragments.beginTransaction().attach(tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rcv_daily_task)!!
        // Waits until today's row is laid out in the new view.
        TestBackend.await { list.findViewHolderForAdapterPosition(TODAY) != null }
        // The count is still 183, so the days are not added a second time when the view is made
        // again.
        assertEquals(183, list.adapter!!.itemCount)
        assertTrue(row(list, TODAY).findViewById<View>(R.id.tv_day)!!.isSelected)

        // Today's entry in CalendarManager, the object whose subscribers TestBackend counts.
        val today = CalendarManager.getInstance().getByDimDateId(dimDateId(Date()))
        val listening = { TestBackend.subscribers(today) }
        val before = listening()
        // Each notifyItemChanged binds today's row again. The subscriber count must stay the same,
        // so a rebind must not add observers.
        repeat(3) { list.adapter!!.notifyItemChanged(TODAY); settle(100) }
        assertEquals(before, listening())
        main.destroy()
    }

    @Test
    fun aDayShowsItsCalendarAndItemsPicksOtherDatesAndOpensItems() {
        // The intent comes from tapping today's row on the schedule tab, so the screen opens
        // exactly as it would in the app.
        val daily = Robolectric.buildActivity(DailyTaskActivity::class.java, openToday()).setup().get()
        val list = daily.findViewById<RecyclerView>(R.id.rv_schedule_list)!!
        val month = daily.findViewById<MonthCalendarView>(R.id.mcv_calendar)!!
        // The day screen lists all four of today's items, including 安全知识, each followed by its
        // time text.
        TestBackend.await { texts(list) == listOf("晨会培训", "上午8点半 到 上午9点", "门店陈列培训", "上午9点 到 下午5点半",
            "批量检核", "下午1点 到 下午6点", "安全知识", "下午6点 到 下午6点半") }
        assertEquals(heading(Date()), daily.findViewById<TextView>(R.id.tv_date)!!.text.toString())
        assertTrue(month.isShown)
        // Only the selected cell has a background, so its index in the flattened cell list marks
        // the selected day.
        val picked = cells(month).indexOfFirst { it.background != null }
        assertEquals(Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString(), cells(month)[picked].text.toString())

        // Position 1 is 门店陈列培训, a train item, and opens TrainDetailActivity with ci-100. Position
        // 2 is the group item ci-110, and it opens SubCalendarItemActivity.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val train = shadowOf(daily).nextStartedActivity
        assertEquals(TrainDetailActivity::class.java.name, train.component!!.className)
        assertEquals("ci-100", (train.getSerializableExtra(TrainDetailActivity.PAYLOAD) as CalendarItem).id)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val group = shadowOf(daily).nextStartedActivity
        assertEquals(SubCalendarItemActivity::class.java.name, group.component!!.className)
        assertEquals("ci-110", (group.getSerializableExtra(SubCalendarItemActivity.PAYLOAD) as CalendarItem).id)

        // Day +2 has no items; day +3 has one.
        (cells(month)[picked + 2].parent as View).performClick()
        // An empty list cannot show that loading has finished, so the test waits for that day's
        // data to arrive as a non-null value.
        val empty = CalendarManager.getInstance().getByDimDateId(dimDateId(daysFromNow(2)))
        TestBackend.await { empty.value != null }
        // Gives the list time to show the empty day before it is read.
        settle(200)
        assertEquals(emptyList<String>(), texts(list))
        assertEquals(heading(daysFromNow(2)), daily.findViewById<TextView>(R.id.tv_date)!!.text.toString())
        // The selection has moved: the cell with a background now reads the day of month two days
        // ahead.
        val second = cells(month).indexOfFirst { it.background != null }
        assertEquals(Calendar.getInstance().apply { time = daysFromNow(2) }[Calendar.DAY_OF_MONTH].toString(), cells(month)[second].text.toString())
        (cells(month)[second + 1].parent as View).performClick()
        // The next cell is day +3, which has one seeded item.
        TestBackend.await { texts(list) == listOf("新品复习", "下午3点 到 下午4点") }
    }

    @Test
    fun aGroupItemListsItsSubItemsRefreshedFromTheDayAndOpensThem() {
        // Opens today's day screen and waits for the group item at position 2 to be laid out.
        val daily = Robolectric.buildActivity(DailyTaskActivity::class.java, openToday()).setup().get()
        val dayList = daily.findViewById<RecyclerView>(R.id.rv_schedule_list)!!
        TestBackend.await { dayList.findViewHolderForAdapterPosition(2) != null }
        dayList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The intent the tap asked for is turned into a running SubCalendarItemActivity.
        val group = Robolectric.buildActivity(SubCalendarItemActivity::class.java, shadowOf(daily).nextStartedActivity).setup()
        val list = group.get().findViewById<RecyclerView>(R.id.rcv_task_detail)!!
        // A sub item that is not done shows its time text; a done one shows 已完成 in its place.
        TestBackend.await { texts(list) == listOf("店长考核", "下午2点 到 下午3点", "陈列实操作业", "已完成") }

        // The first sub item opens the train detail screen with ci-203.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val train = shadowOf(group.get()).nextStartedActivity
        assertEquals(TrainDetailActivity::class.java.name, train.component!!.className)
        assertEquals("ci-203", (train.getSerializableExtra(TrainDetailActivity.PAYLOAD) as CalendarItem).id)

        // The teacher completes 店长考核 there; back on the group, the day's fresh data shows it done.
        group.pause()
        var done = false
        // take(1) ends the subscription after the first result, and done records it.
        TrainPlanManager.instance.markTaskItemContentDone(UpdateTaskItemContentDoneRequest().apply {
            classTaskItemId = "ti-203"
            contentId = "2014"
        }).take(1).subscribe { done = it }
        TestBackend.await { done }
        group.resume()
        // After resume, the first sub item shows 已完成 in place of its time.
        TestBackend.await { texts(list) == listOf("店长考核", "已完成", "陈列实操作业", "已完成") }
    }

    @Test
    fun aFailedCalendarRequestLeavesTheDayEmpty() {
        // Clears the cached days so nothing loaded by earlier tests can show up.
        CalendarManager.getInstance().dailyItems.clear()
        // The working host is kept and set back at the end of the test.
        val url = KunpengConfig.latest["host"] as String
        // The server down: nothing listens on the port.
        KunpengConfig.latest.set("host", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val days = main.get().supportFragmentManager.findFragmentByTag("tab0")!!.requireView().findViewById<RecyclerView>(R.id.rcv_daily_task)!!
        // Real time passes so the failing request can finish.
        settle(1500)
        // Today's row shows only its two date texts and no items.
        assertEquals(2, texts(row(days, TODAY)).size)
        row(days, TODAY).performClick()
        // The day screen is built from the intent that the tap on today's row started.
        val daily = Robolectric.buildActivity(DailyTaskActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val list = daily.findViewById<RecyclerView>(R.id.rv_schedule_list)!!
        val month = daily.findViewById<MonthCalendarView>(R.id.mcv_calendar)!!
        settle(1500)
        assertEquals(emptyList<String>(), texts(list))
        // Only MainActivity is destroyed; the day screen stays in use for the next steps.
        main.destroy()

        // A server answering every request with an error.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        KunpengConfig.latest.set("host", "http://127.0.0.1:" + failing.address.port, false)
        // The selected cell is found first; three cells on is day +3, which has a seeded item but
        // must show nothing while the server fails.
        val picked = cells(month).indexOfFirst { it.background != null }
        (cells(month)[picked + 3].parent as View).performClick()
        settle(1500)
        assertEquals(emptyList<String>(), texts(list))
        // stop(0) closes the server without waiting.
        failing.stop(0)

        // The server back, picking the day again loads it.
        KunpengConfig.latest.set("host", url, false)
        (cells(month).first { it.background != null }.parent as View).performClick()
        TestBackend.await { texts(list) == listOf("新品复习", "下午3点 到 下午4点") }
    }

    /** From the schedule tab, taps today's row: the DailyTaskActivity intent that starts. */
    private fun openToday(): Intent {
        // Uses a MainActivity of its own, destroyed once the intent has been taken from it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val days = main.get().supportFragmentManager.findFragmentByTag("tab0")!!.requireView().findViewById<RecyclerView>(R.id.rcv_daily_task)!!
        TestBackend.await { days.findViewHolderForAdapterPosition(TODAY) != null }
        row(days, TODAY).performClick()
        return shadowOf(main.get()).nextStartedActivity.also { main.destroy() }
    }

    /**
     * Throws if that position is not laid out at the moment.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Each child of the month view is a week row, and each cell in it is a ViewGroup whose first
     * child is the day TextView. The result is flat, in row-major order.
     */
    private fun cells(month: MonthCalendarView): List<TextView> =
        (0 until month.childCount).flatMap { row -> (month.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as ViewGroup).getChildAt(0) as TextView } } }

    /**
     * Walks depth first and skips every subtree that is not shown. Empty TextViews are dropped, so
     * a row that only has placeholders counts as empty.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        else -> emptyList()
    }

    /** Lets the paused main looper and its clock run for about [millis] ms. */
    private fun settle(millis: Long) {
        // Works in 50 ms steps: each step idles the looper for 50 ms of its clock and also sleeps
        // 50 ms of real time, so replies from other threads can arrive. For example, 300 ms makes
        // six steps, and anything under 50 ms does nothing.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * Adding days to DAY_OF_YEAR carries over month and year ends.
     */
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time

    /**
     * The yyyyMMdd text is read as an Int, the same day key that CalendarManager is given.
     */
    private fun dimDateId(date: Date) = SimpleDateFormat("yyyyMMdd").format(date).toInt()

    /**
     * Calendar.MONTH counts from zero, so it indexes the twelve numerals directly. For example,
     * MONTH 2 gives "三月 " followed by the year.
     */
    private fun heading(date: Date) = Calendar.getInstance().apply { time = date }.let {
        listOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")[it[Calendar.MONTH]] + "月 " + it[Calendar.YEAR]
    }

    companion object {
        /** The days list runs from 91 days before today to 91 after. */
        const val TODAY = 91
    }
}
