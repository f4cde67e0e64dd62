/*
 * Gives typed access to the activity_sub_calendar layout: the included toolbar's binding and the
 * task detail RecyclerView. It also holds one bindable variable, an event listener type from
 * SubCalendarItemActivity. The listener is written only through the abstract setEventListener,
 * which the concrete subclass implements so that it also schedules a rebind, and it is read back
 * through getEventListener. Instances come from the static inflate overloads or from bind on an
 * existing root view, and all of them pass this layout's id and the default component to
 * ViewDataBinding.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.buz.schedule.SubCalendarItemActivity;

public abstract class ActivitySubCalendarBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rcvTaskDetail;

  @Bindable
  protected SubCalendarItemActivity.EventListener mEventListener;

  protected ActivitySubCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, RecyclerView rcvTaskDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Links the toolbar binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.iToolbar);
    this.rcvTaskDetail = rcvTaskDetail;
  }

  /**
   * Left to the subclass so that storing the listener also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setEventListener(@Nullable SubCalendarItemActivity.EventListener eventListener);

  @Nullable
  public SubCalendarItemActivity.EventListener getEventListener() {
    // Returns the last listener set, or null if none has been set yet.
    return mEventListener;
  }

  @NonNull
  public static ActivitySubCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<ActivitySubCalendarBinding>inflateInternal(inflater, R.layout.activity_sub_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubCalendarBinding>inflateInternal(inflater, R.layout.activity_sub_calendar, null, false, component);
  }

  public static ActivitySubCalendarBinding bind(@NonNull View view) {
    // Expects a root view that was inflated from activity_sub_calendar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that was resolved for the view to this type.
    return (ActivitySubCalendarBinding)bind(component, view, R.layout.activity_sub_calendar);
  }
}
