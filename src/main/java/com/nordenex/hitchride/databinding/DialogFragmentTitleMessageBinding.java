/*
 * Declares the handles for the title and message dialog layout: the message and confirm TextViews
 * and a TitleMessageVM slot. It also provides static inflate and bind entry points keyed to
 * dialog_fragment_title_message. ViewDataBinding builds the concrete subclass from that layout id.
 * The subclass supplies the views through the protected constructor and keeps the title view
 * private, so callers reach the title only through the view model.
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
import com.nordenex.hitchride.ui.pub.TitleMessageVM;

public abstract class DialogFragmentTitleMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected TitleMessageVM mViewModel;

  /**
   * _localFieldCount is how many observer slots the subclass tracks: three, for the button text,
   * message and title.
   */
  protected DialogFragmentTitleMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind, so the views catch up on the
   * next frame.
   */
  public abstract void setViewModel(@Nullable TitleMessageVM viewModel);

  @Nullable
  public TitleMessageVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the four-argument form with an explicit component is deprecated.
   */
  @NonNull
  public static DialogFragmentTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentTitleMessageBinding>inflateInternal(inflater, R.layout.dialog_fragment_title_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout params.
   */
  @NonNull
  public static DialogFragmentTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentTitleMessageBinding>inflateInternal(inflater, R.layout.dialog_fragment_title_message, null, false, component);
  }

  /**
   * view should be the root of an inflated dialog_fragment_title_message layout, since that layout
   * id decides which binding class bind returns.
   */
  @NonNull
  public static DialogFragmentTitleMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTitleMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentTitleMessageBinding)bind(component, view, R.layout.dialog_fragment_title_message);
  }
}
