/*
 * Gives typed access to the item_cancel_order_reason layout, exposes its background image view,
 * and holds the cancel-reason item view model bound to it. The inflate overloads inflate the
 * layout with the default or a supplied binding component, and bind wraps an already inflated
 * root. The subclass supplies setViewModel and the pass that writes the views.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;

public abstract class ItemCancelOrderReasonBinding extends ViewDataBinding{

  @NonNull
  public final ImageView ivBg;
  /**
   * The view model type has the same simple name as this class and sits in another package, so it
   * is written fully qualified; the field stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected com.nordenex.hitchride.ui.hitchride.order.detail.cancel.ItemCancelOrderReasonBinding mViewModel;

  /**
   * Stores the background image view passed by the subclass; localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected ItemCancelOrderReasonBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivBg) {
    super(bindingComponent, root, localFieldCount);
    this.ivBg = ivBg;
  }
  public com.nordenex.hitchride.ui.hitchride.order.detail.cancel.ItemCancelOrderReasonBinding getViewModel() {
    return mViewModel;
  }
  public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.cancel.ItemCancelOrderReasonBinding viewModel);

  @NonNull
  public static ItemCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCancelOrderReasonBinding>inflateInternal(inflater, R.layout.item_cancel_order_reason, root, attachToRoot, component);
  }
  @NonNull
  public static ItemCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object component) {
    return ViewDataBinding.<ItemCancelOrderReasonBinding>inflateInternal(inflater, R.layout.item_cancel_order_reason, null, false, component);
  }
  /**
   * The view must be the root of a view inflated from item_cancel_order_reason for the cast to
   * hold.
   */
  public static ItemCancelOrderReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemCancelOrderReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCancelOrderReasonBinding)bind(component, view, R.layout.item_cancel_order_reason);
  }
}
