/*
 * Declares the train plan detail screen's binding, with public final fields for the included
 * toolbar binding, a RecyclerView, and the tvStartTime, tvEndTime and tvTaskName TextViews. The
 * protected constructor takes views that a subclass has already mapped. The static inflate and
 * bind overloads all target activity_train_plan_detail and default to the component from
 * DataBindingUtil.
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

public abstract class ActivityTrainPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rcvTaskDetail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskName;

  protected ActivityTrainPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, RecyclerView rcvTaskDetail, TextView tvEndTime, TextView tvStartTime, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Marks the toolbar as contained in this binding, so the toolbar's rebind requests go through
    // it.
    setContainedBinding(this.iToolbar);
    this.rcvTaskDetail = rcvTaskDetail;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTaskName = tvTaskName;
  }

  @NonNull
  public static ActivityTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityTrainPlanDetailBinding>inflateInternal(inflater, R.layout.activity_train_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<ActivityTrainPlanDetailBinding>inflateInternal(inflater, R.layout.activity_train_plan_detail, null, false, component);
  }

  public static ActivityTrainPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_train_plan_detail layout for this cast to hold.
    return (ActivityTrainPlanDetailBinding)bind(component, view, R.layout.activity_train_plan_detail);
  }
}
