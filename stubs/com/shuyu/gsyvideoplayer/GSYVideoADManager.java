/* Stand-in for GSYVideoPlayer's ad-player manager: see video.StandardGSYVideoPlayer. There is one
   current player here, kept by GSYVideoManager. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoADManager {
  public static boolean backFromWindowFull(Context context) {
    // Forwards to the main manager, unlike the library, which keeps a separate ad player.
    return GSYVideoManager.backFromWindowFull(context);
  }
}
