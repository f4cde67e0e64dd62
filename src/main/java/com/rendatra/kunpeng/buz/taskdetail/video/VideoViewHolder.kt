/*
 * Binds a video payload to the player in its binding: process turns the payload's path and bucket
 * into a URL through OssManager, sets up the player with it, hides the title and back button,
 * applies the drag setting and starts playback. The pending lookup is kept in pathDisposable so a
 * rebind or recycle can cancel it, and detaching releases the player.
 */
package com.rendatra.kunpeng.buz.taskdetail.video

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.databinding.AdapterVideoBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemVideoContentPayload
import com.rendatra.kunpeng.support.oss.OssManager
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable

class VideoViewHolder(binding: ViewDataBinding,
                      var context: Context) : BaseContentViewHolder(binding) {

    var adapterVideoBinding: AdapterVideoBinding
    private var pathDisposable: Disposable? = null

    init {
        // Throws ClassCastException if the adapter passes any other binding type.
        adapterVideoBinding = binding as AdapterVideoBinding
    }

    fun onViewRecycled() {
        pathDisposable?.dispose()
    }

    fun onViewDetachedFromWindow() {
        adapterVideoBinding.videoPlayer.release()
    }

    override fun process(contentPayload: ItemContentPayload,
                         readOnly: Boolean,
                         position: Int) {

        val videoContentPayload = contentPayload as SingleItemVideoContentPayload
        // Cancels the lookup from an earlier bind so its URL cannot set up the player after this
        // view shows another item.
        pathDisposable?.dispose()
        // Both fields must be non-null or !! throws; a failed lookup is only logged, and setUp is
        // not called.
        pathDisposable = OssManager.manager.getPath(
                videoContentPayload.videoPath!!,
                videoContentPayload.bucketName!!)
            .subscribe({ url ->
                adapterVideoBinding.videoPlayer.setUp(
                    url, true,
                    videoContentPayload.bucketName)
            }, { throwable ->
                Logger.w("VideoViewHolder [OssManager.manager.getPath] error: " +
                    throwable.message)
            })

        adapterVideoBinding.videoPlayer.titleTextView.visibility = View.GONE
        adapterVideoBinding.videoPlayer.backButton.visibility = View.GONE

        // A null draggable leaves seeking and touch enabled, while false turns both off.
        videoContentPayload.draggable?.let {
            adapterVideoBinding.videoPlayer.setSeekBarEnable(it)
            adapterVideoBinding.videoPlayer.setIsTouchWiget(it)

        } ?: kotlin.run {
            adapterVideoBinding.videoPlayer.setSeekBarEnable(true)
            adapterVideoBinding.videoPlayer.setIsTouchWiget(true)
        }

        adapterVideoBinding.videoPlayer.currentPlayer.startPlayLogic()
    }
}
