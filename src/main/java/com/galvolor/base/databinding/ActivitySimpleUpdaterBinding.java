/*
 * Abstract data binding for activity_simple_updater: it holds the seven views the layout exposes
 * plus the SimpleUpdaterVM variable, and its static factories create the concrete subclass. Every
 * inflate overload ends in inflateInternal with this layout id. bind routes through the data
 * binding mapper, which checks the root view's tag before constructing
 * ActivitySimpleUpdaterBindingImpl. setViewModel is left to that subclass, so it can mark the
 * binding dirty and schedule a rebind.
 */
package com.galvolor.base.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvolor.base.R;
import com.galvolor.base.updater.ui.SimpleUpdaterVM;

public abstract class ActivitySimpleUpdaterBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Read by getViewModel and by the subclass's executeBindings; writes go through setViewModel so
   * that a rebind follows.
   */
  @Bindable
  protected SimpleUpdaterVM mViewModel;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes 3
   * for its three LiveData values.
   */
  protected ActivitySimpleUpdaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage, LinearLayout llContent, TextView tvMessage, TextView tvNotNow,
      TextView tvTitle, TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvNotNow = tvNotNow;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable SimpleUpdaterVM viewModel);

  @Nullable
  public SimpleUpdaterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySimpleUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleUpdaterBinding>inflateInternal(inflater, R.layout.activity_simple_updater, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleUpdaterBinding>inflateInternal(inflater, R.layout.activity_simple_updater, null, false, component);
  }

  @NonNull
  public static ActivitySimpleUpdaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleUpdaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the class from this layout id and the view's tag; a root whose tag does not
    // match this layout throws there, before the cast.
    return (ActivitySimpleUpdaterBinding)bind(component, view, R.layout.activity_simple_updater);
  }
}
