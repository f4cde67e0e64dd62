/*
 * Exposes the frame container and three image views (image, loading, remove) of the
 * adapter_imageresp_item layout, plus static factories that inflate that layout or attach to a
 * view inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * layout id and falls back to DataBindingUtil's default component. The subclass supplies all four
 * views through the protected constructor.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class AdapterImagerespItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRemove;

  /**
   * The views are stored as given. The three ImageViews share a type, so their argument order must
   * match img, loading, remove.
   */
  protected AdapterImagerespItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView ivImg, ImageView ivLoading, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImg = ivImg;
    this.ivLoading = ivLoading;
    this.ivRemove = ivRemove;
  }

  @NonNull
  public static AdapterImagerespItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the frame to root, while false only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagerespItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImagerespItemBinding>inflateInternal(inflater, R.layout.adapter_imageresp_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImagerespItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImagerespItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the frame's layout size attributes are not applied.
    return ViewDataBinding.<AdapterImagerespItemBinding>inflateInternal(inflater, R.layout.adapter_imageresp_item, null, false, component);
  }

  public static AdapterImagerespItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImagerespItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_imageresp_item inflation.
    return (AdapterImagerespItemBinding)bind(component, view, R.layout.adapter_imageresp_item);
  }
}
