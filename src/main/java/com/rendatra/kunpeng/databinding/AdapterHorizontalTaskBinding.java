/*
 * Holds the task name and task time labels of the adapter_horizontal_task layout and provides
 * static factories that inflate that layout or attach to an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, substituting
 * DataBindingUtil's default component when none is passed. The subclass fills both labels through
 * the protected constructor.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class AdapterHorizontalTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  protected AdapterHorizontalTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTaskName, TextView tvTaskTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
  }

  @NonNull
  public static AdapterHorizontalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false only takes root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHorizontalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHorizontalTaskBinding>inflateInternal(inflater, R.layout.adapter_horizontal_task, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHorizontalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHorizontalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout size attributes are not applied.
    return ViewDataBinding.<AdapterHorizontalTaskBinding>inflateInternal(inflater, R.layout.adapter_horizontal_task, null, false, component);
  }

  public static AdapterHorizontalTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHorizontalTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_horizontal_task inflation.
    return (AdapterHorizontalTaskBinding)bind(component, view, R.layout.adapter_horizontal_task);
  }
}
