/*
 * Shows a task detail payload on a text screen. newIntent stores the TaskDetailPayload as a
 * serializable extra under PAYLOAD, and onCreate binds the layout before initToolbar reads that
 * extra back to set the toolbar title and enable the up button.
 */
package com.rendatra.kunpeng.buz.taskdetail.text

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityTextPayloadBinding

class TextTaskDetailPayloadActivity : BaseActivity() {
    lateinit var mActivityTextPayloadBinding: ActivityTextPayloadBinding

    companion object {
        const val PAYLOAD = "PAYLOAD"
        /**
         * The same PAYLOAD key must be used when reading the extra in initToolbar, or the lookup
         * returns null.
         */
        fun newIntent(activity: FragmentActivity?, taskDetailPayLoad: TaskDetailPayload): Intent {
            val intent = Intent(activity, TextTaskDetailPayloadActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, taskDetailPayLoad)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned first, because initToolbar takes the toolbar from it.
        mActivityTextPayloadBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_text_payload)
        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        // The cast throws if the extra is missing or is not a TaskDetailPayload.
        val payload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        val toolBar = mActivityTextPayloadBinding.iToolbar.toolbar
        setSupportActionBar(toolBar)
        supportActionBar?.title = payload.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {

    }

    private fun initData() {

    }
}
