package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.order.detail.CheckPhoneSuffixVM;
import com.nordenex.hitchride.widget.GridSplitLayout;

/**
 * Data-binding base for fragment_dialog_check_phone_suffix: the close icon and the boxes for the
 * last digits of the passenger's phone.
 */
public abstract class FragmentDialogCheckPhoneSuffixBinding extends ViewDataBinding {
  @NonNull
  public final GridSplitLayout gslPhoneCode;

  @NonNull
  public final ImageView ivClose;

  @Bindable
  protected CheckPhoneSuffixVM mViewModel;

  protected FragmentDialogCheckPhoneSuffixBinding(Object _bindingComponent, View _root, int _localFieldCount, GridSplitLayout gslPhoneCode, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gslPhoneCode = gslPhoneCode;
    this.ivClose = ivClose;
  }

  public abstract void setViewModel(@Nullable CheckPhoneSuffixVM viewModel);

  @Nullable
  public CheckPhoneSuffixVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogCheckPhoneSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCheckPhoneSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCheckPhoneSuffixBinding>inflateInternal(inflater, R.layout.fragment_dialog_check_phone_suffix, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCheckPhoneSuffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCheckPhoneSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCheckPhoneSuffixBinding>inflateInternal(inflater, R.layout.fragment_dialog_check_phone_suffix, null, false, component);
  }

  @NonNull
  public static FragmentDialogCheckPhoneSuffixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCheckPhoneSuffixBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogCheckPhoneSuffixBinding)bind(component, view, R.layout.fragment_dialog_check_phone_suffix);
  }
}
