/*
 * Holds typed references to the four views of the item_location_poi_search row and the bound view
 * model, and offers the static ways to create or attach such a binding. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated twins. Those twins inflate or attach R.layout.item_location_poi_search through
 * ViewDataBinding. The subclass supplies setViewModel and the code that copies view model values
 * into these views.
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

public abstract class ItemLocationPoiSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until a view model is set.
   */
  @Bindable
  protected com.nordenex.hitchride.ui.hitchride.search.ItemLocationPoiSearchBinding mViewModel;

  protected ItemLocationPoiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocation, TextView tvAddress, TextView tvDistance, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.search.ItemLocationPoiSearchBinding viewModel);

  @Nullable
  public com.nordenex.hitchride.ui.hitchride.search.ItemLocationPoiSearchBinding getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged: with true the row is added to root at
    // once, and with false root only supplies layout parameters.
    return ViewDataBinding.<ItemLocationPoiSearchBinding>inflateInternal(inflater, R.layout.item_location_poi_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemLocationPoiSearchBinding>inflateInternal(inflater, R.layout.item_location_poi_search, null, false, component);
  }

  @NonNull
  public static ItemLocationPoiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationPoiSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_location_poi_search, the layout id passed
    // along here.
    return (ItemLocationPoiSearchBinding)bind(component, view, R.layout.item_location_poi_search);
  }
}
