/*
 * Declares the view handles and the view model slot for the start and end point dialog layout,
 * plus static entry points that inflate or bind that layout. Each entry point passes
 * dialog_fragment_start_end_point to ViewDataBinding, which creates the concrete subclass. That
 * subclass finds and casts the views, fills the final fields through the protected constructor,
 * and implements setViewModel. The overloads without a component argument use DataBindingUtil's
 * default component.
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
import com.nordenex.hitchride.ui.hitchride.startend.StartEndPointVM;

public abstract class DialogFragmentStartEndPointBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View line;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View touchSide;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected StartEndPointVM mViewModel;

  /**
   * The views arrive already found and cast. _localFieldCount is the number of observer slots the
   * subclass uses: 2 here, for the start point and the end point.
   */
  protected DialogFragmentStartEndPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSpace, View line, View topSpace, View touchSide,
      TextView tvClear, TextView tvEnd, TextView tvEndPoint, TextView tvStart,
      TextView tvStartPoint, TextView tvSure, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.line = line;
    this.topSpace = topSpace;
    this.touchSide = touchSide;
    this.tvClear = tvClear;
    this.tvEnd = tvEnd;
    this.tvEndPoint = tvEndPoint;
    this.tvStart = tvStart;
    this.tvStartPoint = tvStartPoint;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind, so writing mViewModel alone
   * would not refresh any view.
   */
  public abstract void setViewModel(@Nullable StartEndPointVM viewModel);

  @Nullable
  public StartEndPointVM getViewModel() {
    return mViewModel;
  }

  /**
   * These are the LayoutInflater rules: with attachToRoot false, root only supplies layout params,
   * and with true the inflated tree is added to it.
   */
  @NonNull
  public static DialogFragmentStartEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStartEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentStartEndPointBinding>inflateInternal(inflater, R.layout.dialog_fragment_start_end_point, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static DialogFragmentStartEndPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStartEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentStartEndPointBinding>inflateInternal(inflater, R.layout.dialog_fragment_start_end_point, null, false, component);
  }

  /**
   * view should be the root of an already inflated dialog_fragment_start_end_point layout, because
   * the layout id passed to bind selects which binding class is built.
   */
  @NonNull
  public static DialogFragmentStartEndPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentStartEndPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id fixes the concrete class to this type's subclass.
    return (DialogFragmentStartEndPointBinding)bind(component, view, R.layout.dialog_fragment_start_end_point);
  }
}
