/*
 * Typed handle on the activity_order_message layout. It exposes the message input, the ivCyy image
 * and the message list as fields, and holds the OrderMessageViewModel variable that drives them.
 * The static inflate and bind overloads without a component argument forward the default
 * DataBindingComponent to their deprecated counterparts. Those counterparts inflate or look up the
 * layout through ViewDataBinding, while the subclass implements setViewModel and decides how model
 * values reach these views.
 */
package com.obnevio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevio.driver.R;
import com.obnevio.general_framework.ui.activity.message.OrderMessageViewModel;

public abstract class ActivityOrderMessageBinding extends ViewDataBinding {
  /**
   * Receives its text from the model's inputData during the subclass's binding pass.
   */
  @NonNull
  public final EditText etInput;

  /**
   * The subclass installs the view model itself as this view's click listener.
   */
  @NonNull
  public final ImageView ivCyy;

  /**
   * Given the model's layoutManager and adapter only when the model changes or all bindings are
   * invalidated.
   */
  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Stays null until setViewModel runs; the subclass reads it once at the start of each binding
   * pass.
   */
  @Bindable
  protected OrderMessageViewModel mViewModel;

  protected ActivityOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivCyy, RecyclerView rvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivCyy = ivCyy;
    this.rvMessage = rvMessage;
  }

  public abstract void setViewModel(@Nullable OrderMessageViewModel viewModel);

  @Nullable
  public OrderMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given, so a non-null root still shapes layout parameters
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters apply.
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, null, false, component);
  }

  @NonNull
  public static ActivityOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that is found for view under the activity_order_message layout id.
    return (ActivityOrderMessageBinding)bind(component, view, R.layout.activity_order_message);
  }
}
