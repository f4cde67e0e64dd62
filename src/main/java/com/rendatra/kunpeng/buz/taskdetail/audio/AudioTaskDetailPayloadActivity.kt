/*
 * Plays the audio described by a task detail payload in a full-featured player view, with a
 * toolbar titled from the same payload. Callers build the launch intent with newIntent, which
 * stores the payload under PAYLOAD, and both initToolbar and initData read it back from there.
 * onCreate inflates the binding first, then sets up the toolbar, then the player. Rotation stays
 * locked until the player reports it is prepared, and the fullscreen button turns the screen to
 * landscape before going fullscreen. The lifecycle methods pause, resume and finally release the
 * player.
 */
package com.rendatra.kunpeng.buz.taskdetail.audio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.schedule.AudioTaskDetailPayload
import com.rendatra.kunpeng.buz.schedule.TaskDetailPayload
import com.rendatra.kunpeng.databinding.ActivityAudioPayloadBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/**
 * The intent must carry a TaskDetailPayload under PAYLOAD. If the extra is missing or has another
 * type, the cast in initToolbar throws and the screen never opens.
 */
class AudioTaskDetailPayloadActivity : BaseActivity() {

    // 화면 방향 제어용 유틸
    lateinit var mOrientationUtils: OrientationUtils

    // binding 변수
    lateinit var mActivityAudioPayloadBinding: ActivityAudioPayloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setting activity_audio_payload view
        mActivityAudioPayloadBinding = DataBindingUtil.setContentView(this, R.layout.activity_audio_payload)

        // Toolbar
        initToolbar()

        // View 초기화
        initView()

        // Data 초기화
        initData()
    }

    // Toolbar 초기화
    private fun initToolbar() {
        // get TaskDetailPayLoad from Intent
        val taskDetailPayLoad: TaskDetailPayload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload

        // get support action bar
        setSupportActionBar(mActivityAudioPayloadBinding.iToolbar.toolbar)
        // The title is shown for any TaskDetailPayload. The player is set up only for the audio
        // subtype.
        supportActionBar?.title = taskDetailPayLoad.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    // View 초기화
    private fun initView() {

    }

    // Data 초기화
    private fun initData() {

        // get TaskDetailPayload from Intent
        val audioTaskDetailPayload: TaskDetailPayload = intent.getSerializableExtra(PAYLOAD) as TaskDetailPayload

        // For any other payload type, the player is never set up and mOrientationUtils stays
        // uninitialized. onDestroy guards for this.
        if (audioTaskDetailPayload is AudioTaskDetailPayload) {

            // 오디오 url 세팅
            mActivityAudioPayloadBinding.audioPlayer.setUp(
                    audioTaskDetailPayload.audioPath,
                    true,
                    audioTaskDetailPayload.bucketName)

            //init the utils
            //初始化工具类
            mOrientationUtils = OrientationUtils(this, mActivityAudioPayloadBinding.audioPlayer)

            //set the video lock, avoid the auto rotation
            mOrientationUtils.setEnable(false)

            // The player's own title and back button are hidden because the toolbar already
            // provides both.
            mActivityAudioPayloadBinding.audioPlayer.titleTextView.visibility = View.GONE
            mActivityAudioPayloadBinding.audioPlayer.backButton.visibility = View.GONE

            //enable touch gestures on the player
            mActivityAudioPayloadBinding.audioPlayer.setIsTouchWiget(true)

            // player callback
            mActivityAudioPayloadBinding.audioPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {

                // The library calls this once the source has been prepared. Only then are rotation
                // changes allowed, undoing the setEnable(false) lock set above.
                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    // 준비가 끝난 뒤에만 회전 허용
                    mOrientationUtils.setEnable(true)
                }

                // Leaving fullscreen returns the screen to portrait through the orientation
                // utility.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    if (mOrientationUtils != null) {
                        mOrientationUtils.backToProtVideo()
                    }
                }
            })

            // full screen button click
            mActivityAudioPayloadBinding.audioPlayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // app 방향 landscape로 변경
                    if (mOrientationUtils.isLand != 1) {
                        mOrientationUtils.resolveByClick()
                    }

                    mActivityAudioPayloadBinding.audioPlayer.startWindowFullscreen(this@AudioTaskDetailPayloadActivity, true, true)
                }
            })

            // play audio
            mActivityAudioPayloadBinding.audioPlayer.startPlayLogic()
        }
    }

    // The audio pauses while the screen is hidden and goes on when it returns.
    override fun onPause() {
        super.onPause()
        mActivityAudioPayloadBinding.audioPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mActivityAudioPayloadBinding.audioPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the activity goes away, so it does not keep playing or
        // holding resources afterward.
        mActivityAudioPayloadBinding.audioPlayer.release()
        // Without this check, destroying the activity with a non-audio payload would throw when it
        // touched the uninitialized lateinit field.
        if (::mOrientationUtils.isInitialized) {
            mOrientationUtils.releaseListener()
        }
    }

    companion object {

        /**
         * This key is written by newIntent and read back by initToolbar and initData. All three
         * must use the same value.
         */
        const val PAYLOAD = "PAYLOAD"

        fun newIntent(activity: FragmentActivity?, taskDetailPayLoad: TaskDetailPayload): Intent {
            val intent = Intent(activity, AudioTaskDetailPayloadActivity::class.java)

            // pass to next activity
            val bundle = Bundle()
            // putSerializable needs the payload to be Serializable. getSerializableExtra later
            // returns it from this bundle.
            bundle.putSerializable(PAYLOAD, taskDetailPayLoad)
            intent.putExtras(bundle)

            return intent
        }
    }
}
