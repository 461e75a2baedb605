/*
 * Declares the binding for the item_order_sort layout. It holds the bindable view model and leaves
 * setViewModel to the implementing class. Its inflate and bind factories hand the layout id to the
 * data binding runtime and cast the result.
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

import com.nordenex.hitchride.R;

public abstract class ItemOrderSortBinding extends ViewDataBinding {
    /**
     * The view model type shares this class's simple name but lives in the sort package, so it
     * must stay fully qualified.
     */
    @Bindable
    protected com.nordenex.hitchride.ui.hitchride.sort.ItemOrderSortBinding mViewModel;

    protected ItemOrderSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.sort.ItemOrderSortBinding viewModel);

    public com.nordenex.hitchride.ui.hitchride.sort.ItemOrderSortBinding getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component on to the
        // deprecated variant that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime creating the binding registered for item_order_sort.
        return (ItemOrderSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_sort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This inflates with no parent and without attaching, so the caller adds the returned root
        // view itself.
        return (ItemOrderSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_sort, null, false, bindingComponent);
    }
    @NonNull
    public static ItemOrderSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderSortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemOrderSortBinding)bind(bindingComponent, view, R.layout.item_order_sort);
    }
}
