/*
 * Walks the train flow for calendar item ci-100 through its real views, against TestBackend.
 * openDetail loads today's calendar and opens TrainDetailActivity with ci-100. Tapping one of its
 * rows opens ContentListActivity, and the result of saving or submitting there is read back from
 * the server with serverBean. Every screen starts from its intent after a Parcel round trip and is
 * recorded by SeenOnScreen, so the @After hook destroys them all, newest first. await polls
 * through TestBackend.await and idles 20 ms of looper time on each round, while settle idles 300
 * ms at once. Other tests drive ContentAdapter directly on a screen of its own, through
 * contentList, to check recycled rows, a photo removed during its upload and payload types the
 * adapter does not map.
 */
package com.rendatra.kunpeng.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.taskdetail.ImageGalleryActivity
import com.rendatra.kunpeng.buz.taskdetail.imageresp.CameraActivity
import com.rendatra.kunpeng.buz.taskdetail.imageresp.ImageListAdapter
import com.rendatra.kunpeng.buz.taskdetail.imageresp.ImageRespViewHolder
import com.rendatra.kunpeng.buz.taskdetail.video.VideoViewHolder
import com.rendatra.kunpeng.buz.train.ContentAdapter
import com.rendatra.kunpeng.buz.train.ContentListActivity
import com.rendatra.kunpeng.buz.train.PracticeViewModel
import com.rendatra.kunpeng.buz.taskdetail.EmptyViewHolder
import com.rendatra.kunpeng.rpc.calendar.dto.ItemImageContentPayload
import com.rendatra.kunpeng.rpc.content.dto.OneOptionContentPayload
import com.rendatra.kunpeng.rpc.content.dto.PracticeContentPayload
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.buz.train.CourseContentListActivity
import com.rendatra.kunpeng.buz.train.LocalImageItem
import com.rendatra.kunpeng.buz.train.TrainDetailActivity
import com.rendatra.kunpeng.rpc.calendar.dto.CalendarItem
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBean
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus.DONE
import com.rendatra.kunpeng.rpc.calendar.dto.TaskItemBeanContentStatus.UN_DONE
import com.rendatra.kunpeng.rpc.content.dto.ImagePayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.rpc.content.dto.SingleCheckListContentPayload
import com.rendatra.kunpeng.support.calendar.CalendarManager
import com.rendatra.kunpeng.support.oss.OssManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.net.URLDecoder
import java.time.Duration
import java.util.Base64
import java.util.Calendar

/**
 * J7-J10: the train item ci-100 as the schedule opens it (TrainDetailActivity), its contents
 * (ContentListActivity) with save/submit, a student's course (CourseContentListActivity) and a
 * photo feedback (CameraActivity, ImageGalleryActivity), driven through their views.
 */
@RunWith(RobolectricTestRunner::class)
class TrainContentJobsTest {

    /**
     * Runs before every test: it attaches the backend first and then logs in, since image URLs
     * carry the logged-in user's watermark.
     */
    @Before
    fun attach() {
        TestBackend.attach()
        TestBackend.login()
    }

    /** Destroys the screens, ending their requests (disposed at ON_DESTROY) that a later login would send again. */
    @After
    fun close() = SeenOnScreen.closeAll()

    @Test
    fun trainDetailListsContentsAndShowsOneDoneAfterLearningIt() {
        // The controller is kept so the detail screen can be stopped and then restarted later in
        // the test.
        val controller = openDetail()
        val detail = controller.get()
        val rv = detail.mActivityTrainDetailBinding.rcvTaskDetail
        // The action bar title is the calendar item's name.
        assertEquals("门店陈列培训", detail.supportActionBar!!.title)
        // Reads the color of the ColorDrawable that paints a row's selection line.
        val lineColor = { position: Int -> (row(rv, position).findViewById<View>(R.id.v_selected_task_line)!!.background as ColorDrawable).color }
        // Row 0 uses the primary color; rows 1 to 4 are colored by their content type: practice,
        // lead, evaluate, evaluate.
        assertEquals(detail.getColor(R.color.colorPrimary), lineColor(0))
        assertEquals(listOf(R.color.color_practice, R.color.color_lead, R.color.color_evaluate, R.color.color_evaluate).map { detail.getColor(it) },
            (1..4).map(lineColor))
        // Each row shows its content name and the prompt for its type.
        assertEquals(listOf(listOf("陈列标准", "点击去学习"), listOf("陈列知识练习", "点击去练习"), listOf("开店检查清单", "点击去考核"),
            listOf("陈列自我评估", "点击去评估"), listOf("店长陈列考核", "点击去评估")), (0..4).map { texts(row(rv, it)) })

        // The detail screen is paused and stopped, as it would be with the content list covering
        // it.
        val learn = openContent(detail, 0)
        controller.pause().stop()
        val list = learn.mActivityTrainContentListBinding
        assertEquals(listOf("已学完", "返回"), texts(list.llOperator))
        assertEquals("李小明", list.tvStudentName.text.toString())
        // Images come through signed URLs carrying the watermark of the logged-in user.
        row(list.rcvContent, 3)
        row(list.rcvContent, 4)
        await { learn.mContentAdapter.imgCaches.size == 2 }
        // The expected watermark is the logged-in user's text in URL-safe Base64 without padding,
        // which the decoded URL must contain after "text_".
        val mark = Base64.getUrlEncoder().withoutPadding().encodeToString("猎鹰 张老师 13800000001".toByteArray())
        learn.mContentAdapter.imgCaches.forEach { (image, url) ->
            assertTrue(url, url.startsWith("${TestBackend.server.url()}/kunpeng-content/$image?") && "text_$mark," in URLDecoder.decode(url, "UTF-8"))
            // Bytes 1 to 3 of every PNG file are the ASCII letters "PNG", so this proves that the
            // signed URL serves the image itself.
            assertEquals("PNG", String(URL(url).readBytes(), 1, 3))
        }
        // Row 5 holds a video, and its signed source is set asynchronously.
        val video = (holder(list.rcvContent, 5) as VideoViewHolder).adapterVideoBinding.videoPlayer
        await { video.sourceUrl != null }
        assertTrue(video.sourceUrl, video.sourceUrl.startsWith("${TestBackend.server.url()}/kunpeng-content/content/display.mp4?"))
        // Row 6 is a text block; the test only checks that its text contains the phrase.
        assertTrue(texts(row(list.rcvContent, 6)).toString(), texts(row(list.rcvContent, 6)).any { "新品放在入口的黄金位置" in it })

        // Tapping 已学完 closes the screen and marks content 2001 done on the server.
        tap(list.llOperator, "已学完")
        await { learn.isFinishing }
        await { serverBean(2001).contentStatus == DONE }
        // Restarting the detail screen reloads it, so row 0 then shows 已完成.
        controller.restart().resume()
        await { texts(row(rv, 0)) == listOf("陈列标准", "已完成") }
        tap(detail.mActivityTrainDetailBinding.llOperator, "返回")
        assertTrue(detail.isFinishing)
    }

    @Test
    fun practiceSubmitNeedsEveryQuestionAnsweredThenMarksTheAnswers() {
        // Row 1 of the detail screen opens the practice content.
        val practice = openContent(openDetail().get(), 1)
        val list = practice.mActivityTrainContentListBinding
        assertEquals(listOf("提交", "保存并返回"), texts(list.llOperator))
        // Row 3 is the first question, and its options follow from row 4 on.
        assertEquals(listOf("1. 新品应陈列在哪里？（单选）"), texts(row(list.rcvContent, 3)))
        assertEquals(listOf("A", "入口黄金位置"), texts(row(list.rcvContent, 4)))
        // An option counts as selected when its tv_desc text is drawn in the primary color.
        val selected = { position: Int ->
            row(list.rcvContent, position).findViewById<TextView>(R.id.tv_desc)!!.currentTextColor == practice.getColor(R.color.colorPrimary)
        }
        // The first question takes a single choice: tapping row 5 after row 4 leaves only row 5
        // selected.
        row(list.rcvContent, 4).performClick()
        row(list.rcvContent, 5).performClick()
        assertEquals(listOf(false, true, false), (4..6).map(selected))

        // The second question has no answer yet, so submitting shows a message and leaves the
        // buttons as they were.
        tap(list.llOperator, "提交")
        settle()
        assertTrue(texts(practice.window.decorView).contains("当前有1题选择题未选择答案, 无法提交"))
        assertEquals(listOf("提交", "保存并返回"), texts(list.llOperator))

        // The second question allows several answers: rows 8 and 10 both stay selected.
        row(list.rcvContent, 8).performClick()
        row(list.rcvContent, 10).performClick()
        assertEquals(listOf(true, false, true), (8..10).map(selected))
        tap(list.llOperator, "提交")
        // Once every question has an answer, submitting marks content 2002 done on the server.
        await { serverBean(2002).contentStatus == DONE }
        settle()
        // The screen stays open, shows the marked answers, and keeps only 返回.
        assertFalse(practice.isFinishing)
        assertEquals(listOf("返回"), texts(list.llOperator))
        // For every option row: 漏选 means a right option was not chosen, 错误 means a wrong one was
        // chosen, 正确 means a right one was chosen, and an empty text means a wrong option left
        // unchosen.
        assertEquals(listOf("漏选", "错误", "", "正确", "漏选", "错误"),
            listOf(4, 5, 6, 8, 9, 10).map { row(list.rcvContent, it).findViewById<TextView>(R.id.tv_result)!!.text.toString() })
    }

    @Test
    fun saveAndBackSendsCheckStatesAndSelectedOptions() {
        // Row 4 opens the evaluation, which is content 2005 on the server.
        val evaluate = openContent(openDetail().get(), 4)
        val list = evaluate.mActivityTrainContentListBinding
        assertEquals(listOf("提交", "保存并返回"), texts(list.llOperator))
        assertEquals(listOf("橱窗整洁"), texts(row(list.rcvContent, 3)))
        // Tapping row 3 checks its point's checkbox.
        row(list.rcvContent, 3).performClick()
        assertTrue(row(list.rcvContent, 3).findViewById<CheckBox>(R.id.cb_task_checked)!!.isChecked)
        // Row 7 is the second option of the evaluation's question, as the options read back from
        // the server show.
        row(list.rcvContent, 7).performClick()

        // Saving sends the answers but leaves the content UN_DONE. The test then reads the saved
        // payloads as plain maps.
        tap(list.llOperator, "保存并返回")
        await { evaluate.isFinishing }
        val bean = serverBean(2005)
        assertEquals(UN_DONE, bean.contentStatus)
        val payloads = (bean.content!!["contentPayload"] as Map<*, *>)["payloads"] as List<*>
        // Only the first point was tapped, so it is the only one checked.
        assertEquals(listOf(true, false), ((payloads[0] as Map<*, *>)["points"] as List<*>).map { (it as Map<*, *>)["checked"] })
        val options = (((payloads[1] as Map<*, *>)["practices"] as List<*>)[0] as Map<*, *>)["options"] as List<*>
        assertEquals(listOf(false, true), options.map { (it as Map<*, *>)["userSelected"] })
    }

    @Test
    fun checkPointsKeepTheirOwnStateWhileTheListScrolls() {
        // 60 points, more than one screen holds, so scrolling recycles the rows.
        val points = List(60) { SingleCheckListContentPayload().apply { title = "检查项$it"; checked = false } }
        val rv = contentList(points, HashMap())
        row(rv, 1).performClick()
        // Rows leaving the top are recycled and bound again to the rows coming in below.
        rv.scrollBy(0, 100000)
        // Checking the state of the payload models shows that only point 1 was changed, whichever
        // rows were bound to the recycled views.
        assertEquals(List(60) { it == 1 }, points.map { it.checked })
    }

    @Test
    fun aNewPhotoRemovedWhileItUploadsLeavesOnlyTheStoredOnes() {
        // One stored image, already on the server.
        val stored = ImagePayload().apply { path = "content/display-1.png"; bucketName = "kunpeng-content" }
        val feedbacks = listOf(photoFeedback(arrayListOf(stored)), photoFeedback(arrayListOf()))
        // For each position, the adapter reads newly picked photos from the BehaviorSubject in
        // this map.
        val picked = HashMap<Int, BehaviorSubject<LocalMedia>>()
        val rv = contentList(feedbacks, picked)
        val file = File(rv.context.cacheDir, "new.png")
        // A small PNG on disk that both picks use.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // For each of the two feedbacks, the test picks the photo, finds the local item it added
        // to the grid, and removes that item.
        val added = (0..1).map { position ->
            val holder = holder(rv, position) as ImageRespViewHolder
            val grid = holder.itemView.findViewById<RecyclerView>(R.id.rcv_image)!!.adapter as ImageListAdapter
            // The LocalMedia sent on the subject turns into a LocalImageItem in the grid.
            picked[position]!!.onNext(LocalMedia().apply { path = file.path; width = 40; height = 30 })
            val photo = grid.dataList.single { it is LocalImageItem } as LocalImageItem
            // Its upload answers on the main looper, so the photo is removed before it is stored.
            holder.onRemoveItem(photo, grid.dataList.indexOf(photo))
            assertFalse(grid.dataList.any { it is LocalImageItem })
            photo
        }
        // Both uploads still finish after the removal.
        await { added.all { it.uploaded } }
        // Neither payload gains the removed photo: the first keeps only its stored image, and the
        // second stays empty.
        assertEquals(listOf(listOf(stored), listOf()), feedbacks.map { it.images })
    }

    @Test
    fun aDoneEvaluationCourseShowsItsResultAndOpensReadOnly() {
        val list = openContent(openDetail().get(), 0).mActivityTrainContentListBinding
        // Each course row shows its name and whether it is done. A done course that has answers
        // also shows how many were right and how many wrong.
        assertEquals(listOf("陈列实操", "已完成"), texts(row(list.rcvContent, 0)))
        assertEquals(listOf("陈列自评", "已完成", "正确：1", "错误：1"), texts(row(list.rcvContent, 1)))
        assertEquals(listOf("服务话术练习", "未完成"), texts(row(list.rcvContent, 2)))

        // Tapping the done course opens CourseContentListActivity with the course's name as its
        // title.
        val course = tapToOpen(row(list.rcvContent, 1), CourseContentListActivity::class.java).get()
        val content = course.mActivityTrainContentListBinding
        assertEquals("陈列自评", course.supportActionBar!!.title)
        // The course is done, so only 返回 is offered, and there is no submit.
        assertEquals(listOf("返回"), texts(content.llOperator))
        assertEquals(listOf("1. 新品应陈列在哪里？（单选）"), texts(row(content.rcvContent, 0)))
        // The answers are already marked, so the tap on row 2 does not change the result texts
        // read after it.
        row(content.rcvContent, 2).performClick()
        assertEquals(listOf("正确", "", "漏选", "错误"),
            listOf(1, 2, 4, 5).map { row(content.rcvContent, it).findViewById<TextView>(R.id.tv_result)!!.text.toString() })
        tap(content.llOperator, "返回")
        assertTrue(course.isFinishing)
    }

    /**
     * Row 4 is the evaluation; row 3's point is checked before the server goes away.
     */
    @Test
    fun aFailedSaveKeepsTheScreenAndTheAnswers() {
        val evaluate = openContent(openDetail().get(), 4)
        val list = evaluate.mActivityTrainContentListBinding
        row(list.rcvContent, 3).performClick()
        // The server down: nothing listens on the port.
        KunpengConfig.latest.set("host", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }, false)
        tap(list.llOperator, "保存并返回")
        // A failed save shows 保存失败, keeps the screen open and keeps the check.
        await { texts(evaluate.window.decorView).contains("保存失败") }
        assertFalse(evaluate.isFinishing)
        assertTrue(row(list.rcvContent, 3).findViewById<CheckBox>(R.id.cb_task_checked)!!.isChecked)
    }

    @Test
    fun aContentWithoutPayloadsOpensWithItsButtons() {
        val host = start(FragmentActivity::class.java, null).get()
        // contentPayload is present but empty, so there is nothing to list.
        val bean = TaskItemBean().apply { name = "空内容"; contentId = 1; contentStatus = UN_DONE; content = hashMapOf("contentPayload" to hashMapOf<String, Any>()) }
        val list = start(ContentListActivity::class.java, ContentListActivity.newIntent(host, bean, CalendarItem(), false, arrayListOf())).get()
        // With no payloads the adapter has no rows, but the buttons of a learn content still
        // appear.
        assertEquals(0, list.mContentAdapter.itemCount)
        assertEquals(listOf("已学完", "返回"), texts(list.mActivityTrainContentListBinding.llOperator))
    }

    @Test
    fun aPayloadOfAnUnmappedTypeGetsAnEmptyRowAndALastSavedAnswerCounts() {
        val host = start(FragmentActivity::class.java, null).get()
        // Observable.never() means no status ever reaches this adapter.
        val adapter = ContentAdapter(TaskItemBean(), Observable.never(), true, HashMap(), object : ContentAdapter.OnClickItemListener {
            override fun onClickItem(position: Int) {} })
        // ItemImageContentPayload has no view type of its own, so the adapter creates an
        // EmptyViewHolder for it.
        adapter.setDataAndNotifyDataSetChange(arrayListOf(ItemImageContentPayload()), HashMap())
        assertTrue(adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0)) is EmptyViewHolder)

        // Option a is the right answer but was not picked, and option b was picked. Only b is
        // reported, so being the answer does not count as being selected.
        val practice = PracticeContentPayload().apply { options = listOf(
            OneOptionContentPayload().apply { id = "a"; anwser = true }, OneOptionContentPayload().apply { id = "b"; userSelected = true }) }
        assertEquals(listOf("b"), PracticeViewModel(practice).selectedOptionIds)
    }

    /**
     * Native graphics give the bitmaps real pixels, which the gallery check and the server-side
     * decode both need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoFeedbackUploadsShowsRemovesAndIsSentWithTheDescription() {
        val detail = openDetail().get()
        // Row 3 of the detail screen opens the content whose row 6 is the photo feedback, content
        // 2004 on the server.
        val list = start(ContentListActivity::class.java, tapped(detail, row(detail.mActivityTrainDetailBinding.rcvTaskDetail, 3)))
        val binding = list.get().mActivityTrainContentListBinding
        val feedback = row(binding.rcvContent, 6)
        assertEquals("上传橱窗陈列照片", feedback.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val grid = feedback.findViewById<RecyclerView>(R.id.rcv_image)!!
        // Two photos are added, one after the other, through the camera screen.
        repeat(2) { addPhoto(list, grid) }

        feedback.findViewById<EditText>(R.id.et_input)!!.setText("橱窗已按标准陈列")
        // Tapping the first photo opens the gallery, starting on page 0.
        val gallery = tapToOpen(grid.getChildAt(0), ImageGalleryActivity::class.java).get()
        val pages = gallery.findViewById<ViewPager>(R.id.vp_images)!!
        val dots = gallery.findViewById<ViewGroup>(R.id.indicator)!!
        // A dot is selected when its drawable shares constantState with ic_selected_indicator.
        val selectedDot = { (0 until dots.childCount).map { (dots.getChildAt(it) as ImageView).drawable.constantState ==
            gallery.getDrawable(R.drawable.ic_selected_indicator)!!.constantState } }
        assertEquals(2, pages.adapter!!.count)
        assertEquals(listOf(true, false), selectedDot())
        // Each page loads its own freshly added photo from the copy that crossed the Parcel.
        val shows = { page: Int -> (pages.getChildAt(page) as ImageView).drawable?.toBitmap(1, 1)?.getPixel(0, 0) }
        // The grid starts with only "+", so the first photo was added when count was 1 and painted
        // rgb(200, 60, 40), and the second when count was 2, rgb(200, 120, 40).
        await { shows(0) == photoColor(1) && shows(1) == photoColor(2) }
        pages.currentItem = 1
        assertEquals(listOf(false, true), selectedDot())
        // Tapping a page closes the gallery.
        pages.getChildAt(1).performClick()
        settle()
        assertTrue(gallery.isFinishing)

        // Removes the second photo. One photo and "+" are left, so the grid has two children.
        grid.getChildAt(1).findViewById<View>(R.id.iv_remove)!!.performClick()
        settle()
        assertEquals(2, grid.childCount)
        // Saving sends the description and the remaining image. The photo feedback is payload 1 in
        // the saved content.
        tap(binding.llOperator, "保存并返回")
        await { list.get().isFinishing }
        val photo = ((serverBean(2004).content!!["contentPayload"] as Map<*, *>)["payloads"] as List<*>)[1] as Map<*, *>
        assertEquals("橱窗已按标准陈列", photo["description"])
        val images = photo["images"] as List<*>
        assertEquals(1, images.size)
        val path = (images[0] as Map<*, *>)["path"] as String
        // The stored path sits under the content's own feedback folder.
        assertTrue(path, path.startsWith("org/501/feedbacks/2004/payloads/p-2004-photo/"))
        // The server holds the compressed photo: a JPEG with its shorter side halved to 1050.
        var url: String? = null
        // Signs the stored path for the bucket, so the file can be fetched back.
        OssManager.manager.getPath(path, "falcon-content-video").take(1).subscribe { url = it }
        await { url != null }
        val stored = BitmapFactory.decodeStream(URL(url).openStream())
        assertEquals(listOf(1200, 1050), listOf(stored.width, stored.height))
    }

    /** Taps "+", lets CameraActivity receive PictureSelector's result for a new photo, and waits for its upload. */
    private fun addPhoto(list: ActivityController<ContentListActivity>, grid: RecyclerView) {
        // "+" is always the last cell, so count is the number of photos plus one.
        val count = grid.childCount
        // Tapping "+" opens CameraActivity. The content list is paused and stopped, as it would be
        // while covered.
        val camera = tapToOpen(grid.getChildAt(count - 1), CameraActivity::class.java)
        list.pause().stop()
        // CameraActivity asks PictureSelector for a photo, and the test checks which screen it
        // asked for.
        val picker = shadowOf(camera.get()).nextStartedActivityForResult
        assertEquals(PictureCustomCameraActivity::class.java.name, picker.intent.component!!.className)
        val file = File(camera.get().cacheDir, "photo$count.png")
        // Each photo is a 2400 by 2100 PNG in a color set by count, so the gallery can tell the
        // pages apart.
        Bitmap.createBitmap(2400, 2100, Bitmap.Config.ARGB_8888).apply { eraseColor(photoColor(count)) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val media = LocalMedia().apply { path = file.path; width = 2400; height = 2100; mimeType = "image/png" }
        // Hands CameraActivity the picker's result, which makes it finish.
        shadowOf(camera.get()).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertTrue(camera.get().isFinishing)
        list.restart().resume()
        // The wait is allowed 20 s for the upload. It ends when the grid has one more cell and the
        // new photo, just before "+", has hidden its loading view.
        await(20) { grid.childCount == count + 1 && grid.getChildAt(count - 1).findViewById<View>(R.id.iv_loading)!!.visibility == View.GONE }
        Thread.sleep(800) // PictureSelector ignores a second open within 800 ms as a double tap.
    }

    /**
     * For example, count 1 gives rgb(200, 60, 40), and count 2 gives rgb(200, 120, 40).
     */
    private fun photoColor(count: Int) = Color.rgb(200, 60 * count, 40)

    /**
     * A photo feedback with the given stored images and an empty description.
     */
    private fun photoFeedback(stored: ArrayList<ImagePayload>) =
        ImageRespContentPayload().apply { title = "上传照片"; description = ""; bucketName = "kunpeng-content"; images = stored }

    /** [payloads] as the content list's adapter shows them, on a screen of their own. */
    private fun contentList(payloads: List<ItemContentPayload>, picked: HashMap<Int, BehaviorSubject<LocalMedia>>): RecyclerView {
        // A bare host screen whose only content is the RecyclerView with the adapter.
        val host = start(FragmentActivity::class.java, null).get()
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(rv)
        // Observable.just(UN_DONE) gives the adapter a status that is not done. picked supplies
        // the photos for each position.
        rv.adapter = ContentAdapter(TaskItemBean(), Observable.just(UN_DONE), false, picked, object : ContentAdapter.OnClickItemListener {
            override fun onClickItem(position: Int) {}
        }).apply { setDataAndNotifyDataSetChange(ArrayList(payloads), HashMap()) }
        // Settles so the first rows are laid out before the test uses them.
        settle()
        return rv
    }

    /** ci-100 as CalendarManager delivers it for today, opened as the schedule opens it. */
    private fun openDetail(): ActivityController<TrainDetailActivity> {
        // The yyyyMMdd day key built with arithmetic: MONTH counts from zero, so it is offset by
        // one. For example, the third of May in year Y gives Y*10000 + 503.
        val today = Calendar.getInstance()
        val dimDateId = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH)
        // Asks for today's data, then waits for ci-100 to appear among that day's items.
        CalendarManager.getInstance().load(today.time)
        var item: CalendarItem? = null
        await { item = CalendarManager.getInstance().getByDimDateId(dimDateId).value?.find { it.id == "ci-100" }; item != null }
        val host = start(FragmentActivity::class.java, null).get()
        val detail = start(TrainDetailActivity::class.java, TrainDetailActivity.newIntent(host, item!!, false))
        // The detail screen is ready once its five content rows are in the adapter.
        await { detail.get().mActivityTrainDetailBinding.rcvTaskDetail.adapter!!.itemCount == 5 }
        return detail
    }

    private fun openContent(detail: TrainDetailActivity, position: Int): ContentListActivity =
        tapToOpen(row(detail.mActivityTrainDetailBinding.rcvTaskDetail, position), ContentListActivity::class.java).get()

    /** Taps the view and starts the screen that the tap asked for. */
    private fun <T : Activity> tapToOpen(view: View, screen: Class<T>): ActivityController<T> {
        // The view's context must be the Activity whose shadow records the intent.
        val intent = tapped(view.context as Activity, view)
        assertEquals(screen.name, intent.component!!.className)
        return start(screen, intent)
    }

    /** Starts the screen as Android does, from its intent after it crossed a Parcel. */
    private fun <T : Activity> start(screen: Class<T>, intent: Intent?) =
        Robolectric.buildActivity(screen, intent?.let(SeenOnScreen::parcelled)).also { SeenOnScreen.open(it) }

    /**
     * The intent the tap started, or null if the tap started nothing.
     */
    private fun tapped(activity: Activity, view: View) = view.performClick().let { shadowOf(activity).nextStartedActivity }

    /**
     * Every child of the bar is treated as a TextView. single() throws unless exactly one of them
     * reads text.
     */
    private fun tap(bar: ViewGroup, text: String) =
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { (it as TextView).text == text }.performClick()

    /** The content bean of ci-100 as the server now holds it, read through the app's detail request. */
    private fun serverBean(contentId: Long): TaskItemBean {
        var item: CalendarItem? = null
        // loadPayload requests ci-100 again, so the test sees what the server holds now and not a
        // cached copy.
        CalendarManager.getInstance().loadPayload(CalendarItem().apply { id = "ci-100" }).take(1).subscribe { item = it }
        await { item != null }
        // Both contents and feedback contents are searched. single() fails if the id is missing or
        // appears more than once.
        return (item!!.contentPayload!!.contents!! + item!!.contentPayload!!.feedbackContents!!).single { it.contentId == contentId }
    }

    /**
     * Only the looper's clock moves; no real time passes.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Idles the main looper with its clock running (layout passes, animations) until the condition holds. */
    private fun await(seconds: Int = 10, condition: () -> Boolean) =
        TestBackend.await(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /**
     * Scrolls the position into view and settles before looking it up, so rows that are off screen
     * can still be read.
     */
    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        rv.scrollToPosition(position)
        settle()
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    private fun row(rv: RecyclerView, position: Int) = holder(rv, position).itemView

    /**
     * Unlike the other texts helpers here, this one also drops texts made only of spaces.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }
}
