/*
 * Abstract binding for the fragment_train_plan layout. It exposes the abl app bar, the rcvPlan
 * RecyclerView and the toolbar as final fields, and defines no variables. Each static inflate and
 * bind overload passes R.layout.fragment_train_plan to ViewDataBinding, filling in the default
 * DataBindingComponent when none is given, and casts the result to this type. The concrete
 * subclass reads the three views from its binding array.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rendatra.kunpeng.R;

public abstract class FragmentTrainPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final RecyclerView rcvPlan;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes abl from slot 1, rcvPlan from slot 3 and toolbar from slot 2, so argument
   * order does not follow slot order.
   */
  protected FragmentTrainPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout abl, RecyclerView rcvPlan, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.rcvPlan = rcvPlan;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTrainPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only takes layout params from
    // root.
    return ViewDataBinding.<FragmentTrainPlanBinding>inflateInternal(inflater, R.layout.fragment_train_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null root with attachToRoot false, so no container layout params are
    // applied.
    return ViewDataBinding.<FragmentTrainPlanBinding>inflateInternal(inflater, R.layout.fragment_train_plan, null, false, component);
  }

  public static FragmentTrainPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base class builds for this layout id.
    return (FragmentTrainPlanBinding)bind(component, view, R.layout.fragment_train_plan);
  }
}
