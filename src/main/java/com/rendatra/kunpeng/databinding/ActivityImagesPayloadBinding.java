/*
 * Declares the binding for the images payload layout. It exposes the included toolbar's binding
 * and a recycler view for the images. Every static inflate or bind overload resolves to
 * R.layout.activity_images_payload, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.rendatra.kunpeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.kunpeng.R;

public abstract class ActivityImagesPayloadBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rcvImages;

  protected ActivityImagesPayloadBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding iToolbar, RecyclerView rcvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    // Registers the toolbar's binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.iToolbar);
    // The recycler view is only stored here. Its adapter and contents are set by whoever holds the
    // binding.
    this.rcvImages = rcvImages;
  }

  /**
   * Inflates a new view tree. The root argument provides layout parameters and is the attach
   * target when attachToRoot is true.
   */
  @NonNull
  public static ActivityImagesPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding as this
    // type.
    return ViewDataBinding.<ActivityImagesPayloadBinding>inflateInternal(inflater, R.layout.activity_images_payload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagesPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagesPayloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root itself.
    return ViewDataBinding.<ActivityImagesPayloadBinding>inflateInternal(inflater, R.layout.activity_images_payload, null, false, component);
  }

  /**
   * Binds an existing root view of this layout.
   */
  public static ActivityImagesPayloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagesPayloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_images_payload.
    return (ActivityImagesPayloadBinding)bind(component, view, R.layout.activity_images_payload);
  }
}
