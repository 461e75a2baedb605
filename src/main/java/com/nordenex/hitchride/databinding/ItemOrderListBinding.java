/*
 * Binds the item_order_list row: it exposes the row's eight views as final fields, keeps the bound
 * ItemOrderListFragmentBinding view model, and provides the inflate and bind entry points. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones. Those inflate
 * or attach R.layout.item_order_list through ViewDataBinding. setViewModel is abstract, so a
 * subclass implements it and fills the views.
 */
package com.nordenex.hitchride.databinding;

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

import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.order.list.ItemOrderListFragmentBinding;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final View endDot;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View startDot;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned unchanged by getViewModel and null until a view model is set.
   */
  @Bindable
  protected ItemOrderListFragmentBinding mViewModel;

  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endDot, View line, LinearLayout llTitle, View startDot, TextView tvEndAddress,
      TextView tvPersonNum, TextView tvStartAddress, TextView tvTime) {
    // The views are stored as given in constructor order. A subclass has to pass them in exactly
    // this order, because endDot, line and startDot share the type View, the four TextViews share
    // a type too, and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.endDot = endDot;
    this.line = line;
    this.llTitle = llTitle;
    this.startDot = startDot;
    this.tvEndAddress = tvEndAddress;
    this.tvPersonNum = tvPersonNum;
    this.tvStartAddress = tvStartAddress;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable ItemOrderListFragmentBinding viewModel);

  @Nullable
  public ItemOrderListFragmentBinding getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is added
    // to root at once.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_order_list.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
