/*
 * Gives typed access to the activity_train_content_list layout: a container LinearLayout, the
 * included toolbar's binding, the llOperator LinearLayout, the content RecyclerView and a student
 * name TextView. It also holds one bindable variable, an event listener type from
 * ContentListActivity. The listener is written through the abstract setEventListener, which is
 * left to the concrete subclass so that storing it can also trigger a rebind, and it is read with
 * getEventListener. The static inflate overloads and bind all pass this layout's id and the
 * default component to ViewDataBinding, which returns the concrete subclass.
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
import com.rendatra.kunpeng.buz.train.ContentListActivity;

public abstract class ActivityTrainContentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvStudentName;

  @Bindable
  protected ContentListActivity.EventListener mEventListener;

  protected ActivityTrainContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LayoutToolbarBinding iToolbar, LinearLayout llOperator, RecyclerView rcvContent, TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iToolbar = iToolbar;
    // Links the toolbar binding to this one, so rebind requests from the toolbar are routed
    // through this binding.
    setContainedBinding(this.iToolbar);
    this.llOperator = llOperator;
    this.rcvContent = rcvContent;
    this.tvStudentName = tvStudentName;
  }

  /**
   * Left to the subclass so that storing the listener can also mark the binding dirty and schedule
   * a rebind.
   */
  public abstract void setEventListener(@Nullable ContentListActivity.EventListener eventListener);

  @Nullable
  public ContentListActivity.EventListener getEventListener() {
    // Returns the last listener set, or null if none has been set yet.
    return mEventListener;
  }

  @NonNull
  public static ActivityTrainContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<ActivityTrainContentListBinding>inflateInternal(inflater, R.layout.activity_train_content_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainContentListBinding>inflateInternal(inflater, R.layout.activity_train_content_list, null, false, component);
  }

  public static ActivityTrainContentListBinding bind(@NonNull View view) {
    // Expects a root view that was inflated from activity_train_content_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainContentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that was resolved for the view to this type.
    return (ActivityTrainContentListBinding)bind(component, view, R.layout.activity_train_content_list);
  }
}
