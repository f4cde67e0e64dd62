/*
 * Declares the check list row binding: a CheckBox, the LinearLayout container and a title
 * TextView, each exposed as a public final field. The static inflate and bind overloads all
 * resolve to adapter_check_list and pass DataBindingUtil's default component when none is given.
 * The concrete subclass supplies the mapped views.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class AdapterCheckListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTaskChecked;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Assigns the views the subclass mapped, after the base ViewDataBinding receives the root and
   * the local field count.
   */
  protected AdapterCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbTaskChecked, LinearLayout container, TextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTaskChecked = cbTaskChecked;
    this.container = container;
    this.tvTaskTitle = tvTaskTitle;
  }

  @NonNull
  public static AdapterCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the row is added to root as it inflates.
    return ViewDataBinding.<AdapterCheckListBinding>inflateInternal(inflater, R.layout.adapter_check_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached.
    return ViewDataBinding.<AdapterCheckListBinding>inflateInternal(inflater, R.layout.adapter_check_list, null, false, component);
  }

  public static AdapterCheckListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckListBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is the root of adapter_check_list.
    return (AdapterCheckListBinding)bind(component, view, R.layout.adapter_check_list);
  }
}
