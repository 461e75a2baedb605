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
import com.galvolor.base.vm.BaseViewModel;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.nordenex.hitchride.R;

/**
 * Data-binding base for dialog_fragment_departure_date_picker: a title, the day / hour / minute
 * wheels, cancel and confirm; both buttons report to the view model.
 */
public abstract class DialogFragmentDepartureDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinkageWheelLayout linkageWheelLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogFragmentDepartureDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinkageWheelLayout linkageWheelLayout, TextView tvCancel, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkageWheelLayout = linkageWheelLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentDepartureDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDepartureDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDepartureDatePickerBinding>inflateInternal(inflater, R.layout.dialog_fragment_departure_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDepartureDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDepartureDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDepartureDatePickerBinding>inflateInternal(inflater, R.layout.dialog_fragment_departure_date_picker, null, false, component);
  }

  @NonNull
  public static DialogFragmentDepartureDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentDepartureDatePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentDepartureDatePickerBinding)bind(component, view, R.layout.dialog_fragment_departure_date_picker);
  }
}
