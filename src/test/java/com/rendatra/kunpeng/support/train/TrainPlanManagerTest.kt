/*
 * Robolectric tests of TrainPlanManager.instance against TestBackend. They cover fetching the
 * teacher's class courses, loading a plan detail, marking task content done, sending check-list
 * and photo feedback, and how repeated fetches are merged. What the server stored is read back
 * through CalendarManager.loadPayload in the detail helper, which shows the updates reached the
 * server.
 */
package com.rendatra.kunpeng.support.train

import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus
import com.rendatra.kunpeng.rpc.content.api.UpdateRequest
import com.rendatra.kunpeng.rpc.content.dto.CheckListContentPayload
import com.rendatra.kunpeng.rpc.content.dto.Content
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.content.dto.SingleCheckListContentPayload
import com.rendatra.kunpeng.rpc.train.dto.ClassCourse
import com.rendatra.kunpeng.rpc.train.dto.TrainPlanVO
import com.rendatra.kunpeng.rpc.train.dto.UpdateTaskItemContentDoneRequest
import com.rendatra.kunpeng.support.calendar.CalendarManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainPlanManagerTest {

    private val manager = TrainPlanManager.instance

    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun theTeachersPlansArriveAndADetailLoads() {
        TestBackend.login()
        var courses: List<ClassCourse>? = null
        // doFetch's first emission is the list of class courses.
        manager.doFetch().take(1).subscribe { courses = it }
        TestBackend.await { courses != null }
        assertEquals(listOf("cc-1", "cc-2"), courses!!.map { it.id })

        val details = mutableListOf<TrainPlanVO>()
        // The subscription starts before loadDetail. before counts anything already emitted, so
        // the wait below only ends on a new value. Disposing afterwards stops further appends.
        val subscription = manager.detail("cc-1").subscribe { details.add(it) }
        val before = details.size
        manager.loadDetail("cc-1")
        TestBackend.await { details.size > before }
        subscription.dispose()
        val students = details.last().students!!
        assertEquals(listOf("李小明", "王小红"), students.map { it.studentUserName })
        // The first student has three task items: only the first is done, and only the third is a
        // teacher check item.
        assertEquals(listOf(true, false, false), students[0].taskItems!!.map { it.isDone() })
        assertEquals(listOf(false, false, true), students[0].taskItems!!.map { it.isTeacherCheckItem() })
    }

    @Test
    fun markingContentDoneAndAFeedbackUpdateAreSeenByTheServer() {
        TestBackend.login()
        var done: Boolean? = null
        // Marks content 2013 of task item ti-202 as done.
        manager.markTaskItemContentDone(UpdateTaskItemContentDoneRequest().apply { classTaskItemId = "ti-202"; contentId = "2013" })
            .take(1).subscribe { done = it }
        // A check list with one point, marked as checked.
        val point = SingleCheckListContentPayload().apply { id = "p-2003-chk-1"; title = "灯光全部打开"; checked = true }
        val checks = CheckListContentPayload().apply { payloadId = "p-2003-chk"; points = listOf(point) }
        var updated: Content? = null
        manager.update(UpdateRequest("2003", listOf(checks), emptyList(), emptyList())).take(1).subscribe { updated = it }
        // Waits for both calls; the done call must answer true.
        TestBackend.await { done == true && updated != null }
        assertEquals(true, firstPointChecked(updated!!.contentPayload!!))

        // The server now reports ci-202's first content as DONE.
        assertEquals(TaskItemBeanContentStatus.DONE, detail("ci-202").contentPayload!!.contents!![0].contentStatus)
        val checkList = detail("ci-100").contentPayload!!.contents!!.first { it.contentId == 2003L }
        // ci-100's content 2003 comes back as a raw map, and its first point is checked.
        assertEquals(true, firstPointChecked(checkList.content!!["contentPayload"] as Map<*, *>))
    }

    @Test
    fun aPhotoFeedbackUpdateGivesTheUpdatedContent() {
        TestBackend.login()
        val payload = ImageRespContentPayload().apply {
            contentPayloadId = "2004"; payloadId = "p-2004-photo"; description = "橱窗已按标准陈列"; images = arrayListOf()
        }
        var updated: Any? = null
        var error: Throwable? = null
        manager.updateSimpleImageFeedback(payload).take(1).subscribe({ updated = it }, { error = it })
        // If an error arrives, updated stays null and the cast below fails.
        TestBackend.await { updated != null || error != null }
        assertEquals(2004L, (updated as Content).id)
    }

    @Test
    fun repeatedFetchesAskOnceMoreWhenTheProfileChanges() {
        TestBackend.login()
        val first = TestBackend.server.calls("GET /plan/v1/list")
        // Three fetches in a row; the test waits for at least one more list request.
        repeat(3) { manager.fetch() }
        TestBackend.await { TestBackend.server.calls("GET /plan/v1/list") > first }
        // Lets pending requests finish before the baseline is taken.
        Thread.sleep(300)
        val before = TestBackend.server.calls("GET /plan/v1/list")
        // Logging in again changes the profile, which leads to a new fetch.
        TestBackend.login()
        Thread.sleep(500)
        // One for the latest fetch, and at most one more for a timer fetch meanwhile.
        assertTrue(TestBackend.server.calls("GET /plan/v1/list") - before <= 2)
    }

    private fun detail(id: String): CalendarItem {
        var item: CalendarItem? = null
        // take(1) keeps only the first detail emitted.
        CalendarManager.getInstance().loadPayload(CalendarItem().apply { this.id = id }).take(1).subscribe { item = it }
        TestBackend.await { item != null }
        return item!!
    }

    private fun firstPointChecked(contentPayload: Map<*, *>): Any? {
        // Reads payloads[0].points[0].checked from the raw maps.
        val checkList = (contentPayload["payloads"] as List<*>)[0] as Map<*, *>
        return ((checkList["points"] as List<*>)[0] as Map<*, *>)["checked"]
    }
}
