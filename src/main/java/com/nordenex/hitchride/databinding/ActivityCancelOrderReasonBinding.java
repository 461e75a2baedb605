/*
 * Gives typed access to the cancel-order-reason screen's cancel and confirm text views, and holds
 * the bound CancelOrderReasonVM. Static factories inflate the activity_cancel_order_reason layout
 * or bind a view that already uses it. Each overload without a component argument forwards the
 * default component from DataBindingUtil. setViewModel is abstract and implemented by the concrete
 * subclass, which turns a new model into a scheduled rebind. getViewModel returns the stored field
 * without side effects.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.order.detail.cancel.CancelOrderReasonVM;

public abstract class ActivityCancelOrderReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected CancelOrderReasonVM mViewModel;

  /**
   * tvCancel and tvSure are found by the subclass; _localFieldCount is the number of observable
   * fields the base class will track.
   */
  protected ActivityCancelOrderReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  public abstract void setViewModel(@Nullable CancelOrderReasonVM viewModel);

  @Nullable
  public CancelOrderReasonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is only measured against root's layout params, and the
    // caller attaches it later.
    return ViewDataBinding.<ActivityCancelOrderReasonBinding>inflateInternal(inflater, R.layout.activity_cancel_order_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<ActivityCancelOrderReasonBinding>inflateInternal(inflater, R.layout.activity_cancel_order_reason, null, false, component);
  }

  public static ActivityCancelOrderReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelOrderReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_cancel_order_reason layout.
    return (ActivityCancelOrderReasonBinding)bind(component, view, R.layout.activity_cancel_order_reason);
  }
}
