/*
 * Gives typed access to the auto-rule list screen's add-rule button and notify text, and holds the
 * bound AutoRuleListVM. Static factories either inflate the activity_auto_rule_list layout or bind
 * a view that already uses it. Each overload without a component argument passes the default
 * binding component from DataBindingUtil on to its deprecated twin. setViewModel is abstract, so
 * the concrete subclass decides how a new model triggers rebinding. getViewModel only returns the
 * stored field, which is null until a model is set.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleListVM;

public abstract class ActivityAutoRuleListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddRule;

  @NonNull
  public final TextView tvNotify;

  @Bindable
  protected AutoRuleListVM mViewModel;

  /**
   * The subclass finds the views and passes them in; _localFieldCount tells the base class how
   * many observable fields it will watch.
   */
  protected ActivityAutoRuleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddRule, TextView tvNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRule = btnAddRule;
    this.tvNotify = tvNotify;
  }

  public abstract void setViewModel(@Nullable AutoRuleListVM viewModel);

  @Nullable
  public AutoRuleListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAutoRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; with attachToRoot true
    // the new view is added to root, and root may be null.
    return ViewDataBinding.<ActivityAutoRuleListBinding>inflateInternal(inflater, R.layout.activity_auto_rule_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached; the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityAutoRuleListBinding>inflateInternal(inflater, R.layout.activity_auto_rule_list, null, false, component);
  }

  public static ActivityAutoRuleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoRuleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_auto_rule_list layout.
    return (ActivityAutoRuleListBinding)bind(component, view, R.layout.activity_auto_rule_list);
  }
}
