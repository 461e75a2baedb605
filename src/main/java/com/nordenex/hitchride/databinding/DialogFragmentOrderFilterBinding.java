/*
 * Declares the view references and the bindable view-model field for the order filter dialog
 * layout, plus static factories that inflate or bind that layout. The constructor only stores the
 * views it receives, while the concrete subclass supplies setViewModel and the binding logic. Each
 * factory reaches a ViewDataBinding static helper with R.layout.dialog_fragment_order_filter,
 * using DataBindingUtil's default component unless one is passed.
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
import com.nordenex.hitchride.ui.hitchride.filter.OrderFilterVM;

/**
 * Views are public final fields assigned once in the constructor, so callers can read them
 * directly but never reassign them.
 */
public abstract class DialogFragmentOrderFilterBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDistanceType;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llStartDateType;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View touchSide;

  @NonNull
  public final TextView tvAfterTomorrow;

  @NonNull
  public final TextView tvCarPooling;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvLessThanKm10;

  @NonNull
  public final TextView tvLessThanKm3;

  @NonNull
  public final TextView tvLessThanKm5;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Returned unchanged by getViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected OrderFilterVM mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size the observable-field slots; views are stored
   * positionally, so argument order must match the parameter list.
   */
  protected DialogFragmentOrderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, View line, LinearLayout llDistanceType, LinearLayout llOrderType,
      LinearLayout llStartDateType, View topSpace, View touchSide, TextView tvAfterTomorrow,
      TextView tvCarPooling, TextView tvClear, TextView tvDistance, TextView tvExclusive,
      TextView tvLessThanKm10, TextView tvLessThanKm3, TextView tvLessThanKm5, TextView tvOrderType,
      TextView tvStartDate, TextView tvSure, TextView tvToday, TextView tvTomorrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.line = line;
    this.llDistanceType = llDistanceType;
    this.llOrderType = llOrderType;
    this.llStartDateType = llStartDateType;
    this.topSpace = topSpace;
    this.touchSide = touchSide;
    this.tvAfterTomorrow = tvAfterTomorrow;
    this.tvCarPooling = tvCarPooling;
    this.tvClear = tvClear;
    this.tvDistance = tvDistance;
    this.tvExclusive = tvExclusive;
    this.tvLessThanKm10 = tvLessThanKm10;
    this.tvLessThanKm3 = tvLessThanKm3;
    this.tvLessThanKm5 = tvLessThanKm5;
    this.tvOrderType = tvOrderType;
    this.tvStartDate = tvStartDate;
    this.tvSure = tvSure;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is applied.
   */
  public abstract void setViewModel(@Nullable OrderFilterVM viewModel);

  @Nullable
  public OrderFilterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload letting a caller pass a specific component object instead of the
    // default.
    return ViewDataBinding.<DialogFragmentOrderFilterBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so nothing is attached.
    return ViewDataBinding.<DialogFragmentOrderFilterBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_filter, null, false, component);
  }

  public static DialogFragmentOrderFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentOrderFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a dialog_fragment_order_filter layout.
    return (DialogFragmentOrderFilterBinding)bind(component, view, R.layout.dialog_fragment_order_filter);
  }
}
