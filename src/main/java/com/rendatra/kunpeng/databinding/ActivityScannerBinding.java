/*
 * Wraps the activity_scanner layout, exposing its root LinearLayout, an included toolbar's binding
 * and a ZXingView scanner view. inflate inflates R.layout.activity_scanner, and bind wraps a view
 * already inflated from it. Each overload without a component passes DataBindingUtil's default
 * component to the deprecated variant that takes one. The concrete subclass passes the three parts
 * to the protected constructor in the order container, toolbar, scanner view.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.rendatra.kunpeng.R;

public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final ZXingView zxingview;

  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LayoutToolbarBinding iToolbar, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iToolbar = iToolbar;
    // Registers the toolbar binding as a child so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.iToolbar);
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root view's layout parameters unresolved.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
  }

  public static ActivityScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_scanner.
    return (ActivityScannerBinding)bind(component, view, R.layout.activity_scanner);
  }
}
