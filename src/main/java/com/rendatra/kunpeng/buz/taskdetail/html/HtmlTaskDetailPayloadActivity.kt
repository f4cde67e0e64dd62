/*
 * Shows an HTML task detail in an embedded AgentWeb view under a toolbar titled from the payload.
 * newIntent stores a TaskDetailPayload as a serializable extra under PAYLOAD. onCreate sets the
 * layout and then runs initToolbar and initData, each of which reads that extra back, so it must
 * be present. Only an HTMLTaskDetailPayload with a non-null url creates mAgentWeb. The lifecycle
 * overrides forward resume, pause and destroy to it only once it exists.
 */
package com.rendatra.kunpeng.buz.taskdetail.html

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.HTMLTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityHtmlPayloadBinding
import com.just.agentweb.AgentWeb
import java.net.URL

class HtmlTaskDetailPayloadActivity : BaseActivity() {
    lateinit var mActivityHtmlPayloadBinding: ActivityHtmlPayloadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityHtmlPayloadBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_html_payload)
        // setContentView must run first because both init steps read the binding.
        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        // Casting a missing extra to the non-null TaskDetailPayload type throws, so the activity
        // must be started with the PAYLOAD extra.
        val taskDetailPayLoad: TaskDetailPayload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        val toolbar: Toolbar = mActivityHtmlPayloadBinding.iToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = taskDetailPayLoad.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Stays uninitialised unless initData finds a url, which is why the lifecycle overrides check
     * isInitialized.
     */
    lateinit var mAgentWeb: AgentWeb
    private fun initData() {
        val taskDetailPayLoad: TaskDetailPayload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        // Any other TaskDetailPayload subtype shows only the toolbar with its title.
        if (taskDetailPayLoad is HTMLTaskDetailPayload) {
            val url: URL? = taskDetailPayLoad.url
            // A null url creates no web view, leaving the area under the toolbar empty.
            if (null != url) {
                // The web view is attached to the root ConstraintLayout filling it completely.
                mAgentWeb =
                    AgentWeb.with(this)
                        .setAgentWebParent(
                            mActivityHtmlPayloadBinding.root as ConstraintLayout,
                            ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go(url.toString())
            }
        }
    }

    override fun onResume() {
        // A payload with no url leaves mAgentWeb unset, so there is no web view to resume.
        if (::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        // The web view is paused before the activity's own pause handling runs.
        if (::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity tears down.
        if (::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    private fun initView() {}

    companion object {
        const val PAYLOAD = "PAYLOAD"

        fun newIntent(
            activity: FragmentActivity?,
            taskDetailPayLoad: TaskDetailPayload
        ): Intent {
            val intent = Intent(activity, HtmlTaskDetailPayloadActivity::class.java)
            val bundle = Bundle()
            // This key matches the one initToolbar and initData read with getSerializableExtra.
            bundle.putSerializable(PAYLOAD, taskDetailPayLoad)
            intent.putExtras(bundle)
            return intent
        }
    }
}
