/*
 * Exposes the content label of the adapter_makedown layout and static factories that inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout id, using DataBindingUtil's default
 * component unless one is passed.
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

public abstract class AdapterMakedownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * tvContent is the view the subclass passes. AdapterMakedownBindingImpl passes the layout root
   * itself.
   */
  protected AdapterMakedownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static AdapterMakedownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the label to root, while false only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMakedownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMakedownBinding>inflateInternal(inflater, R.layout.adapter_makedown, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMakedownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMakedownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the label's layout size attributes unapplied.
    return ViewDataBinding.<AdapterMakedownBinding>inflateInternal(inflater, R.layout.adapter_makedown, null, false, component);
  }

  public static AdapterMakedownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMakedownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_makedown inflation.
    return (AdapterMakedownBinding)bind(component, view, R.layout.adapter_makedown);
  }
}
