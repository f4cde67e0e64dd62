/*
 * Gives typed access to the activity_text_payload layout, whose only exposed part is the binding
 * of its included toolbar. The static inflate overloads create the layout, and bind wraps an
 * existing root view. Each goes through a single ViewDataBinding call with this layout's id and
 * the default component, which returns the concrete subclass. The protected constructor stores the
 * toolbar binding and links it as a child.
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

public abstract class ActivityTextPayloadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  protected ActivityTextPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this one.
    setContainedBinding(this.iToolbar);
  }

  @NonNull
  public static ActivityTextPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityTextPayloadBinding>inflateInternal(inflater, R.layout.activity_text_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextPayloadBinding>inflateInternal(inflater, R.layout.activity_text_payload, null, false, component);
  }

  public static ActivityTextPayloadBinding bind(@NonNull View view) {
    // Expects a root view that was inflated from activity_text_payload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that was resolved for the view to this type.
    return (ActivityTextPayloadBinding)bind(component, view, R.layout.activity_text_payload);
  }
}
