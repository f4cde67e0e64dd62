/*
 * Abstract binding for the adapter_store_list layout, giving typed access to a LinearLayout
 * container and a TextView for the store name. The constructor stores the two views once. The
 * static inflate and bind overloads all end in ViewDataBinding calls with
 * R.layout.adapter_store_list, using DataBindingUtil's default component unless one is passed.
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

public abstract class AdapterStoreListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; the concrete class passes slot 0 here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvStoreName;

  protected AdapterStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static AdapterStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStoreListBinding>inflateInternal(inflater, R.layout.adapter_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<AdapterStoreListBinding>inflateInternal(inflater, R.layout.adapter_store_list, null, false, component);
  }

  public static AdapterStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast to this type assumes the view came from
    // adapter_store_list.
    return (AdapterStoreListBinding)bind(component, view, R.layout.adapter_store_list);
  }
}
