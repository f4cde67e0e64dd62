/*
 * Exposes the container and three labels (description, index, result) of the adapter_one_option
 * layout, and static factories that inflate that layout or attach to a view inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the layout id, falling back
 * to DataBindingUtil's default component. A subclass supplies the four views through the protected
 * constructor.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class AdapterOneOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvResult;

  /**
   * The three TextView parameters share a type, so swapping desc, index and result would still
   * compile but store the wrong labels in the fields.
   */
  protected AdapterOneOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView tvDesc, TextView tvIndex, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvIndex = tvIndex;
    this.tvResult = tvResult;
  }

  @NonNull
  public static AdapterOneOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root. False only takes root's layout params, which keeps
    // the item's size attributes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOneOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOneOptionBinding>inflateInternal(inflater, R.layout.adapter_one_option, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOneOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout size attributes are not applied.
    return ViewDataBinding.<AdapterOneOptionBinding>inflateInternal(inflater, R.layout.adapter_one_option, null, false, component);
  }

  public static AdapterOneOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOneOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_one_option inflation.
    return (AdapterOneOptionBinding)bind(component, view, R.layout.adapter_one_option);
  }
}
