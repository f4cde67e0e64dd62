/*
 * Shows a checklist task's checkpoints as a list under a toolbar titled with the task. newIntent
 * packs the payload as a Serializable extra under PAYLOAD, and onCreate inflates the binding
 * before initToolbar and initData each read that extra back. Only a checklist payload fills the
 * list.
 */
package com.rendatra.kunpeng.buz.taskdetail.checklist

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.CheckListTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityCheckListPayloadBinding

class CheckListTaskDetailPayloadActivity : BaseActivity() {
    lateinit var mActivityCheckListBinding: ActivityCheckListPayloadBinding

    companion object {
        const val PAYLOAD = "PAYLOAD"

        fun newIntent(activity: FragmentActivity?, taskDetailPayLoad: TaskDetailPayload): Intent {
            val intent = Intent(activity, CheckListTaskDetailPayloadActivity::class.java)
            val bundle = Bundle().apply {
                putSerializable(PAYLOAD, taskDetailPayLoad)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the init calls, since they read this lateinit binding and would throw
        // if it were unset.
        mActivityCheckListBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_list_payload)

        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        // Needs the extra set by newIntent, because a missing extra makes this non-null cast
        // throw.
        val taskDetailPayLoad = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        val toolbar = mActivityCheckListBinding.iToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = taskDetailPayLoad.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initData() {
        val taskDetailPayLoad = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload

        // Any other payload subtype leaves the list with no layout manager or adapter.
        if (taskDetailPayLoad is CheckListTaskDetailPayload) {
            // Null checkpoints yield a null adapter, so the list stays empty.
            val adapter = taskDetailPayLoad.checkpoints?.let {
                CheckListAdapter(it, null)
            }
            mActivityCheckListBinding.rcvTaskList.layoutManager = LinearLayoutManager(this)
            mActivityCheckListBinding.rcvTaskList.adapter = adapter
        }
    }

    private fun initView() {

    }
}
