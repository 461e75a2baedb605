/*
 * Binds the item_navigation_choose row: it keeps the bound view model and provides the inflate and
 * bind entry points, but exposes no view fields. The subclass holds its views in private fields.
 * The short inflate and bind overloads forward DataBindingUtil's default component to the
 * deprecated ones, which inflate or attach R.layout.item_navigation_choose through
 * ViewDataBinding.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;

public abstract class ItemNavigationChooseBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; it is null before
   * any set.
   */
  @Bindable
  protected com.nordenex.hitchride.ui.hitchride.order.detail.navigation.ItemNavigationChooseBinding mViewModel;

  protected ItemNavigationChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass watches; the subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.navigation.ItemNavigationChooseBinding viewModel);

  @Nullable
  public com.nordenex.hitchride.ui.hitchride.order.detail.navigation.ItemNavigationChooseBinding getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged: with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemNavigationChooseBinding>inflateInternal(inflater, R.layout.item_navigation_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNavigationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNavigationChooseBinding>inflateInternal(inflater, R.layout.item_navigation_choose, null, false, component);
  }

  @NonNull
  public static ItemNavigationChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavigationChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_navigation_choose.
    return (ItemNavigationChooseBinding)bind(component, view, R.layout.item_navigation_choose);
  }
}
