/*
 * Wraps the activity_scan_result_list layout, exposing an included toolbar's binding, a
 * RecyclerView and a TextView. inflate inflates R.layout.activity_scan_result_list, and bind wraps
 * a view already inflated from that layout. Each overload without a component delegates to the
 * deprecated one with DataBindingUtil's default component. The concrete subclass passes all three
 * parts to the protected constructor in the order toolbar, RecyclerView, TextView.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;

public abstract class ActivityScanResultListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvClose;

  protected ActivityScanResultListBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, RecyclerView rcvContent, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Links the toolbar binding to this one so its rebind requests go through this binding.
    setContainedBinding(this.iToolbar);
    this.rcvContent = rcvContent;
    this.tvClose = tvClose;
  }

  @NonNull
  public static ActivityScanResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; the view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityScanResultListBinding>inflateInternal(inflater, R.layout.activity_scan_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout parameters stay unresolved until the caller adds it.
    return ViewDataBinding.<ActivityScanResultListBinding>inflateInternal(inflater, R.layout.activity_scan_result_list, null, false, component);
  }

  public static ActivityScanResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_scan_result_list.
    return (ActivityScanResultListBinding)bind(component, view, R.layout.activity_scan_result_list);
  }
}
