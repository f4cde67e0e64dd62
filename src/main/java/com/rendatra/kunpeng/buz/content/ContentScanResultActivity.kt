/*
 * Shows a scanned Content, received as an intent extra, as a vertical list with one row per image,
 * video or markdown entry, and puts a bar of equal-width buttons along the bottom. onCreate runs
 * its steps in a set order: it inflates the binding, reads the Content, sets up the toolbar,
 * builds the adapter, subscribes to the button stream and then fills the list. initItemPayloads
 * turns the server's list of payload maps into typed items and hands them to
 * ContentScanResultAdapter. The button names travel through the btns subject to buildButtons. The
 * subject replays its latest list, so the buttons emitted in initView still reach the subscriber
 * that initObserve adds afterwards.
 */
package com.rendatra.kunpeng.buz.content

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.sdk.android.man.MANServiceProvider
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.databinding.ActivityScanResultBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.ItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemImageContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemMarkdownContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemVideoContentPayload
import com.rendatra.kunpeng.rpc.content.dto.Content
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList
import java.util.HashMap

class ContentScanResultActivity : BaseActivity(), ContentScanResultAdapter.OnClickItemListener {

    // 事件流
    var btns = BehaviorSubject.create<List<String>>()

    private lateinit var mActivityScanResultBinding: ActivityScanResultBinding

    private lateinit var mContentScanResultAdapter: ContentScanResultAdapter

    private lateinit var mContent: Content

    /**
     * Filled only by initItemPayloads. The adapter receives this same list instance.
     */
    private val itemPayloads: ArrayList<ItemContentPayload> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityScanResultBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result)
        // Reads the extra stored by newIntent under CONTENT. The cast throws if the extra is
        // missing or is not a Content.
        mContent = intent.getSerializableExtra(CONTENT) as Content
        initToolbar()
        initView()
        initObserve()
        // Must run after initView, because the adapter is lateinit and is only assigned there.
        initData()
    }

    private fun initData() {
        initItemPayloads()
        mContentScanResultAdapter.setDataAndNotifyDataSetChange(itemPayloads)
    }

    @SuppressLint("CheckResult")
    private fun initObserve() {
        // The subscription is disposed when the activity reaches ON_DESTROY. Any error is only
        // logged.
        btns.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                buildButtons(it)
            }) { throwable -> Logger.w("ContentScanResultActivity [initObserve] error: ${throwable.message}") }
    }

    private fun initView() {
        mContentScanResultAdapter = ContentScanResultAdapter(mContent, this)
        mActivityScanResultBinding.rcvContent.layoutManager = LinearLayoutManager(this)
        mActivityScanResultBinding.rcvContent.adapter = mContentScanResultAdapter

        // Emitted before initObserve subscribes. BehaviorSubject keeps this list and delivers it
        // once the subscription is made.
        btns.onNext(arrayListOf("btn-finish"))
    }

    companion object {

        const val CONTENT = "CONTENT"
        /**
         * Builds the launch intent for this activity, with the Content put under CONTENT in a
         * Bundle so that onCreate can read it back.
         */
        fun newIntent(activity: FragmentActivity?, content: Content): Intent {
            val intent = Intent(activity, ContentScanResultActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(CONTENT, content)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the content id as a page property each time the page resumes.
        val args = mutableMapOf<String, String>(
            Pair("id", mContent.id.toString())
        )
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(args)
    }

    /**
     * Makes one TextView per name. Only "btn-finish" gets a label and a click action, which closes
     * the activity. Any other name still adds a view, but it has no text and no listener.
     */
    private fun buildButtons(buttons: List<String>)
    {
        for (btn in buttons) {
            val operateView = TextView(this)
            operateView.setTextColor(resources.getColor(R.color.colorPrimary))
            operateView.setTextSize(15f)
            operateView.gravity = Gravity.CENTER
            when (btn) {
                "btn-finish" -> {
                    operateView.text = "关闭"
                    operateView.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                finish()
                            }
                        }
                    )
                }
            }
            // A width of 0 with weight 1 splits the bar evenly. For example, two buttons would
            // each take half of the width.
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1.0f
            operateView.layoutParams = layoutParams
            mActivityScanResultBinding.llOperator.addView(operateView)
        }
    }

    /**
     * Flattens the "payloads" list into one list item per image, video or markdown entry, in
     * server order. No payload map or no "payloads" entry gives no items.
     */
    private fun initItemPayloads() {
        // Expects "payloads" to be a list of maps. If the value has another type, the cast throws
        // a ClassCastException. A null map or a missing entry adds nothing.
        val itemPolymorphicPayload =
            mContent.contentPayload?.get("payloads") as ArrayList<*>?
        itemPolymorphicPayload?.forEach { item ->
            val payloadMap = item as HashMap<*, *>
            // Each map's "@class" value is matched by substring, and entries that match none of
            // the three types are skipped. A map without "@class" makes this cast throw.
            val clz = payloadMap["@class"] as String
            when {
                clz.contains("ImagesContentPayload") -> {
                    // Turns the map into a JSON tree and then reads it back, which maps its keys
                    // onto the DTO fields. One images payload becomes one row per URL. For
                    // example, three URLs give three items that all share the same bucketName.
                    val itemImageContentPayload =
                        Gson().fromJson(Gson().toJsonTree(payloadMap), ItemImageContentPayload::class.java)
                    (itemImageContentPayload.images
                        ?: emptyArray())
                        .forEach { imageUrl ->
                            itemPayloads.add(
                                SingleItemImageContentPayload().apply {
                                    bucketName = itemImageContentPayload.bucketName
                                    image = imageUrl
                                }
                            )
                        }
                }
                clz.contains("VideoContentPayload") -> {
                    // Video and markdown payloads each become exactly one row.
                    val itemVideoContentPayload = Gson().fromJson(
                        Gson().toJsonTree(payloadMap),
                        SingleItemVideoContentPayload::class.java
                    )
                    itemPayloads.add(itemVideoContentPayload)
                }
                clz.contains("MarkDownContentPayload") -> {
                    val itemMDContentPayload = Gson().fromJson(
                        Gson().toJsonTree(payloadMap),
                        SingleItemMarkdownContentPayload::class.java
                    )
                    itemPayloads.add(itemMDContentPayload)
                }
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(mActivityScanResultBinding.iToolbar.toolbar)
        val supportActionBar = supportActionBar
        // The toolbar title comes from contentTitle, and the up arrow is enabled.
        supportActionBar?.title = mContent.contentTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onClickItem(itemContentPayload: ItemContentPayload) {

    }

}
