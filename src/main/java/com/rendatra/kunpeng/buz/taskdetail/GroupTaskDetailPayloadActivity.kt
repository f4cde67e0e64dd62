/*
 * Shows one group task passed in as a serialized TaskDetail extra. The toolbar takes the task
 * name, the header shows the group payload's title and description, and a RecyclerView lists its
 * sub-task details through TaskDetailAdapter. The activity is itself the adapter's click listener,
 * so a tapped row comes back to onClickItem, which opens a separate detail screen chosen by the
 * payload's content type. onCreate must set the data-binding content view before initToolbar and
 * initView, because both read views from that binding, and each of them reads the TASK extra again
 * on its own.
 */
package com.rendatra.kunpeng.buz.taskdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.ContentType
import com.rendatra.kunpeng.buz.schedule.GroupTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.TaskDetail
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.buz.taskdetail.audio.AudioTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.checklist.CheckListTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.html.HtmlTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.images.ImagesTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.md.MDTaskDetailPayloadActivity
import com.rendatra.kunpeng.buz.taskdetail.video.VideoTaskDetailPayloadActivity
import com.rendatra.kunpeng.databinding.ActivityGroupTaskDetailPayloadBinding
import com.netease.nim.uikit.api.NimUIKit

class GroupTaskDetailPayloadActivity : BaseActivity(), TaskDetailAdapter.OnClickItemListener {

    companion object {
        /**
         * Extras key that newIntent writes the TaskDetail under and that initToolbar and initView
         * read it back from.
         */
        const val TASK = "TASK"

        /**
         * The TaskDetail travels through a Bundle as a Serializable, so the receiving activity
         * gets its own deserialized instance rather than the caller's object.
         */
        fun newIntent(activity: FragmentActivity?, taskDetail: TaskDetail): Intent {
            val intent = Intent(activity, GroupTaskDetailPayloadActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(TASK, taskDetail)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Its instance is bound into the layout's eventListener variable, so click bindings in the
     * layout can call its methods.
     */
    open inner class EventListener {
        fun toContactHelper(view: View) {
            // Starts a NimUIKit peer-to-peer chat session, with the enclosing activity as the
            // launching context.
            NimUIKit.startP2PSession(this@GroupTaskDetailPayloadActivity, "")
        }
    }

    lateinit var mActivityGroupTaskDetailPayloadBinding: ActivityGroupTaskDetailPayloadBinding

    lateinit var mEventListener: EventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates and attaches the layout; it must run before any other step touches the
        // binding's views.
        mActivityGroupTaskDetailPayloadBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_group_task_detail_payload)
        mEventListener = EventListener()
        mActivityGroupTaskDetailPayloadBinding.eventListener = mEventListener
        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        // Casting to the non-null TaskDetail type throws if the intent has no TASK extra, so this
        // screen has to be launched through newIntent.
        val taskDetail = intent.getSerializableExtra(TASK) as TaskDetail
        setSupportActionBar(mActivityGroupTaskDetailPayloadBinding.iToolbar.toolbar)
        supportActionBar?.title = taskDetail.name
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {
        val taskDetail = intent.getSerializableExtra(TASK) as TaskDetail
        // Only a group payload fills the header and the list; with any other payload type the
        // title, description and list stay empty.
        if (taskDetail.payload is GroupTaskDetailPayload) {
            val groupTaskDetailPayload = taskDetail.payload as GroupTaskDetailPayload
            mActivityGroupTaskDetailPayloadBinding.tvTaskName.text =
                groupTaskDetailPayload.title
            mActivityGroupTaskDetailPayloadBinding.tvTaskDetail.text =
                groupTaskDetailPayload.description
            // When subTaskDetails is null the adapter is null too, so the RecyclerView gets no
            // adapter and shows no rows.
            val adapter: TaskDetailAdapter<*>? =
                groupTaskDetailPayload.subTaskDetails?.let {
                    TaskDetailAdapter(
                        it,
                        this
                    )
                }
            mActivityGroupTaskDetailPayloadBinding.rcvTaskDetail.layoutManager =
                LinearLayoutManager(this)
            mActivityGroupTaskDetailPayloadBinding.rcvTaskDetail.adapter = adapter
        }
    }

    /**
     * Called by TaskDetailAdapter with the tapped row's item; items that are not a
     * TaskDetailPayload are ignored.
     */
    override fun onClickItem(payload: Any) {
        if (payload is TaskDetailPayload) {
            // Each content type opens its own viewer activity, which gets the payload through that
            // activity's newIntent; a content type with no branch falls to else, so tapping it
            // opens nothing.
            when (payload.contentType) {
                ContentType.md -> {
                    startActivity(
                        MDTaskDetailPayloadActivity.newIntent(this, payload)
                    )
                }
                ContentType.images -> {
                    startActivity(
                        ImagesTaskDetailPayloadActivity.newIntent(this, payload)
                    )
                }
                ContentType.checklist -> {
                    startActivity(
                        CheckListTaskDetailPayloadActivity.newIntent(this, payload)
                    )
                }
                ContentType.audio -> {
                    startActivity(
                        AudioTaskDetailPayloadActivity.newIntent(this, payload)
                    )
                }
                ContentType.video -> {
                    startActivity(
                        VideoTaskDetailPayloadActivity.newIntent(this, payload)
                    )
                }
                ContentType.html -> {
                    startActivity(
                        HtmlTaskDetailPayloadActivity.newIntent(this, payload)
                    )
                }
                else -> {}
            }
        }
    }

    private fun initData() {

    }
}
