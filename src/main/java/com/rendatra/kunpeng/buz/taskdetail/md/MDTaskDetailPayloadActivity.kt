/*
 * Shows one task-detail payload full screen, passed in through the intent extras. newIntent stores
 * the payload under the PAYLOAD key. onCreate inflates the layout and builds a Markwon renderer
 * with table and Glide image plugins. It then titles the toolbar from the payload and renders the
 * payload's markdown into tvContent.
 */
package com.rendatra.kunpeng.buz.taskdetail.md

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.MDTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityMdPayloadBinding
import com.rendatra.kunpeng.support.mdPlugin.GlideImagesPlugin
import com.rendatra.kunpeng.support.mdPlugin.tables.TablePlugin
import io.noties.markwon.Markwon

class MDTaskDetailPayloadActivity : BaseActivity() {

	lateinit var mActivityMDPayloadBinding: ActivityMdPayloadBinding

	lateinit var mMarkwon: Markwon

	companion object {
		const val PAYLOAD: String = "PAYLOAD"

		/**
		 * The payload goes in as a Serializable extra, and both initToolbar and initData read it
		 * back under the same PAYLOAD key.
		 */
		fun newIntent(activity: FragmentActivity?, taskDetailPayLoad: TaskDetailPayload): Intent {
			val intent = Intent(activity, MDTaskDetailPayloadActivity::class.java)
			val args = Bundle()
			args.putSerializable(PAYLOAD, taskDetailPayLoad)
			intent.putExtras(args)

			return intent
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mActivityMDPayloadBinding = DataBindingUtil.setContentView(this, R.layout.activity_md_payload)

		// The order matters: mMarkwon is lateinit and is first set here, so initData must run
		// after this or it throws UninitializedPropertyAccessException.
		initRichText()
		initToolbar()
		initView()
		initData()
	}


	private fun initToolbar() {
		// An intent started without the PAYLOAD extra makes this cast throw, because null cannot
		// be cast to the non-null type.
		var payload: TaskDetailPayload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
		//标题
		val toolbar: Toolbar = mActivityMDPayloadBinding.iToolbar.toolbar
		setSupportActionBar(toolbar)
		supportActionBar?.title = payload.title
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)

	}

	private fun initRichText() {
		val context = this@MDTaskDetailPayloadActivity
		mMarkwon = Markwon.builder(context)
				.usePlugin(TablePlugin.create(context))
				.usePlugin(GlideImagesPlugin.create(Glide.with(this)))
				.build()
	}

	private fun initView() {
	}

	private fun initData() {
		var payload: TaskDetailPayload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
		// Any other payload type leaves tvContent unrendered. A null richText throws through !!,
		// and trimIndent strips shared leading indentation so indented text is not read as code
		// blocks.
		if(payload is MDTaskDetailPayload) {
			mMarkwon.setMarkdown(
					mActivityMDPayloadBinding.tvContent,
					payload.richText!!.trimIndent()
			)
		}

	}

}
