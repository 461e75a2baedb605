/*
 * Exposes the views of the activity_gallery layout as typed fields and holds the GalleryVM
 * variable. Static factories either inflate that layout or attach to a view that is already
 * inflated. Each inflate or bind overload without a component argument passes the default
 * DataBindingComponent to its deprecated sibling. That sibling does the work through
 * ViewDataBinding and returns the concrete subclass chosen for the layout.
 */
package com.obnevio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.piasy.biv.view.BigImageView;
import com.obnevio.driver.R;
import com.obnevio.general_framework.ui.activity.gallery.GalleryVM;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps for the bigImg id, and never
   * reassigned.
   */
  @NonNull
  public final BigImageView bigImg;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel, which
   * gives null until a model is set.
   */
  @Bindable
  protected GalleryVM mViewModel;

  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BigImageView bigImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImg = bigImg;
  }

  public abstract void setViewModel(@Nullable GalleryVM viewModel);

  @Nullable
  public GalleryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so root can still supply layout parameters
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters apply to the
    // new tree.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_gallery layout id and casts it to this
    // type.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
