/*
 * Abstract binding for the item_message_cyy layout, holding one bindable view model whose getter
 * is defined here while the concrete subclass implements the setter and the view updates. Callers
 * get an instance from inflate, which builds a new view tree from the layout, or from bind, which
 * wraps a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package com.obnevio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevio.driver.R;
import com.obnevio.general_framework.ui.activity.message.MessageCyyItemBinding;

public abstract class ItemMessageCyyBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and returned as-is by getViewModel; it stays null
   * until a model is set, and a null model makes the bound text null.
   */
  @Bindable
  protected MessageCyyItemBinding mViewModel;

  protected ItemMessageCyyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MessageCyyItemBinding viewModel);

  @Nullable
  public MessageCyyItemBinding getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMessageCyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageCyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCyyBinding>inflateInternal(inflater, R.layout.item_message_cyy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCyyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageCyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCyyBinding>inflateInternal(inflater, R.layout.item_message_cyy, null, false, component);
  }

  public static ItemMessageCyyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageCyyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageCyyBinding)bind(component, view, R.layout.item_message_cyy);
  }
}
