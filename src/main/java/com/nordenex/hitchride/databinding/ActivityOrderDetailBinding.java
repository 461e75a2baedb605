/*
 * Declares the view handles for the order-detail layout, together with its view-model slot and its
 * inflate and bind factories. The layout has a content container, a map view, image-text actions
 * for cancelling and contacting, and back, chat and payment-tip images. It also has a function row
 * and text views for route, time, passenger count, price, unit, payment status, description and
 * title. The 24 final fields are assigned once in the constructor, in parameter order, from views
 * a subclass finds. Every factory passes R.layout.activity_order_detail to the library and casts
 * the result to this type.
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

/**
 * Holds only view references and the model slot; any rule for moving model values into views
 * belongs to the concrete subclass.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final android.view.View endDot;

    @NonNull
    public final com.galvolor.base.widget.ImageTextView itvCancelOrder;

    @NonNull
    public final com.galvolor.base.widget.ImageTextView itvContactPassenger;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivChat;

    @NonNull
    public final android.widget.ImageView ivNotPayTip;

    @NonNull
    public final android.widget.ImageView ivPayTip;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final android.widget.LinearLayout llFunction;

    @NonNull
    public final com.tencent.tencentmap.mapsdk.maps.MapView mapView;

    @NonNull
    public final android.view.View spaceContent;

    @NonNull
    public final android.view.View startDot;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEndAddress;

    @NonNull
    public final TextView tvFunction;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvPersonNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStartAddress;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * Set through the subclass's setViewModel and returned as-is by getViewModel; it is null until
     * a model is supplied.
     */
    @Bindable
    protected com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailVM mViewModel;

    /**
     * A subclass must pass all 24 views in exactly this order, since each argument is stored by
     * position; swapping two of the same type would compile but bind the wrong view.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.view.View endDot
        , com.galvolor.base.widget.ImageTextView itvCancelOrder
        , com.galvolor.base.widget.ImageTextView itvContactPassenger
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivChat
        , android.widget.ImageView ivNotPayTip
        , android.widget.ImageView ivPayTip
        , android.view.View line
        , android.widget.LinearLayout llFunction
        , com.tencent.tencentmap.mapsdk.maps.MapView mapView
        , android.view.View spaceContent
        , android.view.View startDot
        , TextView tvDesc
        , TextView tvEndAddress
        , TextView tvFunction
        , TextView tvOrderType
        , TextView tvPayStatus
        , TextView tvPersonNum
        , TextView tvPrice
        , TextView tvStartAddress
        , TextView tvTime
        , TextView tvTitle
        , TextView tvUnit
    ) {
        // _localFieldCount sizes the library's table of observed slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.endDot = endDot;
        this.itvCancelOrder = itvCancelOrder;
        this.itvContactPassenger = itvContactPassenger;
        this.ivBack = ivBack;
        this.ivChat = ivChat;
        this.ivNotPayTip = ivNotPayTip;
        this.ivPayTip = ivPayTip;
        this.line = line;
        this.llFunction = llFunction;
        this.mapView = mapView;
        this.spaceContent = spaceContent;
        this.startDot = startDot;
        this.tvDesc = tvDesc;
        this.tvEndAddress = tvEndAddress;
        this.tvFunction = tvFunction;
        this.tvOrderType = tvOrderType;
        this.tvPayStatus = tvPayStatus;
        this.tvPersonNum = tvPersonNum;
        this.tvPrice = tvPrice;
        this.tvStartAddress = tvStartAddress;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    /**
     * The concrete subclass stores the model and schedules a rebind; callers should use this
     * rather than writing mViewModel directly.
     */
    public abstract void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailVM viewModel);

    @Nullable
    public com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the library's default component; the ones taking a
        // component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has LayoutInflater's meaning, and the returned object is the concrete
        // binding cast to this type.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches a binding to an existing view of this layout instead of inflating a new one.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
