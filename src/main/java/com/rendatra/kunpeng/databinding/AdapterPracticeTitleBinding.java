/*
 * Abstract binding for the adapter_practice_title layout, exposing its one TextView. The static
 * inflate overloads inflate either under a parent or with none, filling in the default component
 * when none is given. The bind overloads wrap a view already inflated from that layout, and every
 * path ends in ViewDataBinding with R.layout.adapter_practice_title.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendatra.kunpeng.R;

public abstract class AdapterPracticeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected AdapterPracticeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterPracticeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPracticeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPracticeTitleBinding>inflateInternal(inflater, R.layout.adapter_practice_title, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPracticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPracticeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<AdapterPracticeTitleBinding>inflateInternal(inflater, R.layout.adapter_practice_title, null, false, component);
  }

  public static AdapterPracticeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPracticeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an adapter_practice_title
    // layout.
    return (AdapterPracticeTitleBinding)bind(component, view, R.layout.adapter_practice_title);
  }
}
