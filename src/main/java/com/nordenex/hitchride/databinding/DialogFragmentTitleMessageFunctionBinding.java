/*
 * Declares the handles for the title, message and function dialog layout: a cancel TextView, a
 * confirm TextView and a TitleMessageFunctionVM slot. It also provides static inflate and bind
 * entry points keyed to dialog_fragment_title_message_function. ViewDataBinding picks the concrete
 * subclass from that layout id. The subclass fills these final fields through the protected
 * constructor, implements setViewModel, and decides what the view model drives. Only the two
 * buttons are exposed to callers.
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
import com.nordenex.hitchride.ui.pub.TitleMessageFunctionVM;

public abstract class DialogFragmentTitleMessageFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected TitleMessageFunctionVM mViewModel;

  /**
   * The views arrive already found and cast by the subclass, and _localFieldCount sizes its
   * observer slots.
   */
  protected DialogFragmentTitleMessageFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  /**
   * Besides storing the model, the implementation is expected to mark the binding dirty so the
   * views refresh on the next frame.
   */
  public abstract void setViewModel(@Nullable TitleMessageFunctionVM viewModel);

  @Nullable
  public TitleMessageFunctionVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static DialogFragmentTitleMessageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTitleMessageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentTitleMessageFunctionBinding>inflateInternal(inflater, R.layout.dialog_fragment_title_message_function, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout params.
   */
  @NonNull
  public static DialogFragmentTitleMessageFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTitleMessageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentTitleMessageFunctionBinding>inflateInternal(inflater, R.layout.dialog_fragment_title_message_function, null, false, component);
  }

  /**
   * view should be the root of an inflated dialog_fragment_title_message_function layout, since
   * the layout id passed to bind selects the binding class.
   */
  @NonNull
  public static DialogFragmentTitleMessageFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTitleMessageFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentTitleMessageFunctionBinding)bind(component, view, R.layout.dialog_fragment_title_message_function);
  }
}
