/*
 * Drives the scan flow against the test backend. After login, the main screen's scan button starts
 * ScannerActivity, and codes are fed to its ZXingView. A code with no content shows a message and
 * keeps the scanner open. A code matching two contents opens a list, and one of its rows opens the
 * result screen. A code matching a single content opens the result screen with images, a video and
 * markdown. The second test opens the result screen directly with an empty payload.
 */
package com.rendatra.kunpeng.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.buz.content.ContentScanResultActivity
import com.rendatra.kunpeng.buz.content.ContentScanResultListActivity
import com.rendatra.kunpeng.buz.scancode.ScannerActivity
import com.rendatra.kunpeng.jobs.SeenOnScreen.open
import com.rendatra.kunpeng.jobs.SeenOnScreen.rows
import com.rendatra.kunpeng.jobs.SeenOnScreen.start
import com.rendatra.kunpeng.jobs.SeenOnScreen.visibleTexts
import com.rendatra.kunpeng.rpc.content.dto.Content
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J12: 扫一扫 on the main screen -> a scanned code looked up -> result screen, result list, or a snackbar. */
@RunWith(RobolectricTestRunner::class)
class ScanJobTest {

    @Before
    fun attach() {
        TestBackend.attach()
    }

    /** The scanner's lookups follow the organization context until it is destroyed: end them. */
    @After
    fun close() = SeenOnScreen.closeAll()

    @Test
    fun unknownCodeStaysSeveralListOneShowsTheContent() {
        // Logging in fills the organization context that the scanner's lookups follow.
        TestBackend.login()
        val main = open(Robolectric.buildActivity(MainActivity::class.java))
        main.requireViewById<View>(R.id.tv_scan).performClick()
        var scanner = start<ScannerActivity>(main)
        val camera = scanner.requireViewById<ZXingView>(R.id.zxingview)

        assertTrue(camera.scan("6900000000000"))
        // The lookup answers asynchronously, so the test waits for the not-found message.
        TestBackend.await { visibleTexts(scanner.window.decorView).contains("对应条码: 6900000000000 未在云端检索到内容") }
        assertFalse(scanner.isFinishing)
        // Nothing was started: an unknown code neither closes the scanner nor opens a screen.
        assertNull(shadowOf(scanner).nextStartedActivity)

        TestBackend.await(10) { camera.scan("6901000000028") } // spotting again after its pause
        // peek leaves the started intent in place so that start can launch the list from it.
        TestBackend.await { shadowOf(scanner).peekNextStartedActivity() != null }
        assertTrue(scanner.isFinishing)
        val list = start<ContentScanResultListActivity>(scanner)
        val titles = list.requireViewById<RecyclerView>(R.id.rcv_content)
        // Rows are compared by their visible texts, one title each, in order.
        assertEquals(listOf(listOf("新品知识"), listOf("服务礼仪")), rows(titles).map { visibleTexts(it) })
        rows(titles)[1].performClick()
        val picked = shadowOf(list).nextStartedActivity
        // The picked row's content travels as a Serializable extra; 2010 is the id of the second
        // title.
        assertEquals(2010L, (picked.getSerializableExtra(ContentScanResultActivity.CONTENT) as Content).id)
        list.requireViewById<View>(R.id.tv_close).performClick()
        assertTrue(list.isFinishing)

        // A fresh scanner, opened directly without the main screen.
        scanner = open(Robolectric.buildActivity(ScannerActivity::class.java))
        assertTrue(scanner.requireViewById<ZXingView>(R.id.zxingview).scan("6901000000011"))
        TestBackend.await { shadowOf(scanner).peekNextStartedActivity() != null }
        val result = start<ContentScanResultActivity>(scanner)
        val content = result.requireViewById<RecyclerView>(R.id.rcv_content)
        // Images and video load asynchronously, so the test waits until all four rows are there,
        // both images are drawn and the video points at the seeded file.
        TestBackend.await {
            val shown = rows(content)
            shown.size == 4 && shown.take(2).all { (it as ImageView).drawable != null } &&
                (shown[2] as StandardGSYVideoPlayer).sourceUrl?.contains("/kunpeng-content/content/display.mp4") == true
        }
        val markdown = rows(content)[3] as TextView
        assertTrue(markdown.text.toString(), markdown.text.contains("新品放在入口的黄金位置"))
        // The first operator button reads 关闭 and closes the screen.
        result.requireViewById<ViewGroup>(R.id.ll_operator).getChildAt(0).let {
            assertEquals("关闭", (it as TextView).text.toString())
            it.performClick()
        }
        assertTrue(result.isFinishing)
    }

    @Test
    fun aContentWithoutPayloadsShowsNoItemsAndTheCloseButton() {
        // Built locally with an empty payload map, so nothing is fetched.
        val content = Content().apply { id = 2099; contentTitle = "空内容"; contentPayload = hashMapOf() }
        // A plain host activity only supplies the Context that newIntent needs.
        val host = open(Robolectric.buildActivity(FragmentActivity::class.java))
        val result = open(Robolectric.buildActivity(ContentScanResultActivity::class.java, ContentScanResultActivity.newIntent(host, content)))
        // No payloads give no rows, and the operator bar shows only the close button.
        assertEquals(0, rows(result.requireViewById(R.id.rcv_content)).size)
        assertEquals(listOf("关闭"), visibleTexts(result.requireViewById(R.id.ll_operator)))
    }
}
