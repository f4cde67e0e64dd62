/* Stand-in for GSYVideoPlayer's player callback: see video.StandardGSYVideoPlayer. Does nothing
   unless overridden. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
  public void onPrepared(String url, Object... objects) {}

  public void onQuitFullscreen(String url, Object... objects) {}
}
