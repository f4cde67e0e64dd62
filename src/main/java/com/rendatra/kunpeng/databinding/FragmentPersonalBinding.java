/*
 * Abstract binding for the fragment_personal layout. It exposes the avatar image and the user name
 * and version texts as final fields, and holds the event listener variable whose setter the
 * concrete subclass implements. Each inflate and bind overload passes R.layout.fragment_personal
 * to ViewDataBinding, with either the default DataBindingComponent or one supplied by the caller.
 * The result is cast to this type.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.buz.personal.PersonalFragment;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass setter writes this field, then schedules a rebind that rewires the three click
   * handlers. getEventListener returns it as it stands, null until set.
   */
  @Bindable
  protected PersonalFragment.EventListener mEventListener;

  /**
   * The concrete subclass passes 0 and the three views it takes from binding slots 4, 5 and 6.
   */
  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvUserName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  public abstract void setEventListener(@Nullable PersonalFragment.EventListener eventListener);

  @Nullable
  public PersonalFragment.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the XML layout params of the root view are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base class builds for this layout id.
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
