/*
 * Typed access to the dialog_call layout, exposing the cancel and phone text views and holding no
 * bindable variable. Each inflate or bind overload without a component argument forwards the
 * default DataBindingComponent to a deprecated sibling. That sibling performs the inflation or
 * lookup through ViewDataBinding.
 */
package com.obnevio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevio.driver.R;

public abstract class DialogCallBinding extends ViewDataBinding {
  /**
   * Like tvPhone, this is final and assigned once from the view the subclass maps.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  protected DialogCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvPhone) {
    // With no bindable variable, nothing in this class depends on the local field count beyond
    // passing it to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through, so root can provide layout parameters even
    // when the tree is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCallBinding>inflateInternal(inflater, R.layout.dialog_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters apply.
    return ViewDataBinding.<DialogCallBinding>inflateInternal(inflater, R.layout.dialog_call, null, false, component);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the dialog_call layout id and casts it to this type.
    return (DialogCallBinding)bind(component, view, R.layout.dialog_call);
  }
}
