/*
 * Gives typed access to the views of the item_auto_rule_list layout and holds the rule-list item
 * view model bound to it. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a root view that was already inflated from it.
 * Both return an instance of a subclass, which hands the thirteen view references to the protected
 * constructor. Callers then pass a view model to setViewModel, and the subclass copies its values
 * into the views when bindings execute.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.order.list.ItemAutoListActivityBinding;

public abstract class ItemAutoRuleListBinding  extends ViewDataBinding{

  @NonNull
  public final ImageView ivEndAddress;
  @NonNull
  public final ImageView ivStartAddress;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvEndAddress;
  @NonNull
  public final TextView tvEndRadius;
  @NonNull
  public final TextView tvModify;
  @NonNull
  public final TextView tvRuleInfo;
  @NonNull
  public final TextView tvStartAddress;
  @NonNull
  public final TextView tvStartRadius;
  @NonNull
  public final View viewBg;
  @NonNull
  public final View viewDivider;
  @NonNull
  public final View viewDividerVertical;
  @NonNull
  public final View viewLine;
  /**
   * Read by getViewModel and assigned only by the subclass's setViewModel, so it stays null until
   * a view model is supplied.
   */
  @Bindable
  protected ItemAutoListActivityBinding mViewModel;

  /**
   * localFieldCount is the number of observable slots the subclass watches. The view arguments are
   * stored exactly as passed, so a caller must supply them in this order or the fields will point
   * at the wrong views.
   */
  protected ItemAutoRuleListBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivEndAddress, ImageView ivStartAddress, TextView tvDelete, TextView tvEndAddress,
      TextView tvEndRadius, TextView tvModify, TextView tvRuleInfo, TextView tvStartAddress,
      TextView tvStartRadius, View viewBg, View viewDivider, View viewDividerVertical,
      View viewLine) {
    super(bindingComponent, root, localFieldCount);
    this.ivEndAddress = ivEndAddress;
    this.ivStartAddress = ivStartAddress;
    this.tvDelete = tvDelete;
    this.tvEndAddress = tvEndAddress;
    this.tvEndRadius = tvEndRadius;
    this.tvModify = tvModify;
    this.tvRuleInfo = tvRuleInfo;
    this.tvStartAddress = tvStartAddress;
    this.tvStartRadius = tvStartRadius;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
    this.viewDividerVertical = viewDividerVertical;
    this.viewLine = viewLine;
  }
  public ItemAutoListActivityBinding getViewModel() {
    return mViewModel;
  }
  public abstract void setViewModel(@Nullable ItemAutoListActivityBinding viewModel);

  @NonNull
  public static ItemAutoRuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemAutoRuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoRuleListBinding>inflateInternal(inflater, R.layout.item_auto_rule_list, root, attachToRoot, component);
  }
  @NonNull
  public static ItemAutoRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemAutoRuleListBinding inflate(@NonNull LayoutInflater inflater,  @Nullable Object component) {
    return ViewDataBinding.<ItemAutoRuleListBinding>inflateInternal(inflater, R.layout.item_auto_rule_list, null, false, component);
  }
  /**
   * The cast only holds when the view is the root of a view inflated from item_auto_rule_list.
   */
  public static ItemAutoRuleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemAutoRuleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAutoRuleListBinding)bind(component, view, R.layout.item_auto_rule_list);
  }
}
