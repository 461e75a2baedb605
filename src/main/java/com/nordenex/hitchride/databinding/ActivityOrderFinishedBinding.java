/*
 * Holds the views of the finished-order layout and the view model it shows, and offers static ways
 * to inflate or bind that layout. The constructor stores the views it is given; setViewModel is
 * abstract, so a subclass must supply how a new view model is applied. The two-argument inflate
 * and bind calls forward to the deprecated overloads with the default binding component, which
 * inflate or bind R.layout.activity_order_finished.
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
import com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedVM;
import com.galvolor.base.widget.ImageTextView;

public abstract class ActivityOrderFinishedBinding extends ViewDataBinding {
  @NonNull
  public final View endDot;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View startDot;

  @NonNull
  public final ImageTextView itvUnit;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stored by setViewModel in the subclass and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected OrderFinishedVM mViewModel;

  /**
   * The local field count is passed on unchanged to the base class, which uses it to size the
   * slots for observed values.
   */
  protected ActivityOrderFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endDot, ImageTextView itvUnit, View line1, View line2, View startDot,
      TextView tvEndAddress, TextView tvOrderType, TextView tvPersonNum, TextView tvPrice,
      TextView tvStartAddress, TextView tvTime, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDot = endDot;
    this.line2 = line2;
    this.tvTime = tvTime;
    this.tvOrderType = tvOrderType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.startDot = startDot;
    this.itvUnit = itvUnit;
    this.tvPersonNum = tvPersonNum;
    this.line1 = line1;
    this.tvStartAddress = tvStartAddress;
    this.tvEndAddress = tvEndAddress;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass decides how setting the view model marks the bound views for refresh.
   */
  public abstract void setViewModel(@Nullable OrderFinishedVM viewModel);

  @Nullable
  public OrderFinishedVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_finished, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_finished, null, false, component);
  }

  public static ActivityOrderFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderFinishedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_order_finished; bind looks up the binding for
    // the view using that layout id.
    return (ActivityOrderFinishedBinding)bind(component, view, R.layout.activity_order_finished);
  }
}
