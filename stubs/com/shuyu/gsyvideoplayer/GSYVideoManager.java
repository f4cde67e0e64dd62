/* Stand-in for GSYVideoPlayer's manager: see video.StandardGSYVideoPlayer. It knows the player
   that last started or went fullscreen. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.ref.WeakReference;

public class GSYVideoManager {
  private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);

  public static void setCurrent(StandardGSYVideoPlayer player) {
    current = new WeakReference<>(player);
  }

  public static void releaseAllVideos() {
    StandardGSYVideoPlayer player = current.get();
    // Only resets this view's state, unlike the library, which frees the media player.
    if (player != null) {
      player.release();
    }
  }

  /** Takes the current player out of fullscreen; false when none is fullscreen. */
  public static boolean backFromWindowFull(Context context) {
    StandardGSYVideoPlayer player = current.get();
    return player != null && player.quitFullscreen();
  }
}
