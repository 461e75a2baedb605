/*
 * Declares the view handles and view-model slot for the canceled-order layout, together with
 * static factories that create or attach the binding. Every inflate and bind overload passes
 * R.layout.activity_order_canceled to the library's inflateInternal or bind and casts the result
 * to this type. The public fields are final and set once in the constructor from views that a
 * subclass locates and passes in a fixed order.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;

public abstract class ActivityOrderCanceledBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View endDot;

    @NonNull
    public final android.view.View line2;

    @NonNull
    public final android.view.View startDot;

    @NonNull
    public final TextView tvEndAddress;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPersonNum;

    @NonNull
    public final TextView tvStartAddress;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledVM mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views must
     * arrive in the declared parameter order, because each is stored by position.
     */
    protected ActivityOrderCanceledBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View endDot
        , android.view.View line2
        , android.view.View startDot
        , TextView tvEndAddress
        , TextView tvOrderType
        , TextView tvPersonNum
        , TextView tvStartAddress
        , TextView tvTime
        , TextView tvTips
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endDot = endDot;
        this.line2 = line2;
        this.startDot = startDot;
        this.tvEndAddress = tvEndAddress;
        this.tvOrderType = tvOrderType;
        this.tvPersonNum = tvPersonNum;
        this.tvStartAddress = tvStartAddress;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledVM viewModel);

    @Nullable
    public com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOrderCanceledBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the library's default component; those taking an
        // explicit component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderCanceledBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the library building the concrete binding for this layout id;
        // attachToRoot follows LayoutInflater's meaning.
        return (ActivityOrderCanceledBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_canceled, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderCanceledBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderCanceledBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached anywhere.
        return (ActivityOrderCanceledBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_canceled, null, false, component);
    }
    @NonNull
    public static ActivityOrderCanceledBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderCanceledBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ActivityOrderCanceledBinding)bind(component, view, R.layout.activity_order_canceled);
    }
}
