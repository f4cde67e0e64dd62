/*
 * Wraps the activity_md_payload layout and exposes its content TextView together with the binding
 * of an included toolbar layout. inflate inflates R.layout.activity_md_payload; bind wraps a view
 * already inflated from it. Each overload without a component passes DataBindingUtil's default
 * component on to the deprecated variant that takes one. The concrete subclass supplies both the
 * toolbar binding and the TextView through the protected constructor.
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

public abstract class ActivityMdPayloadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final TextView tvContent;

  protected ActivityMdPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Registers the toolbar binding as a child of this one, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.iToolbar);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityMdPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMdPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ActivityMdPayloadBinding>inflateInternal(inflater, R.layout.activity_md_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMdPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMdPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityMdPayloadBinding>inflateInternal(inflater, R.layout.activity_md_payload, null, false, component);
  }

  public static ActivityMdPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMdPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.activity_md_payload.
    return (ActivityMdPayloadBinding)bind(component, view, R.layout.activity_md_payload);
  }
}
