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
import com.nordenex.hitchride.ui.hitchride.order.detail.navigation.NavigationChooseVM;

/**
 * Data-binding base for dialog_fragment_navigation_choose: the list of navigation apps and the
 * confirm button.
 */
public abstract class DialogFragmentNavigationChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSure;

  @Bindable
  protected NavigationChooseVM mViewModel;

  protected DialogFragmentNavigationChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
  }

  public abstract void setViewModel(@Nullable NavigationChooseVM viewModel);

  @Nullable
  public NavigationChooseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentNavigationChooseBinding>inflateInternal(inflater, R.layout.dialog_fragment_navigation_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentNavigationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNavigationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentNavigationChooseBinding>inflateInternal(inflater, R.layout.dialog_fragment_navigation_choose, null, false, component);
  }

  @NonNull
  public static DialogFragmentNavigationChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNavigationChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentNavigationChooseBinding)bind(component, view, R.layout.dialog_fragment_navigation_choose);
  }
}
