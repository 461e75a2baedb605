/*
 * Declares the auto-rule tip dialog's six views, its view-model slot, and the static ways to
 * obtain a binding for it. The constructor stores the views handed over by the concrete subclass.
 * That subclass also implements setViewModel, while getViewModel returns the stored field. The
 * inflate overloads build the view tree from dialog_fragment_auto_rule_tip, and the bind overloads
 * attach to a view already inflated from that layout.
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

public abstract class DialogFragmentAutoRuleTipBinding extends ViewDataBinding {

    public final android.widget.Button btnCancel;
    public final android.widget.Button btnConfirm;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivLogo;
    public final android.widget.TextView tvSubTitle;
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipVM mViewModel;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observer slots from
     * it.
     */
    protected DialogFragmentAutoRuleTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnConfirm, android.widget.ImageView ivClose, android.widget.ImageView ivLogo, android.widget.TextView tvSubTitle, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipVM ViewModel);

    @Nullable
    public com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogFragmentAutoRuleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentAutoRuleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal unchanged, together with this
        // layout's resource id.
        return ViewDataBinding.<DialogFragmentAutoRuleTipBinding>inflateInternal(inflater, com.nordenex.hitchride.R.layout.dialog_fragment_auto_rule_tip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentAutoRuleTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentAutoRuleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFragmentAutoRuleTipBinding>inflateInternal(inflater, com.nordenex.hitchride.R.layout.dialog_fragment_auto_rule_tip, null, false, component);
    }
    @NonNull
    public static DialogFragmentAutoRuleTipBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentAutoRuleTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFragmentAutoRuleTipBinding)bind(component, view, com.nordenex.hitchride.R.layout.dialog_fragment_auto_rule_tip);
    }
}
