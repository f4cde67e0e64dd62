/*
 * Exposes a title label, a text input and an image list from the adapter_imageresp layout, along
 * with static factories that inflate that layout or attach to a view inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id, filling in
 * DataBindingUtil's default component when none is given. The subclass passes the three views
 * through the protected constructor.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;

public abstract class AdapterImagerespBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field order: input, list, title.
   */
  protected AdapterImagerespBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, RecyclerView rcvImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rcvImage = rcvImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterImagerespBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, which keeps the item's size
    // attributes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagerespBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImagerespBinding>inflateInternal(inflater, R.layout.adapter_imageresp, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImagerespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagerespBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the layout root's size attributes unapplied.
    return ViewDataBinding.<AdapterImagerespBinding>inflateInternal(inflater, R.layout.adapter_imageresp, null, false, component);
  }

  public static AdapterImagerespBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImagerespBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_imageresp inflation.
    return (AdapterImagerespBinding)bind(component, view, R.layout.adapter_imageresp);
  }
}
