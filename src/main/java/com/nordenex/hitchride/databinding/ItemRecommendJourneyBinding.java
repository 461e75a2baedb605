/*
 * Declares the binding for the item_recommend_journey layout. The constructor receives the eight
 * views the implementing class finds in that layout and exposes them as public final fields.
 * setViewModel is left abstract, and the inflate and bind factories defer to the data binding
 * runtime for the same layout id.
 */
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

import com.nordenex.hitchride.R;

public abstract class ItemRecommendJourneyBinding extends ViewDataBinding {
    /**
     * The view model class shares this binding's simple name but sits in the ui.hitchride package,
     * so the full qualification is needed.
     */
    @Bindable
    protected com.nordenex.hitchride.ui.hitchride.ItemRecommendJourneyBinding mViewModel;
    @NonNull
    public final View endDot;
    @NonNull
    public final View startDot;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final TextView tvPersonNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUnit;

    /**
     * The implementing class passes the views in this exact parameter order, so any change here
     * must keep the arguments aligned with the fields they fill.
     */
    protected ItemRecommendJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View endDotArg, View startDotArg, TextView tvEndAddressArg, TextView tvPersonNumArg, TextView tvPriceArg, TextView tvStartAddressArg, TextView tvTimeArg, TextView tvUnitArg
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.endDot = endDotArg;
        this.startDot = startDotArg;
        this.tvEndAddress = tvEndAddressArg;
        this.tvPersonNum = tvPersonNumArg;
        this.tvPrice = tvPriceArg;
        this.tvStartAddress = tvStartAddressArg;
        this.tvTime = tvTimeArg;
        this.tvUnit = tvUnitArg;
    }

    public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.ItemRecommendJourneyBinding viewModel);

    public com.nordenex.hitchride.ui.hitchride.ItemRecommendJourneyBinding getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemRecommendJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRecommendJourneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_journey, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecommendJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attachment, the caller must add the returned root view.
        return (ItemRecommendJourneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_journey, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRecommendJourneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecommendJourneyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds an already inflated view. The cast relies on the runtime creating the binding
        // registered for item_recommend_journey.
        return (ItemRecommendJourneyBinding)bind(bindingComponent, view, R.layout.item_recommend_journey);
    }
}
