/*
 * Abstract binding for the adapter_vertical_task layout, with the same four views as the task
 * detail binding. These are a LinearLayout container, TextViews for a task's name and time, and a
 * plain View named vSelectedTaskLine. The constructor stores them. The static inflate and bind
 * overloads resolve to R.layout.adapter_vertical_task through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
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

public abstract class AdapterVerticalTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Only View methods are available here, because the field is not typed as a widget.
   */
  @NonNull
  public final View vSelectedTaskLine;

  /**
   * The concrete class fills these parameters from slots 0, 2, 3 and 1, in that order.
   */
  protected AdapterVerticalTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView tvTaskName, TextView tvTaskTime, View vSelectedTaskLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
    this.vSelectedTaskLine = vSelectedTaskLine;
  }

  @NonNull
  public static AdapterVerticalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVerticalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVerticalTaskBinding>inflateInternal(inflater, R.layout.adapter_vertical_task, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVerticalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVerticalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the returned root.
    return ViewDataBinding.<AdapterVerticalTaskBinding>inflateInternal(inflater, R.layout.adapter_vertical_task, null, false, component);
  }

  public static AdapterVerticalTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVerticalTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must be the root of an adapter_vertical_task layout.
    return (AdapterVerticalTaskBinding)bind(component, view, R.layout.adapter_vertical_task);
  }
}
