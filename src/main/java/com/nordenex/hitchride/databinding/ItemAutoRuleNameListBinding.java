/*
 * Gives typed access to the item_auto_rule_name_list layout, which exposes no view fields, and
 * holds the name-list item view model bound to it. The inflate overloads inflate that layout with
 * the default or a supplied binding component, and bind wraps a view already inflated from it. The
 * subclass supplies setViewModel and the pass that writes the views.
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
import com.nordenex.hitchride.ui.hitchride.ItemAutoRuleNameBinding;

public abstract class ItemAutoRuleNameListBinding extends ViewDataBinding{
  /**
   * Read by getViewModel and assigned only through the subclass's setViewModel, so it is null
   * until then.
   */
  @Bindable
  protected ItemAutoRuleNameBinding mViewModel;

  /**
   * Takes no view arguments because this binding exposes no view fields; only the root and the
   * local field count reach the base class.
   */
  protected ItemAutoRuleNameListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  public ItemAutoRuleNameBinding getViewModel() {
    return mViewModel;
  }
  public abstract void setViewModel(@androidx.annotation.Nullable com.nordenex.hitchride.ui.hitchride.ItemAutoRuleNameBinding viewModel);

  @NonNull
  public static ItemAutoRuleNameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemAutoRuleNameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoRuleNameListBinding>inflateInternal(inflater, R.layout.item_auto_rule_name_list, root, attachToRoot, component);
  }
  @NonNull
  public static ItemAutoRuleNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemAutoRuleNameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemAutoRuleNameListBinding>inflateInternal(inflater, R.layout.item_auto_rule_name_list, null, false, component);
  }
  public static ItemAutoRuleNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemAutoRuleNameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAutoRuleNameListBinding)bind(component, view, R.layout.item_auto_rule_name_list);
  }
}
