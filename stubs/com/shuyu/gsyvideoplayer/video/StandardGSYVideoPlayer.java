/*
 * Stand-in for GSYVideoPlayer's standard player, which no registry serves. A player is a device
 * and renderer: this one plays nothing. It is a plain view (title, back button, a dark screen, a
 * seek bar and a fullscreen button) that keeps the source it is given and its state, so a test can
 * read them. Only the members the app calls, plus getSourceUrl() and getState() for tests.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends LinearLayout {
  public enum State { IDLE, PLAYING, PAUSED }

  private final TextView titleTextView;
  private final TextView backButton;
  private final TextView fullscreenButton;
  private final SeekBar progressBar;
  private String sourceUrl;
  private State state = State.IDLE;
  private boolean touchWiget = true;
  private boolean fullscreen;
  private GSYSampleCallBack callBack;

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setBackgroundColor(Color.BLACK);
    LinearLayout top = new LinearLayout(context);
    backButton = label(context, "返回");
    titleTextView = label(context, "");
    top.addView(backButton);
    top.addView(titleTextView);
    addView(top);
    addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    LinearLayout bottom = new LinearLayout(context);
    progressBar = new SeekBar(context);
    bottom.addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    fullscreenButton = label(context, "全屏");
    bottom.addView(fullscreenButton);
    addView(bottom);
  }

  private static TextView label(Context context, String text) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextColor(Color.WHITE);
    view.setPadding(16, 16, 16, 16);
    return view;
  }

  /** Keeps the source and shows the title; nothing is fetched. */
  public boolean setUp(String url, boolean cacheWithPlay, String title) {
    sourceUrl = url;
    titleTextView.setText(title);
    return true;
  }

  /** Starts "playing" the source and reports it prepared. */
  public void startPlayLogic() {
    state = State.PLAYING;
    GSYVideoManager.setCurrent(this);
    // onPrepared fires at once here, unlike the library, which fires it once the media is
    // prepared.
    if (callBack != null) {
      callBack.onPrepared(sourceUrl);
    }
  }

  public void onVideoPause() {
    if (state == State.PLAYING) {
      state = State.PAUSED;
    }
  }

  public void onVideoResume() {
    if (state == State.PAUSED) {
      state = State.PLAYING;
    }
  }

  public void release() {
    state = State.IDLE;
    fullscreen = false;
  }

  /** Marks the player fullscreen; GSYVideoManager.backFromWindowFull leaves it again. */
  public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    // Returns this and ignores both flags, unlike the library, which returns a new fullscreen
    // player.
    fullscreen = true;
    GSYVideoManager.setCurrent(this);
    return this;
  }

  /** Leaves fullscreen and tells the callback; false when the player was not fullscreen. */
  public boolean quitFullscreen() {
    if (!fullscreen) {
      return false;
    }
    fullscreen = false;
    if (callBack != null) {
      callBack.onQuitFullscreen(sourceUrl);
    }
    return true;
  }

  public StandardGSYVideoPlayer getCurrentPlayer() {
    // Always this, unlike the library, which returns the fullscreen player while one exists.
    return this;
  }

  public void setVideoAllCallBack(GSYSampleCallBack callBack) {
    this.callBack = callBack;
  }

  public boolean getIsTouchWiget() {
    return touchWiget;
  }

  public void setIsTouchWiget(boolean touchWiget) {
    this.touchWiget = touchWiget;
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  public TextView getBackButton() {
    return backButton;
  }

  public TextView getFullscreenButton() {
    return fullscreenButton;
  }

  protected SeekBar getProgressBar() {
    return progressBar;
  }

  public String getSourceUrl() {
    return sourceUrl;
  }

  public State getState() {
    return state;
  }
}
