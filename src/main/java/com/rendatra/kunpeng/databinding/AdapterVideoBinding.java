/*
 * Abstract binding for the adapter_video layout, whose one exposed view is a KunpengVideoPlayer.
 * The constructor simply stores the player. The static inflate and bind overloads all go through
 * ViewDataBinding with R.layout.adapter_video, supplying DataBindingUtil's default component when
 * the caller gives none.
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
import com.rendatra.kunpeng.support.widget.KunpengVideoPlayer;

public abstract class AdapterVideoBinding extends ViewDataBinding {
  /**
   * The concrete class fills this from slot 0, the layout's only mapped view.
   */
  @NonNull
  public final KunpengVideoPlayer videoPlayer;

  protected AdapterVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, KunpengVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoBinding>inflateInternal(inflater, R.layout.adapter_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, leaving the caller to add the returned root.
    return ViewDataBinding.<AdapterVideoBinding>inflateInternal(inflater, R.layout.adapter_video, null, false, component);
  }

  public static AdapterVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must be the root of an adapter_video layout.
    return (AdapterVideoBinding)bind(component, view, R.layout.adapter_video);
  }
}
