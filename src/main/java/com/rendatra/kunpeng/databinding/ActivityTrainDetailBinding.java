/*
 * Declares the train detail screen's binding, with public final fields for the included toolbar
 * binding, the llOperator LinearLayout, a RecyclerView and a task name TextView, plus a bindable
 * event listener. Subclasses receive the already-mapped views through the protected constructor
 * and implement setEventListener. The static inflate and bind overloads all resolve to the
 * activity_train_detail layout and use the default binding component when none is passed.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.buz.train.TrainDetailActivity;

public abstract class ActivityTrainDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final RecyclerView rcvTaskDetail;

  @NonNull
  public final TextView tvTaskName;

  @Bindable
  protected TrainDetailActivity.EventListener mEventListener;

  protected ActivityTrainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, LinearLayout llOperator, RecyclerView rcvTaskDetail, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Registers the toolbar as a contained binding, so the toolbar's rebind requests are routed
    // through this binding.
    setContainedBinding(this.iToolbar);
    this.llOperator = llOperator;
    this.rcvTaskDetail = rcvTaskDetail;
    this.tvTaskName = tvTaskName;
  }

  public abstract void setEventListener(@Nullable TrainDetailActivity.EventListener eventListener);

  @Nullable
  public TrainDetailActivity.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityTrainDetailBinding>inflateInternal(inflater, R.layout.activity_train_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityTrainDetailBinding>inflateInternal(inflater, R.layout.activity_train_detail, null, false, component);
  }

  public static ActivityTrainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view came from
    // activity_train_detail.
    return (ActivityTrainDetailBinding)bind(component, view, R.layout.activity_train_detail);
  }
}
