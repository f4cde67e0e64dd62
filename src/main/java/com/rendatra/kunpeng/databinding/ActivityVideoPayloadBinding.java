/*
 * Declares the video payload screen's binding: the included toolbar binding and a
 * StandardGSYVideoPlayer view, both public and final. Subclasses pass in the mapped views. The
 * static inflate and bind overloads all resolve to activity_video_payload and use
 * DataBindingUtil's default component unless one is given.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoPayloadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  protected ActivityVideoPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Links the toolbar as a contained binding, so its rebind requests are routed through this
    // one.
    setContainedBinding(this.iToolbar);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityVideoPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated, and the result is cast to this
    // type.
    return ViewDataBinding.<ActivityVideoPayloadBinding>inflateInternal(inflater, R.layout.activity_video_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<ActivityVideoPayloadBinding>inflateInternal(inflater, R.layout.activity_video_payload, null, false, component);
  }

  public static ActivityVideoPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_video_payload.
    return (ActivityVideoPayloadBinding)bind(component, view, R.layout.activity_video_payload);
  }
}
