/*
 * Gives typed access to the activity_student_detail layout: the included toolbar's binding, a
 * TabLayout and a ViewPager. The static inflate overloads create the layout, and bind wraps an
 * existing root view. Each ends in one ViewDataBinding call with this layout's id and the default
 * component, which yields the concrete subclass. That subclass passes the located views to the
 * protected constructor, which stores them and links the toolbar binding as a child.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendatra.kunpeng.R;

public abstract class ActivityStudentDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpCourse;

  protected ActivityStudentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, TabLayout tabLayout, ViewPager vpCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this one.
    setContainedBinding(this.iToolbar);
    this.tabLayout = tabLayout;
    this.vpCourse = vpCourse;
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityStudentDetailBinding>inflateInternal(inflater, R.layout.activity_student_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentDetailBinding>inflateInternal(inflater, R.layout.activity_student_detail, null, false, component);
  }

  public static ActivityStudentDetailBinding bind(@NonNull View view) {
    // Expects a root view that was inflated from activity_student_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that was resolved for the view to this type.
    return (ActivityStudentDetailBinding)bind(component, view, R.layout.activity_student_detail);
  }
}
