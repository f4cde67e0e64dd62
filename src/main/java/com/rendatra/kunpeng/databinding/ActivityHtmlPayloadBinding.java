/*
 * Declares the binding for the html payload layout, whose only exposed member is the included
 * toolbar's binding. Every static inflate or bind overload resolves to
 * R.layout.activity_html_payload, and the shorter ones pass DataBindingUtil's default component.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class ActivityHtmlPayloadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  protected ActivityHtmlPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Makes the toolbar's binding a child of this binding, so the child's rebind requests go
    // through this one.
    setContainedBinding(this.iToolbar);
  }

  /**
   * Inflates a new view tree. The root argument provides layout parameters and is the attach
   * target when attachToRoot is true.
   */
  @NonNull
  public static ActivityHtmlPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHtmlPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding as this
    // type.
    return ViewDataBinding.<ActivityHtmlPayloadBinding>inflateInternal(inflater, R.layout.activity_html_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHtmlPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // tree.
    return ViewDataBinding.<ActivityHtmlPayloadBinding>inflateInternal(inflater, R.layout.activity_html_payload, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout. The view must be that layout's root.
   */
  public static ActivityHtmlPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHtmlPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_html_payload.
    return (ActivityHtmlPayloadBinding)bind(component, view, R.layout.activity_html_payload);
  }
}
