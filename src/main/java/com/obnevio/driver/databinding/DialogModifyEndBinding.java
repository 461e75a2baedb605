/*
 * Typed access to the dialog_modify_end layout. It exposes two buttons, a location image and three
 * text views, and has no bindable variable, so every view is driven through these fields. Each
 * inflate or bind overload without a component argument forwards the default DataBindingComponent
 * to its deprecated counterpart. That counterpart inflates the layout or looks up its existing
 * binding through ViewDataBinding.
 */
package com.obnevio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevio.driver.R;

public abstract class DialogModifyEndBinding extends ViewDataBinding {
  /**
   * The six view fields are final and filled once by the constructor from the views the subclass
   * maps.
   */
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvTip;

  protected DialogModifyEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree, Button btnRefuse, ImageView ivLocation, TextView tvAddress,
      TextView tvAddressTip, TextView tvTip) {
    // The base class receives only the component, root and local field count; the view references
    // are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.ivLocation = ivLocation;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogModifyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot as given, so root can supply layout parameters even when the
    // tree is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyEndBinding>inflateInternal(inflater, R.layout.dialog_modify_end, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters apply to the
    // new tree.
    return ViewDataBinding.<DialogModifyEndBinding>inflateInternal(inflater, R.layout.dialog_modify_end, null, false, component);
  }

  @NonNull
  public static DialogModifyEndBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, as the parameterless inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyEndBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the dialog_modify_end layout id to this type.
    return (DialogModifyEndBinding)bind(component, view, R.layout.dialog_modify_end);
  }
}
