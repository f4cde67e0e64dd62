/*
 * Opens the camera as soon as it is created and forwards the captured images to the rest of the
 * app through an event bus instead of an activity result. onCreate sets the layout and then calls
 * initConfig, which calls openCamert to launch PictureSelector. The picker returns to
 * onActivityResult, which logs each returned LocalMedia, swaps in androidQToPath when one is
 * present and posts the item on the "LOCAL_MEDIA" channel. The activity then finishes, whether the
 * capture succeeded or was cancelled.
 */
package com.rendatra.kunpeng.buz.taskdetail.imageresp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.databinding.ActivityCameraBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class CameraActivity : BaseActivity() {

    companion object {
        /**
         * Log tag for the per-item logging in onActivityResult.
         */
        var TAG: String = CameraActivity::class.java.simpleName
        val SUBJECT = "SUBJECT"

        /**
         * The intent carries no extras, because the activity needs no input before it opens the
         * camera.
         */
        fun newIntent(context: Context): Intent =
                Intent(context, CameraActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCameraBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_camera
        )
        // This runs each time onCreate runs, including when the activity is recreated, so the
        // camera is launched again in that case.
        initConfig()
    }

    fun initConfig() {
        openCamert()
    }

    /**
     * This uses REQUEST_CAMERA as its request code, so a gallery pick takes the same branch in
     * onActivityResult as a camera capture.
     */
    fun openGallery() {
        PictureSelector.create(this@CameraActivity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(true)
                .enableCrop(false) // 是否裁剪
                .forResult(PictureConfig.REQUEST_CAMERA)
    }

    //拍照试试
    fun openCamert() {
        // This uses the library's own camera screen with preview on and cropping off, and the
        // result arrives in onActivityResult under REQUEST_CAMERA.
        PictureSelector.create(this@CameraActivity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isUseCustomCamera(true)
                .previewImage(true)
                .enableCrop(false)
                .forResult(PictureConfig.REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            when (requestCode) {
                // Both REQUEST_CAMERA, used by openCamert and openGallery, and CHOOSE_REQUEST are
                // handled alike; every selected item is posted, then the activity finishes.
                PictureConfig.REQUEST_CAMERA, PictureConfig.CHOOSE_REQUEST -> {
                    // Reads the list of chosen LocalMedia items out of the result intent.
                    val media = PictureSelector.obtainMultipleResult(data)
                    for (localMedia in media) {
                        Log.i(TAG, "是否压缩:" + localMedia.isCompressed)
                        Log.i(TAG, "压缩:" + localMedia.compressPath)
                        Log.i(TAG, "原图:" + localMedia.path)
                        Log.i(TAG, "是否裁剪:" + localMedia.isCut)
                        Log.i(TAG, "裁剪:" + localMedia.cutPath)
                        Log.i(TAG, "是否开启原图:" + localMedia.isOriginal)
                        Log.i(TAG, "原图路径:" + localMedia.originalPath)
                        Log.i(TAG, "Android Q 特有Path:" + localMedia.androidQToPath)
                        // When androidQToPath is set, it overwrites path, so receivers that read
                        // path get that value. Otherwise the original path stays.
                        if (null != localMedia.androidQToPath) {
                            localMedia.path = localMedia.androidQToPath
                        }
                        // Each item is posted as its own event, in list order, so a listener gets
                        // one LocalMedia per captured image.
                        LiveEventBus.get("LOCAL_MEDIA", LocalMedia::class.java)
                                .post(localMedia)
                    }
                    // The activity finishes only after every item has been posted.
                    finish()
                }
            }
        } else {
            // Any non-OK result, such as a cancelled capture, closes the activity without posting
            // anything.
            finish()
        }
    }
}
