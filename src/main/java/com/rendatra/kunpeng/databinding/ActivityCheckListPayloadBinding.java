/*
 * Declares the views of the check-list payload layout as final fields: a root ConstraintLayout, an
 * included toolbar binding and a RecyclerView. It also offers static entry points that either
 * inflate R.layout.activity_check_list_payload or bind a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;

public abstract class ActivityCheckListPayloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rcvTaskList;

  protected ActivityCheckListPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LayoutToolbarBinding iToolbar, RecyclerView rcvTaskList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iToolbar = iToolbar;
    // Records this binding as the container of the toolbar binding.
    setContainedBinding(this.iToolbar);
    this.rcvTaskList = rcvTaskList;
  }

  @NonNull
  public static ActivityCheckListPayloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckListPayloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckListPayloadBinding>inflateInternal(inflater, R.layout.activity_check_list_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckListPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckListPayloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is left detached for the
    // caller to add.
    return ViewDataBinding.<ActivityCheckListPayloadBinding>inflateInternal(inflater, R.layout.activity_check_list_payload, null, false, component);
  }

  public static ActivityCheckListPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckListPayloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_check_list_payload, casting the result to this
    // type.
    return (ActivityCheckListPayloadBinding)bind(component, view, R.layout.activity_check_list_payload);
  }
}
