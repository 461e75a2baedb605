/*
 * Gives typed access to the location POI search screen's keyword field and back icon, and holds
 * the bound LocationPoiSearchVM. Static factories inflate the activity_location_poi_search layout
 * or bind a view that already uses it. Overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts. The constructor receives the two views from
 * a subclass, which also implements setViewModel. getViewModel returns the stored model, or null
 * before one is set.
 */
package com.nordenex.hitchride.databinding;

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

import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.search.LocationPoiSearchVM;

public abstract class ActivityLocationPoiSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected LocationPoiSearchVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch on the model.
   */
  protected ActivityLocationPoiSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etKeyword, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable LocationPoiSearchVM viewModel);

  @Nullable
  public LocationPoiSearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through inflateInternal; attachToRoot true adds the new view to root,
    // which may be null.
    return ViewDataBinding.<ActivityLocationPoiSearchBinding>inflateInternal(inflater, R.layout.activity_location_poi_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityLocationPoiSearchBinding>inflateInternal(inflater, R.layout.activity_location_poi_search, null, false, component);
  }

  public static ActivityLocationPoiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationPoiSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of an activity_location_poi_search layout.
    return (ActivityLocationPoiSearchBinding)bind(component, view, R.layout.activity_location_poi_search);
  }
}
