/*
 * Declares the binding for the activity_audio_payload layout. It exposes a StandardGSYVideoPlayer
 * and the included toolbar's own binding, both assigned once in the constructor, and has no
 * variables. The static overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones. Those either inflate R.layout.activity_audio_payload through
 * inflateInternal or bind a view that already holds that layout.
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

public abstract class ActivityAudioPayloadBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer audioPlayer;

  @NonNull
  public final LayoutToolbarBinding iToolbar;

  protected ActivityAudioPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, StandardGSYVideoPlayer audioPlayer, LayoutToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.iToolbar = iToolbar;
    // Registering the toolbar binding as contained links it to this one as its parent binding.
    setContainedBinding(this.iToolbar);
  }

  @NonNull
  public static ActivityAudioPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload forwards with the default component; the overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<ActivityAudioPayloadBinding>inflateInternal(inflater, R.layout.activity_audio_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<ActivityAudioPayloadBinding>inflateInternal(inflater, R.layout.activity_audio_payload, null, false, component);
  }

  public static ActivityAudioPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view holds; the cast expects that
    // lookup to yield this type.
    return (ActivityAudioPayloadBinding)bind(component, view, R.layout.activity_audio_payload);
  }
}
