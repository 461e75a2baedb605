/*
 * Abstract binding for the item_message_send layout, exposing the image view and the voice
 * container as public fields plus one bindable view model that the concrete subclass pushes into
 * the views. Instances come from inflate, which builds a new view tree from the layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the base class's
 * inflateInternal or bind with the layout resource.
 */
package com.obnevio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevio.driver.R;
import com.obnevio.general_framework.ui.activity.message.MessageSendItemBinding;

public abstract class ItemMessageSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llVoice;

  @Bindable
  protected MessageSendItemBinding mViewModel;

  /**
   * Both views arrive already located by the subclass's mapBindings call, so these final fields
   * are set once here and never reassigned.
   */
  protected ItemMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llVoice = llVoice;
  }

  public abstract void setViewModel(@Nullable MessageSendItemBinding viewModel);

  @Nullable
  public MessageSendItemBinding getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false leaves the returned root view detached, with no parent
    // layout parameters applied.
    return ViewDataBinding.<ItemMessageSendBinding>inflateInternal(inflater, R.layout.item_message_send, null, false, component);
  }

  public static ItemMessageSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageSendBinding)bind(component, view, R.layout.item_message_send);
  }
}
