/*
 * Declares the binding for the group task detail payload layout. It holds the included toolbar's
 * binding, a recycler view, two text views and a bindable event listener, and a subclass
 * implements setEventListener. Every static inflate or bind overload resolves to
 * R.layout.activity_group_task_detail_payload. The shorter overloads pass DataBindingUtil's
 * default component to the deprecated ones that take a component.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.buz.taskdetail.GroupTaskDetailPayloadActivity;

public abstract class ActivityGroupTaskDetailPayloadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rcvTaskDetail;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvTaskName;

  @Bindable
  protected GroupTaskDetailPayloadActivity.EventListener mEventListener;

  protected ActivityGroupTaskDetailPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, RecyclerView rcvTaskDetail, TextView tvTaskDetail, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Registers the toolbar's binding as a child of this binding, so the child's rebind requests
    // are routed through this one.
    setContainedBinding(this.iToolbar);
    this.rcvTaskDetail = rcvTaskDetail;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskName = tvTaskName;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind that installs or
   * removes the click handler.
   */
  public abstract void setEventListener(@Nullable GroupTaskDetailPayloadActivity.EventListener eventListener);

  @Nullable
  public GroupTaskDetailPayloadActivity.EventListener getEventListener() {
    return mEventListener;
  }

  /**
   * Inflates a new view tree, optionally attaching it to root. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityGroupTaskDetailPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupTaskDetailPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding, cast to
    // this type by the type argument.
    return ViewDataBinding.<ActivityGroupTaskDetailPayloadBinding>inflateInternal(inflater, R.layout.activity_group_task_detail_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupTaskDetailPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupTaskDetailPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityGroupTaskDetailPayloadBinding>inflateInternal(inflater, R.layout.activity_group_task_detail_payload, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout. The view must be that layout's root.
   */
  public static ActivityGroupTaskDetailPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupTaskDetailPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up the binding for this layout id. The cast assumes the view came
    // from this layout.
    return (ActivityGroupTaskDetailPayloadBinding)bind(component, view, R.layout.activity_group_task_detail_payload);
  }
}
