/*
 * Opens the schedule's task-detail viewers directly with Robolectric. Each viewer gets an intent
 * from its own newIntent, passed through SeenOnScreen.parcelled so the payload arrives as a copy,
 * with a bare FragmentActivity as the context. One test builds a group of six payloads, shows it
 * on the group screen, and taps each row; SeenOnScreen.start then checks that the matching viewer
 * was asked for and starts it. The other tests check that a long check list keeps the
 * strike-through on its own row while scrolling, follow the audio player's state through the
 * screen's lifecycle, and open and close the HTML and video viewers with content they cannot show.
 */
package com.rendatra.kunpeng.jobs

import android.graphics.Paint
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.netease.nim.uikit.api.NimUIKit
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.schedule.AudioTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.CheckListTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.GroupTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.HTMLTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.ImagesPayload
import com.rendatra.kunpeng.buz.schedule.MDTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.PayloadType
import com.rendatra.kunpeng.buz.schedule.TaskDetail
import com.rendatra.kunpeng.buz.schedule.VideoTaskDetailPayload
import com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.audio.AudioTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.checklist.CheckListTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.html.HtmlTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.images.ImagesTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.md.MDTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.text.TextTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.video.VideoTaskDetailPayloadActivity
import com.rendatra.kunpeng.jobs.SeenOnScreen.parcelled
import com.rendatra.kunpeng.jobs.SeenOnScreen.rows
import com.rendatra.kunpeng.jobs.SeenOnScreen.start
import com.rendatra.kunpeng.jobs.SeenOnScreen.viewWithText
import com.rendatra.kunpeng.jobs.SeenOnScreen.visibleTexts
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.State
import io.noties.markwon.ext.tables.TableRowSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** J17: a group task detail, each sub item's viewer by content type, and the text viewer. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailViewersJobTest {

    /**
     * Runs before every test and only attaches the backend. A session is opened only by the test
     * that needs it.
     */
    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun groupOpensEachViewerByContentType() {
        TestBackend.login() // the images and video viewers sign their OSS URLs with the user's STS token
        // A page served by the test backend, so the HTML viewer's URL can be compared exactly.
        val page = "${TestBackend.server.url()}/guide/display.html"
        // The order here is the order of the group's rows, so subItems[i] is items[i].
        val items = listOf(
            MDTaskDetailPayload("陈列要点", "阅读", PayloadType.learn, "新品放在入口。\n\n| 区域 | 要求 |\n| --- | --- |\n| 橱窗 | 每周更新 |"),
            ImagesPayload("陈列图片", "看图", PayloadType.learn, arrayOf("content/display-1.png", "content/display-2.png"), "kunpeng-content"),
            CheckListTaskDetailPayload("开店检查", "逐项检查", PayloadType.lead, arrayOf("灯光全部打开", "价签齐全")),
            AudioTaskDetailPayload("晨会录音", "收听", PayloadType.learn, "content/morning.mp3", "kunpeng-content", null),
            VideoTaskDetailPayload("陈列视频", "观看", PayloadType.learn, "content/display.mp4", "kunpeng-content"),
            HTMLTaskDetailPayload("陈列指南", "网页", PayloadType.learn, URL(page)),
        )
        // A bare host screen whose only use is as the context for the newIntent calls.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val task = TaskDetail("批量检核", "13:00 - 18:00", GroupTaskDetailPayload("陈列任务", "完成以下内容", PayloadType.learn, items))
        val group = Robolectric.buildActivity(GroupTaskDetailPayloadActivity::class.java,
            parcelled(GroupTaskDetailPayloadActivity.newIntent(host, task))).setup().get()
        val shown = visibleTexts(group.window.decorView)
        // Passing the shown list as the message prints every visible text if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("批量检核", "陈列任务", "完成以下内容", "联系助手")))
        val subItems = rows(group.mActivityGroupTaskDetailPayloadBinding.rcvTaskDetail)
        // Each row shows exactly its payload's title and description, in the same order as the
        // items.
        assertEquals(items.map { listOf(it.title, it.description) }, subItems.map { visibleTexts(it) })

        // The 联系助手 button opens a chat session, which is checked here through the last session
        // NimUIKit records.
        viewWithText(group.window.decorView, "联系助手")!!.performClick()
        assertEquals("P2P:", NimUIKit.getLastSession())

        subItems[0].performClick()
        // The markdown is rendered, not shown as raw text. The table has one header row and one
        // body row, so it yields two TableRowSpans.
        val md = start<MDTaskDetailPayloadActivity>(group).mActivityMDPayloadBinding.tvContent
        assertTrue(md.text.toString(), md.text.contains("新品放在入口。"))
        assertEquals(2, (md.text as Spanned).getSpans(0, md.text.length, TableRowSpan::class.java).size)

        subItems[1].performClick()
        val images = start<ImagesTaskDetailPayloadActivity>(group).mActivityImagesPayloadBinding.rcvImages
        // Each image row is itself an ImageView. The test waits until both rows exist and both
        // have loaded a drawable.
        TestBackend.await { rows(images).let { it.size == 2 && it.all { row -> (row as ImageView).drawable != null } } }

        subItems[2].performClick()
        val points = rows(start<CheckListTaskDetailPayloadActivity>(group).mActivityCheckListBinding.rcvTaskList)
        // Tapping the first point strikes only its own title; the second point stays plain.
        points[0].performClick()
        val struck = points.map { it.requireViewById<TextView>(R.id.tv_task_title).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }
        assertEquals(listOf(true, false), struck)

        subItems[3].performClick()
        // The audio player is given the stored path as it is, without signing it.
        assertEquals("content/morning.mp3", start<AudioTaskDetailPayloadActivity>(group).mActivityAudioPayloadBinding.audioPlayer.sourceUrl)

        subItems[4].performClick()
        val video = start<VideoTaskDetailPayloadActivity>(group).mActivityVideoPayloadBinding.videoPlayer
        // The video URL is built from the bucket and path plus a query string, and it is set
        // asynchronously, so the test waits for it.
        TestBackend.await { video.sourceUrl?.contains("/kunpeng-content/content/display.mp4?") == true }

        subItems[5].performClick()
        // The web view loads exactly the payload's URL.
        assertEquals(page, start<HtmlTaskDetailPayloadActivity>(group).mAgentWeb.webView.url)

        // The text viewer is opened with the markdown payload, and only its title is checked.
        val text = Robolectric.buildActivity(TextTaskDetailPayloadActivity::class.java,
            parcelled(TextTaskDetailPayloadActivity.newIntent(host, items[0]))).setup().get()
        assertTrue(visibleTexts(text.window.decorView).contains("陈列要点"))
    }

    @Test
    fun aCheckedPointStaysWithItsOwnRowWhileTheListScrolls() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // 100 points, many more than one screen holds, so scrolling recycles the rows.
        val payload = CheckListTaskDetailPayload("开店检查", "逐项检查", PayloadType.lead, Array(100) { "检查项${it + 1}" })
        val list = Robolectric.buildActivity(CheckListTaskDetailPayloadActivity::class.java,
            parcelled(CheckListTaskDetailPayloadActivity.newIntent(host, payload))).setup().get().mActivityCheckListBinding.rcvTaskList
        // rows lays the list out at 1080 by 1920 first, so row 0 exists before it is tapped.
        rows(list)[0].performClick()
        // Returns the adapter positions of the attached rows that show a strike-through.
        val struck = { (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.requireViewById<TextView>(R.id.tv_task_title).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }
            .map { list.getChildAdapterPosition(it) } }
        // After scrolling 5000 px down, the recycled rows now show later points, and none of them
        // may still be struck.
        list.scrollBy(0, 5000)
        assertEquals(emptyList<Int>(), struck())
        // Back at the top, only position 0 is struck again.
        list.scrollBy(0, -5000)
        assertEquals(listOf(0), struck())
    }

    @Test
    fun audioPausesWithItsScreenAndIsReleasedWhenItCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val audio = Robolectric.buildActivity(AudioTaskDetailPayloadActivity::class.java, parcelled(AudioTaskDetailPayloadActivity.newIntent(host,
            AudioTaskDetailPayload("晨会录音", "收听", PayloadType.learn, "content/morning.mp3", "kunpeng-content", null)))).setup()
        // The player is read from the screen's binding; its state is checked at each lifecycle
        // step.
        val player = audio.get().mActivityAudioPayloadBinding.audioPlayer
        // Pausing the screen pauses playback, and resuming starts it again.
        audio.pause()
        assertEquals(State.PAUSED, player.state)
        audio.resume()
        assertEquals(State.PLAYING, player.state)
        // After a full teardown the player is back to IDLE, and orientation handling is turned
        // off.
        audio.pause().stop().destroy()
        assertEquals(State.IDLE, player.state)
        assertFalse(audio.get().mOrientationUtils.isEnable)
    }

    @Test
    fun htmlAndVideoViewersWithoutTheirContentOpenAndClose() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An HTML payload with a null URL must still open, and then pause, stop and be destroyed.
        Robolectric.buildActivity(HtmlTaskDetailPayloadActivity::class.java, parcelled(HtmlTaskDetailPayloadActivity.newIntent(host,
            HTMLTaskDetailPayload("陈列指南", "网页", PayloadType.learn, null)))).setup().pause().stop().destroy()
        // The video viewer is given a markdown payload, which is not a video. Back must still
        // finish the screen, and teardown must still complete.
        val video = Robolectric.buildActivity(VideoTaskDetailPayloadActivity::class.java, parcelled(VideoTaskDetailPayloadActivity.newIntent(host,
            MDTaskDetailPayload("陈列要点", "阅读", PayloadType.learn, "新品放在入口。")))).setup()
        video.get().onBackPressed()
        assertTrue(video.get().isFinishing)
        video.pause().stop().destroy()
    }
}
