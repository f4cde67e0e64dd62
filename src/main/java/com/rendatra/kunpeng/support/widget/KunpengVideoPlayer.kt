package com.rendatra.kunpeng.support.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The content list's video player: a standard player whose seek bar can be locked. */
class KunpengVideoPlayer(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {
    /** With false the user cannot drag the progress; it still follows playback. */
    fun setSeekBarEnable(enable: Boolean) {
        // Only dragging is disabled; the bar keeps following playback. Pass true to allow dragging
        // again.
        progressBar.isEnabled = enable
    }
}
