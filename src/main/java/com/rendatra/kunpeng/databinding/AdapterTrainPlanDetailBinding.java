/*
 * Abstract binding for the adapter_train_plan_detail layout. It exposes three LinearLayouts and
 * four TextViews, named for finished, pending and checked counts and a student name. The
 * constructor stores the seven views and nothing else. The static inflate and bind overloads all
 * go through ViewDataBinding with R.layout.adapter_train_plan_detail, defaulting the component
 * through DataBindingUtil.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class AdapterTrainPlanDetailBinding extends ViewDataBinding {
  /**
   * None of these fields is slot 0; the concrete class takes all seven from slots 1 to 7.
   */
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvPendingNum;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Parameters follow the field names in alphabetical order, not slot order: in the concrete class
   * llCheck comes from slot 6 and tvStudentName from slot 1.
   */
  protected AdapterTrainPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCheck, LinearLayout llFinish, LinearLayout llPending, TextView tvCheckNum, TextView tvFinishNum, TextView tvPendingNum, TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheck = llCheck;
    this.llFinish = llFinish;
    this.llPending = llPending;
    this.tvCheckNum = tvCheckNum;
    this.tvFinishNum = tvFinishNum;
    this.tvPendingNum = tvPendingNum;
    this.tvStudentName = tvStudentName;
  }

  @NonNull
  public static AdapterTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether the view
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTrainPlanDetailBinding>inflateInternal(inflater, R.layout.adapter_train_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTrainPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterTrainPlanDetailBinding>inflateInternal(inflater, R.layout.adapter_train_plan_detail, null, false, component);
  }

  public static AdapterTrainPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTrainPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must be the root of an adapter_train_plan_detail layout.
    return (AdapterTrainPlanDetailBinding)bind(component, view, R.layout.adapter_train_plan_detail);
  }
}
