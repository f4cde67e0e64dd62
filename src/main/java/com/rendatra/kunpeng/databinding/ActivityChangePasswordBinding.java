/*
 * Base binding for the activity_change_password layout. It exposes the root ConstraintLayout
 * container, the included toolbar's binding, three MaterialEditText fields and the change-password
 * TextView, all assigned once in the constructor. It also declares two bindable variables: an
 * EventListener from ChangePasswordActivity and a UserViewModel. The setters are abstract and left
 * to a subclass; the getters return the stored fields. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those inflate
 * R.layout.activity_change_password or bind a view that already holds it.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;
import com.rendatra.kunpeng.buz.user.ChangePasswordActivity;
import com.rendatra.kunpeng.buz.user.UserViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final MaterialEditText metAccount;

  @NonNull
  public final MaterialEditText metPassword;

  @NonNull
  public final MaterialEditText metRepeatPassword;

  @NonNull
  public final TextView tvChangePwd;

  /**
   * Stored here by the subclass's setter and read through getEventListener; it stays null until
   * something sets it.
   */
  @Bindable
  protected ChangePasswordActivity.EventListener mEventListener;

  /**
   * Holds the view model for the layout's expressions, read through getUserVM; it stays null until
   * something sets it.
   */
  @Bindable
  protected UserViewModel mUserVM;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, LayoutToolbarBinding iToolbar, MaterialEditText metAccount, MaterialEditText metPassword, MaterialEditText metRepeatPassword, TextView tvChangePwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iToolbar = iToolbar;
    // Registered as contained right after assignment, so the toolbar binding gets this binding as
    // its parent.
    setContainedBinding(this.iToolbar);
    this.metAccount = metAccount;
    this.metPassword = metPassword;
    this.metRepeatPassword = metRepeatPassword;
    this.tvChangePwd = tvChangePwd;
  }

  /**
   * Abstract here, so storing the listener and any rebind it needs are up to the subclass.
   */
  public abstract void setEventListener(@Nullable ChangePasswordActivity.EventListener eventListener);

  @Nullable
  public ChangePasswordActivity.EventListener getEventListener() {
    // Returns whatever was last stored, possibly null.
    return mEventListener;
  }

  /**
   * Abstract here, like setEventListener, so the subclass decides how a new view model is applied.
   */
  public abstract void setUserVM(@Nullable UserViewModel userVM);

  @Nullable
  public UserViewModel getUserVM() {
    return mUserVM;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload forwards with the default component; the overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view holds; the cast expects this type back.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
