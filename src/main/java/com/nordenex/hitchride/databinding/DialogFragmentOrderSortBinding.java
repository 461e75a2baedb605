/*
 * Declares the binding for the order sort dialog layout. It exposes three views (bottomSpace,
 * topSpace and touchSide) and a bindable OrderSortVM, and offers static inflate and bind
 * factories. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_fragment_order_sort, and the overloads without a component pass
 * DataBindingUtil's default one. setViewModel is abstract, so a concrete binding decides how
 * assigning the view model schedules a rebind.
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
import com.nordenex.hitchride.ui.hitchride.sort.OrderSortVM;

public abstract class DialogFragmentOrderSortBinding extends ViewDataBinding {

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View touchSide;

  @Bindable
  protected OrderSortVM mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected DialogFragmentOrderSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, View topSpace, View touchSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
    this.touchSide = touchSide;
  }

  public abstract void setViewModel(@Nullable OrderSortVM viewModel);

  @Nullable
  public OrderSortVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentOrderSortBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_sort, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<DialogFragmentOrderSortBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_sort, null, false, component);
  }

  @NonNull
  public static DialogFragmentOrderSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentOrderSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, so the view passed in must
    // come from dialog_fragment_order_sort for the cast to hold.
    return (DialogFragmentOrderSortBinding)bind(component, view, R.layout.dialog_fragment_order_sort);
  }
}
