/*
 * Wraps the activity_scan_result layout, exposing an included toolbar's binding, a LinearLayout
 * and a RecyclerView. inflate inflates R.layout.activity_scan_result, and bind wraps a view
 * already inflated from it. Each overload without a component passes DataBindingUtil's default
 * component to the deprecated variant that takes one explicitly. The concrete subclass supplies
 * all three parts through the protected constructor in the order toolbar, LinearLayout,
 * RecyclerView.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;

public abstract class ActivityScanResultBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final RecyclerView rcvContent;

  protected ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, LinearLayout llOperator, RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Registers the toolbar binding as a child so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.iToolbar);
    this.llOperator = llOperator;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root view's layout parameters unresolved until it is added
    // somewhere.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, component);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_scan_result.
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}
