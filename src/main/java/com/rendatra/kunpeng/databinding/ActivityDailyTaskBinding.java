/*
 * Holds the views of the daily task layout as final fields: an included toolbar binding, month and
 * week calendar views, a week bar, a schedule layout and its list, a date TextView and a plain
 * View. The class is abstract, and its static factories inflate R.layout.activity_daily_task, or
 * bind an existing view, through ViewDataBinding and cast the result to this type. The constructor
 * only stores the views it is given and registers the toolbar as a contained binding, so the field
 * values depend on what the caller passes in.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.support.widget.calendar.WeekBarView;
import com.rendatra.kunpeng.support.widget.calendar.month.MonthCalendarView;
import com.rendatra.kunpeng.support.widget.calendar.schedule.ScheduleLayout;
import com.rendatra.kunpeng.support.widget.calendar.schedule.ScheduleRecyclerView;
import com.rendatra.kunpeng.support.widget.calendar.week.WeekCalendarView;

public abstract class ActivityDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final MonthCalendarView mcvCalendar;

  @NonNull
  public final RelativeLayout rlMonthCalendar;

  @NonNull
  public final RelativeLayout rlScheduleList;

  @NonNull
  public final ScheduleRecyclerView rvScheduleList;

  @NonNull
  public final ScheduleLayout slSchedule;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vBlackLine;

  @NonNull
  public final WeekCalendarView wcvCalendar;

  @NonNull
  public final WeekBarView weekbar;

  protected ActivityDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding iToolbar, MonthCalendarView mcvCalendar,
      RelativeLayout rlMonthCalendar, RelativeLayout rlScheduleList,
      ScheduleRecyclerView rvScheduleList, ScheduleLayout slSchedule, TextView tvDate, View vBlackLine,
      WeekCalendarView wcvCalendar, WeekBarView weekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Records this binding as the container of the toolbar binding.
    setContainedBinding(this.iToolbar);
    this.mcvCalendar = mcvCalendar;
    this.rlMonthCalendar = rlMonthCalendar;
    this.rlScheduleList = rlScheduleList;
    this.rvScheduleList = rvScheduleList;
    this.slSchedule = slSchedule;
    this.tvDate = tvDate;
    this.vBlackLine = vBlackLine;
    this.wcvCalendar = wcvCalendar;
    this.weekbar = weekbar;
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return ViewDataBinding.<ActivityDailyTaskBinding>inflateInternal(inflater, R.layout.activity_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned detached.
    return ViewDataBinding.<ActivityDailyTaskBinding>inflateInternal(inflater, R.layout.activity_daily_task, null, false, component);
  }

  public static ActivityDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_daily_task, casting the result to this type.
    return (ActivityDailyTaskBinding)bind(component, view, R.layout.activity_daily_task);
  }
}
