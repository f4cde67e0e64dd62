/*
 * Shows a task detail payload's images in a vertical list. newIntent stores the payload as a
 * Serializable extra under PAYLOAD. onCreate binds the layout, then initToolbar and initData each
 * read that extra back, so starting this activity without it makes the cast throw.
 */
package com.rendatra.kunpeng.buz.taskdetail.images

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.ImagesPayload
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityImagesPayloadBinding

class ImagesTaskDetailPayloadActivity : BaseActivity() {

    lateinit var mActivityImagesPayloadBinding: ActivityImagesPayloadBinding

    companion object {
        const val PAYLOAD = "PAYLOAD"
        fun newIntent(activity: FragmentActivity?, taskDetailPayLoad: TaskDetailPayload): Intent {
            val intent = Intent(activity, ImagesTaskDetailPayloadActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, taskDetailPayLoad)
            intent.putExtras(bundle)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, since initToolbar and initData both use mActivityImagesPayloadBinding.
        mActivityImagesPayloadBinding = DataBindingUtil.setContentView(this, R.layout.activity_images_payload)

        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        val payload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        val toolBar = mActivityImagesPayloadBinding.iToolbar.toolbar
        setSupportActionBar(toolBar)
        // The toolbar title comes from the payload, and an up arrow is shown.
        supportActionBar?.title = payload.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }


    private fun initView() {
    }

    private fun initData() {

        val payload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload

        // Other payload types leave the list without an adapter, so it stays empty.
        if (payload is ImagesPayload) {

            // adapter is null when images is null, which also leaves the list empty.
            val adapter = payload.images?.let { ImagesAdapter(payload, null) }

            with(mActivityImagesPayloadBinding.rcvImages) {
                layoutManager = LinearLayoutManager(this@ImagesTaskDetailPayloadActivity)
            }

            mActivityImagesPayloadBinding.rcvImages.adapter = adapter
        }

    }
}
