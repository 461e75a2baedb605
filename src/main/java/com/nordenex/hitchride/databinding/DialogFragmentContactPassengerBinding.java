/*
 * Declares the contact-passenger dialog's three views and its ContactPassengerVM slot, plus static
 * factories for getting a binding. The constructor stores the call row, its phone text and the
 * cancel text passed in by the concrete subclass, which also implements setViewModel. getViewModel
 * returns whatever was last stored there, possibly null. The inflate overloads build the tree from
 * dialog_fragment_contact_passenger, and the bind overloads wrap a view already inflated from that
 * layout.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentContactPassengerBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rlCallPhone;
    public final android.widget.TextView tvCallPhone;
    public final android.widget.TextView tvCancel;

    @Bindable
    protected com.nordenex.hitchride.ui.hitchride.order.detail.contact.ContactPassengerVM mViewModel;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observer slots from
     * it.
     */
    protected DialogFragmentContactPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlCallPhone, android.widget.TextView tvCallPhone, android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCallPhone = rlCallPhone;
        this.tvCallPhone = tvCallPhone;
        this.tvCancel = tvCancel;
    }

    public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.contact.ContactPassengerVM ViewModel);

    @Nullable
    public com.nordenex.hitchride.ui.hitchride.order.detail.contact.ContactPassengerVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogFragmentContactPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; the deprecated overloads let a caller
        // supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentContactPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentContactPassengerBinding>inflateInternal(inflater, com.nordenex.hitchride.R.layout.dialog_fragment_contact_passenger, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentContactPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so no parent layout parameters are applied and the caller
        // adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentContactPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentContactPassengerBinding>inflateInternal(inflater, com.nordenex.hitchride.R.layout.dialog_fragment_contact_passenger, null, false, component);
    }
    @NonNull
    public static DialogFragmentContactPassengerBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentContactPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_fragment_contact_passenger, whose
        // layout id selects this binding type.
        return (DialogFragmentContactPassengerBinding)bind(component, view, com.nordenex.hitchride.R.layout.dialog_fragment_contact_passenger);
    }
}
