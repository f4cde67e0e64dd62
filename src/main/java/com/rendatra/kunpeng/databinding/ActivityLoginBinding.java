/*
 * Declares the binding for the login layout. It exposes the container, the included toolbar's
 * binding and two MaterialEditText fields, and holds two bindable variables: an event listener and
 * a LoginViewModel. A subclass implements both setters. Every static inflate or bind overload
 * resolves to R.layout.activity_login, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.buz.login.LoginActivity;
import com.rendatra.kunpeng.buz.login.LoginViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final MaterialEditText metAccount;

  @NonNull
  public final MaterialEditText metPassword;

  @Bindable
  protected LoginActivity.EventListener mEventListener;

  /**
   * Its LiveData fields drive the edit texts and the login button. The subclass observes them
   * after this reference is set.
   */
  @Bindable
  protected LoginViewModel mLoginVM;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LayoutToolbarBinding iToolbar, MaterialEditText metAccount, MaterialEditText metPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iToolbar = iToolbar;
    // Registers the toolbar's binding as a child so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.iToolbar);
    this.metAccount = metAccount;
    this.metPassword = metPassword;
  }

  /**
   * The implementation only stores the listener and schedules no rebind.
   */
  public abstract void setEventListener(@Nullable LoginActivity.EventListener eventListener);

  @Nullable
  public LoginActivity.EventListener getEventListener() {
    return mEventListener;
  }

  /**
   * The implementation stores the view model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setLoginVM(@Nullable LoginViewModel loginVM);

  @Nullable
  public LoginViewModel getLoginVM() {
    return mLoginVM;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates a new view tree. The root argument provides layout parameters and is the attach
    // target when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login through DataBindingUtil and returns its binding as
    // this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
