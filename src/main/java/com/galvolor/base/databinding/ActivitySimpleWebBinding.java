/*
 * Abstract data binding for activity_simple_web, holding its single WebView and a SimpleWebVM
 * variable. Every inflate overload ends in inflateInternal with this layout id, passing the
 * default component when none is given. bind goes through the mapper, which requires the root tag
 * layout/activity_simple_web_0 and builds ActivitySimpleWebBindingImpl.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvolor.base.R;
import com.galvolor.base.web.SimpleWebVM;

public abstract class ActivitySimpleWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Starts null, so getViewModel returns null until a model is set.
   */
  @Bindable
  protected SimpleWebVM mViewModel;

  /**
   * Stores the WebView that the subclass finds; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ActivitySimpleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SimpleWebVM viewModel);

  @Nullable
  public SimpleWebVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebBinding>inflateInternal(inflater, R.layout.activity_simple_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebBinding>inflateInternal(inflater, R.layout.activity_simple_web, null, false, component);
  }

  @NonNull
  public static ActivitySimpleWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails in the mapper with IllegalArgumentException when the view's tag is not this layout's
    // marker, and with RuntimeException when it has no tag.
    return (ActivitySimpleWebBinding)bind(component, view, R.layout.activity_simple_web);
  }
}
