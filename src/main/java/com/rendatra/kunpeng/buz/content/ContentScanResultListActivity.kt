/*
 * Lists the Content items found for a scanned code, which arrive through intent extras together
 * with the code. newIntent packs the code and the list into a Bundle. onCreate unpacks them before
 * any setup step, because the toolbar title, the adapter and the analytics call all read them. The
 * list is shown in a RecyclerView through TaskDetailAdapter, and this activity receives its item
 * clicks. Tapping a Content opens ContentScanResultActivity for that item.
 */
package com.rendatra.kunpeng.buz.content

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.taskdetail.TaskDetailAdapter
import com.rendatra.kunpeng.databinding.ActivityScanResultListBinding
import com.rendatra.kunpeng.rpc.content.dto.Content

class ContentScanResultListActivity : BaseActivity(), TaskDetailAdapter.OnClickItemListener {

    companion object {
        const val CODE = "CODE"
        const val CONTENT = "CONTENT"

        /**
         * Builds the only shape of intent onCreate accepts: the code under CODE and the list as a
         * Serializable under CONTENT.
         */
        fun newIntent(activity: FragmentActivity, code: String, contents: ArrayList<Content>): Intent {
            return Intent(activity, ContentScanResultListActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString(CODE, code)
                    putSerializable(CONTENT, contents)
                })
            }
        }
    }

    private lateinit var mActivityScanResultListBinding: ActivityScanResultListBinding
    lateinit var taskDetailAdapter: TaskDetailAdapter<Content>
    lateinit var contents: ArrayList<Content>
    lateinit var code: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityScanResultListBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result_list)
        contents = intent.getSerializableExtra(CONTENT) as ArrayList<Content>
        // Throws NullPointerException if the CODE extra is missing.
        code = intent.getStringExtra(CODE)!!
        // These run after both extras are read, because the steps access the lateinit code and
        // contents, which would throw if still unset.
        initToolbar()
        initView()
        initObserve()
        initData()
    }

    private fun initObserve() {
        mActivityScanResultListBinding.tvClose.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        taskDetailAdapter = TaskDetailAdapter(contents, this)
        mActivityScanResultListBinding.rcvContent.layoutManager = LinearLayoutManager(this)
        mActivityScanResultListBinding.rcvContent.adapter = taskDetailAdapter
    }

    private fun initData() {

    }

    private fun initToolbar() {
        val toolbar: Toolbar = mActivityScanResultListBinding.iToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = code
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page hit is tagged again each time the screen returns to
        // the foreground.
        val pageHitHelper = MANServiceProvider.getService().getMANPageHitHelper()
        val pageProperties: MutableMap<String, String?> = mutableMapOf()
        pageProperties["id"] = code
        pageHitHelper.updatePageProperties(pageProperties)
    }

    override fun onClickItem(payload: Any) {
        // Any payload that is not a Content is ignored.
        when (payload) {
            is Content -> {
                startActivity(ContentScanResultActivity.newIntent(this, payload))
            }
        }
    }
}
