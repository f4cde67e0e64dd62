/* Stand-in for GSYVideoPlayer's orientation helper: see video.StandardGSYVideoPlayer. No sensor is
   read; a click turns the activity to landscape and back. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
  private final Activity activity;
  private boolean enable = true;
  private int isLand;

  public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    // The player argument is ignored here, unlike the library, which keeps it.
    this.activity = activity;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /** 1 when the activity was turned to landscape, else 0. */
  public int getIsLand() {
    return isLand;
  }

  public void resolveByClick() {
    isLand = isLand == 0 ? 1 : 0;
    activity.setRequestedOrientation(isLand == 1
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  public void backToProtVideo() {
    if (isLand > 0) {
      resolveByClick();
    }
  }

  public void releaseListener() {
    enable = false;
  }
}
