/*
 * Plays the video of a task detail payload when the payload is a VideoTaskDetailPayload. newIntent
 * stores the payload under PAYLOAD, and onCreate binds the layout, titles the toolbar from the
 * payload and runs initData. initData resolves the video path through OssManager, passes the
 * emitted value to the player and wires up fullscreen handling. An OrientationUtils instance is
 * created only for video payloads and is shared by the player callbacks, the fullscreen button,
 * onBackPressed and onDestroy. onPause, onResume and onDestroy forward pause, resume and release
 * to the player.
 */
package com.rendatra.kunpeng.buz.taskdetail.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.VideoTaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityVideoPayloadBinding
import com.rendatra.kunpeng.support.oss.OssManager
import com.shuyu.gsyvideoplayer.GSYVideoADManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class VideoTaskDetailPayloadActivity : BaseActivity() {
    lateinit var mActivityVideoPayloadBinding: ActivityVideoPayloadBinding
    lateinit var mOrientationUtils: OrientationUtils

    companion object {
        const val PAYLOAD = "PAYLOAD"
        fun newIntent(activity: FragmentActivity?, taskDetailPayLoad: TaskDetailPayload): Intent {
            val intent = Intent(activity, VideoTaskDetailPayloadActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(PAYLOAD, taskDetailPayLoad)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityVideoPayloadBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_video_payload)
        initToolbar()
        initView()
        initData()
    }

    private fun initToolbar() {
        val payload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        val toolBar = mActivityVideoPayloadBinding.iToolbar.toolbar
        setSupportActionBar(toolBar)
        supportActionBar?.title = payload.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initView() {

    }

    private fun initData() {
        // Payloads of any other subtype leave the player unset and mOrientationUtils
        // uninitialized.
        val payload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload
        if (payload is VideoTaskDetailPayload) {
            // The `!!` on videoPath and bucketName throws if either is null. The subscription is
            // disposed at ON_DESTROY, so a late result never reaches a destroyed activity's
            // binding. A failure is only logged as a warning.
            OssManager
                .manager
                .getPath(payload.videoPath!!, payload.bucketName!!)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(Consumer {
                    it ->
                    run {
                        mActivityVideoPayloadBinding.videoPlayer.setUp(it, true, payload.bucketName)
                    }
                }, Consumer {
                    it -> run {
                        Logger.w("VideoTaskDetailPayloadActivity [OssManager.manager.getPath] error: ${it.message}")
                    }
                })

            mOrientationUtils = OrientationUtils(this, mActivityVideoPayloadBinding.videoPlayer)
            // Orientation following stays off until onPrepared turns it on, so rotating the device
            // does nothing before the video is ready.
            mOrientationUtils.isEnable = false
            mActivityVideoPayloadBinding.videoPlayer.titleTextView.visibility = View.GONE
            mActivityVideoPayloadBinding.videoPlayer.backButton.visibility = View.GONE
            mActivityVideoPayloadBinding.videoPlayer.isTouchWiget = true
            mActivityVideoPayloadBinding.videoPlayer.setVideoAllCallBack(object: GSYSampleCallBack(){
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    mOrientationUtils?.isEnable = true
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Leaving fullscreen returns the screen to portrait.
                    mOrientationUtils?.backToProtVideo()
                }
            })
            mActivityVideoPayloadBinding.videoPlayer.fullscreenButton.setOnClickListener(object: View.OnClickListener{
                override fun onClick(p0: View?) {
                    // When isLand is not 1, resolveByClick rotates first, and the player then goes
                    // into window fullscreen. If isLand is 1, only the fullscreen step runs.
                    if (mOrientationUtils.isLand != 1) {
                        //直接横屏
                        mOrientationUtils.resolveByClick()
                    }
                    mActivityVideoPayloadBinding.videoPlayer.startWindowFullscreen(this@VideoTaskDetailPayloadActivity, true, true)
                }
            })
            mActivityVideoPayloadBinding.videoPlayer.startPlayLogic()

        }
    }

    /**
     * mOrientationUtils is read only when initData assigned it, since the ?. does not guard an
     * unset lateinit.
     */
    override fun onBackPressed() {
        if (::mOrientationUtils.isInitialized) mOrientationUtils?.let {
            it.backToProtVideo()
        }

        // When backFromWindowFull returns true, the press is consumed by leaving fullscreen and
        // the activity stays open. Otherwise the default back handling finishes it.
        if (GSYVideoADManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the activity pauses playback, and onResume below resumes it.
        mActivityVideoPayloadBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mActivityVideoPayloadBinding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every player known to GSYVideoManager is released. The orientation listener exists only
        // if initData created it for a video payload, hence the isInitialized check.
        GSYVideoManager.releaseAllVideos()
        if (::mOrientationUtils.isInitialized) mOrientationUtils?.let {
            it.releaseListener()
        }
    }
}
