/*
 * Abstract binding for the fragment_schedule_list layout. It exposes the btnBackToday text, the
 * rcvDailyTask RecyclerView and the tvCalendar text as final fields, and declares no variables.
 * The static inflate and bind overloads pass R.layout.fragment_schedule_list to ViewDataBinding,
 * using the default DataBindingComponent unless one is given. They cast the result to this type,
 * and the concrete subclass supplies the views from its binding array.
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

public abstract class FragmentScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBackToday;

  @NonNull
  public final RecyclerView rcvDailyTask;

  @NonNull
  public final TextView tvCalendar;

  /**
   * Argument order does not follow slot order: the subclass passes btnBackToday from slot 2,
   * rcvDailyTask from slot 3 and tvCalendar from slot 1.
   */
  protected FragmentScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBackToday, RecyclerView rcvDailyTask, TextView tvCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToday = btnBackToday;
    this.rcvDailyTask = rcvDailyTask;
    this.tvCalendar = tvCalendar;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root as it is inflated; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.fragment_schedule_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root's XML layout params are ignored
    // until the view is added to a container.
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.fragment_schedule_list, null, false, component);
  }

  public static FragmentScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base class builds for this layout id.
    return (FragmentScheduleListBinding)bind(component, view, R.layout.fragment_schedule_list);
  }
}
