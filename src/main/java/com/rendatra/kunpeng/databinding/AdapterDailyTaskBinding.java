/*
 * Exposes typed references to the views of the adapter_daily_task layout (a container, the day and
 * week labels, a selected-day line and a nested task list) and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every public factory funnels
 * into ViewDataBinding.inflateInternal or bind with the layout id. When no component is given, it
 * fills in DataBindingUtil's default component. The concrete subclass supplies the view references
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;

public abstract class AdapterDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rcvTask;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View vSelectedDayLine;

  protected AdapterDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView rcvTask, TextView tvDay, TextView tvWeek, View vSelectedDayLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rcvTask = rcvTask;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.vSelectedDayLine = vSelectedDayLine;
  }

  @NonNull
  public static AdapterDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated root is added to root only when attachToRoot is true. With false, root still
    // supplies layout params, so the item keeps its width and height attributes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDailyTaskBinding>inflateInternal(inflater, R.layout.adapter_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the layout_width and layout_height of the layout's root are not
    // applied, unlike the overload that takes a parent.
    return ViewDataBinding.<AdapterDailyTaskBinding>inflateInternal(inflater, R.layout.adapter_daily_task, null, false, component);
  }

  public static AdapterDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_daily_task inflation.
    return (AdapterDailyTaskBinding)bind(component, view, R.layout.adapter_daily_task);
  }
}
