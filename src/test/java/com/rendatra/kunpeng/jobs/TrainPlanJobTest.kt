/*
 * Drives the training flow from the main screen against the test backend. It selects the second
 * main tab and reads the plan rows, then opens the first plan and checks its dates and per-student
 * counts. It opens one student's screen, walks its three pages, recreates that screen and compares
 * the rebuilt pages, and finally opens one item read-only. Expected dates come from day(offset),
 * so the text matches relative to the day the test runs. The second test puts a plan detail with
 * no times straight into the view model and checks the labels still show.
 */
package com.rendatra.kunpeng.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.jobs.SeenOnScreen.parcelled
import com.rendatra.kunpeng.jobs.SeenOnScreen.rows
import com.rendatra.kunpeng.jobs.SeenOnScreen.start
import com.rendatra.kunpeng.jobs.SeenOnScreen.visibleTexts
import com.rendatra.kunpeng.buz.train.StudentClassDetailFragment
import com.rendatra.kunpeng.buz.train.StudentDetailActivity
import com.rendatra.kunpeng.buz.train.TrainDetailActivity
import com.rendatra.kunpeng.buz.train.TrainPlanDetailActivity
import com.rendatra.kunpeng.buz.train.TrainPlanFragment
import com.rendatra.kunpeng.buz.train.TrainViewModel
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanDetailVO
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanVO
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** J11: training tab -> plan detail (dates, per-student counts) -> student tabs -> train detail. */
@RunWith(RobolectricTestRunner::class)
class TrainPlanJobTest {

    @Before
    fun attach() {
        // Runs before each test, so every test starts with the backend attached before any login
        // or screen is built.
        TestBackend.attach()
    }

    @Test
    fun trainingTabPlanStudentsAndTheirItems() {
        TestBackend.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The tab's fragment appears only after the selection is processed, so the test waits for
        // it before casting; the tag carries the index of the tab selected above.
        TestBackend.await { main.supportFragmentManager.findFragmentByTag("tab1") != null }
        val plans = (main.supportFragmentManager.findFragmentByTag("tab1") as TrainPlanFragment).mFragmentTrainPlanBinding.rcvPlan
        // The plan list fills from the backend, so the test waits until both rows are present
        // before reading them.
        TestBackend.await { rows(plans).size == 2 }
        // The pattern ends with a space, so the formatted date runs straight into the time-of-day
        // text; for day(-7) the row shows that date followed by the morning time.
        val day = SimpleDateFormat("yyyy年MM月dd日 ")
        assertEquals(listOf("陈列一班", "${day.format(day(-7))}上午9点 到 ${day.format(day(21))}下午6点"), visibleTexts(rows(plans)[0]))
        assertEquals("服务二班", visibleTexts(rows(plans)[1])[0])

        // The click on the first plan is what opens the detail screen, which the test then
        // continues on.
        rows(plans)[0].performClick()
        val detail = start<TrainPlanDetailActivity>(main)
        val students = detail.requireViewById<RecyclerView>(R.id.rcv_task_detail)
        TestBackend.await { rows(students).size == 2 }
        val ymd = SimpleDateFormat("yyyy-MM-dd")
        // The detail screen shows the same two offsets as the list row, but in the yyyy-MM-dd
        // form.
        assertEquals("开始时间 ${ymd.format(day(-7))}", detail.requireViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("结束时间 ${ymd.format(day(21))}", detail.requireViewById<TextView>(R.id.tv_end_time).text.toString())
        // done, pending, and finished teacher checks of all teacher checks (each has one, not done)
        assertEquals(listOf("李小明", "1", "1", "0/1"), visibleTexts(rows(students)[0]))
        assertEquals(listOf("王小红", "1", "0", "0/1"), visibleTexts(rows(students)[1]))

        // Clicking the pending cell of the first student opens that student's screen, and the
        // assertion below expects the pager to start on page 1.
        rows(students)[0].requireViewById<View>(R.id.ll_pending).performClick()
        val student = start<StudentDetailActivity>(detail)
        val pager = student.requireViewById<ViewPager>(R.id.vp_course)
        assertEquals(1, pager.currentItem)
        val tabs = student.requireViewById<TabLayout>(R.id.tab_layout)
        // Pages are built only when shown, so each page is made current and awaited until its list
        // has rows; each tab label is then paired with the first visible text of every row.
        val listed = (0 until 3).map { page ->
            pager.currentItem = page
            TestBackend.await { page(student, page)?.let { rows(it).isNotEmpty() } == true }
            tabs.getTabAt(page)!!.text.toString() to rows(page(student, page)!!).map { visibleTexts(it)[0] }
        }
        assertEquals(listOf("已完成" to listOf("陈列实操作业"), "未完成" to listOf("服务话术练习"), "待考核" to listOf("店长考核")), listed)
        // Turned: the screen is made again, and the system recreates its pages from their arguments.
        val turned = Robolectric.buildActivity(StudentDetailActivity::class.java, student.intent).setup().recreate().get()
        // Only fragments with views count, sorted by tag so their order can be compared with the
        // per-tab lists gathered above.
        val restored = { turned.supportFragmentManager.fragments.filter { it.view != null }.sortedBy { it.tag }
            .map { rows((it as StudentClassDetailFragment).mFragmentTrainPlanBinding.rcvPlan).map { row -> visibleTexts(row)[0] } } }
        TestBackend.await { restored() == listed.map { it.second } }

        // Back on the first student screen, the test clicks the first row of page 1, whose item is
        // expected as the payload below.
        pager.currentItem = 1
        rows(page(student, 1)!!)[0].performClick()
        // The click does not build the next screen; the shadow hands back the intent it sent, so
        // its target and extras can be checked.
        val intent = shadowOf(student).nextStartedActivity
        assertEquals(TrainDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("ci-202", (intent.getSerializableExtra(TrainDetailActivity.PAYLOAD) as CalendarItem).id)
        assertTrue(intent.getBooleanExtra(TrainDetailActivity.READONLY, false))
        // The train screen is built from that intent and awaited until it shows the clicked item's
        // title.
        val train = Robolectric.buildActivity(TrainDetailActivity::class.java, parcelled(intent)).setup().get()
        TestBackend.await { visibleTexts(train.window.decorView).contains("服务话术练习") }
    }

    @Test
    fun aPlanDetailWithoutTimesKeepsTheLabels() {
        // The host activity serves only as the context for building the detail intent.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val detail = Robolectric.buildActivity(TrainPlanDetailActivity::class.java,
            TrainPlanDetailActivity.newIntent(host, ClassCourse().apply { id = "cc-none" })).setup().get()
        // The plan detail carries no start or end time, so the screen must keep the bare labels
        // without a date.
        ViewModelProviders.of(detail).get(TrainViewModel::class.java).detail.value = TrainPlanVO().apply { classCourse = TrainPlanDetailVO() }
        assertEquals("开始时间", detail.requireViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("结束时间", detail.requireViewById<TextView>(R.id.tv_end_time).text.toString())
    }

    /**
     * Returns now shifted by whole days, keeping the time of day; day(-7) is one week ago, and
     * Calendar rolls across month and year ends.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time

    /** The list on a tab of the student screen, once its page is made. */
    private fun page(student: StudentDetailActivity, page: Int): RecyclerView? =
        (student.mStudentClassDetailAdapter.getItem(page) as StudentClassDetailFragment).takeIf { it.view != null }
            ?.mFragmentTrainPlanBinding?.rcvPlan
}
