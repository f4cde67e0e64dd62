/*
 * Declares the course row binding, with public final fields for two LinearLayouts, clResult and
 * container, and four TextViews: tvCourseName, tvCourseStatus, tvRight and tvWrong. The subclass
 * passes the mapped views to the protected constructor. The static inflate and bind overloads all
 * use adapter_course and fall back to DataBindingUtil's default component.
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

public abstract class AdapterCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clResult;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWrong;

  protected AdapterCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clResult, LinearLayout container, TextView tvCourseName, TextView tvCourseStatus, TextView tvRight, TextView tvWrong) {
    // Hands the root and the local field count to ViewDataBinding before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clResult = clResult;
    this.container = container;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
    this.tvRight = tvRight;
    this.tvWrong = tvWrong;
  }

  @NonNull
  public static AdapterCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_course and returns its binding; attachToRoot decides whether the row joins
    // root.
    return ViewDataBinding.<AdapterCourseBinding>inflateInternal(inflater, R.layout.adapter_course, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the row is inflated detached.
    return ViewDataBinding.<AdapterCourseBinding>inflateInternal(inflater, R.layout.adapter_course, null, false, component);
  }

  public static AdapterCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_course.
    return (AdapterCourseBinding)bind(component, view, R.layout.adapter_course);
  }
}
