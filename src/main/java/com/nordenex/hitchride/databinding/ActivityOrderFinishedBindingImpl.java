/*
 * Binds the finished-order screen's views to an OrderFinishedVM. The view model's orderDetail
 * LiveData supplies the addresses, time, price and passenger-count text, an order-type label
 * styled by whether the type is EXCLUSIVE, and a tip string chosen by settleStatus. Three dirty
 * bits drive all work: 0x1 when the LiveData reports a change, 0x2 when setViewModel swaps the
 * view model, and 0x4 from invalidateAll. setViewModel and invalidateAll call requestRebind
 * themselves, while a true return from onFieldChange lets the base class schedule one.
 * executeBindings later takes and clears the bits under the instance lock and re-reads the whole
 * order detail if any bit is set.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.model.et.OrderType;

public class ActivityOrderFinishedBindingImpl extends ActivityOrderFinishedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by resource ID and given fixed slots 9 to 13 in
     * the bindings array. Slot 0 holds the root, and slots 1 to 8 hold the views that the binding
     * writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.startDot, 12);
        sViewsWithIds.put(R.id.endDot, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderFinishedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size and must cover slot 13, the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderFinishedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the orderDetail LiveData, registered
        // as slot 0 in executeBindings. The casts must follow the superclass constructor's
        // parameter order. The many TextViews would compile in any order but then bind to the
        // wrong fields.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[13]
            , (com.galvolor.base.widget.ImageTextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The tags used to locate these views during mapBindings are cleared once the references
        // are held.
        this.itvUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvOrderType.setTag(null);
        this.tvPersonNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvTime.setTag(null);
        this.tvTips.setTag(null);
        // Ties this binding to the root view, so a later binding lookup on that root finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass, so every view
        // gets a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops 0x1 and 0x2. Nothing is lost, because 0x4
                // alone passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other ID returns false with state unchanged. A
        // value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedVM ViewModel) {
        // The field is written before the flag, so the pass triggered below reads the new model. A
        // null model is allowed and takes the null paths in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the orderDetail LiveData registered in executeBindings. Every other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDetail((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetail(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail> ViewModelOrderDetail, int fieldId) {
        // Only a whole-object change (BR._all), the id a LiveData change carries, sets bit 0x1.
        // The true return makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands while views
            // are updating sets a fresh bit and gets its own pass, instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTvTipsAndroidStringPaymentHasBeenReceivedTvTipsAndroidStringAfterJourneyFinished24hoursReceived = null;
        java.lang.String tvStartAddressViewModelOrderDetailStartPointName = null;
        com.nordenex.hitchride.model.resp.OrderDetail viewModelOrderDetailGetValue = null;
        androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail> viewModelOrderDetail = null;
        java.lang.String tvEndAddressViewModelOrderDetailEndPointName = null;
        java.lang.String tvTimeViewModelOrderDetailDateTitle = null;
        com.nordenex.hitchride.model.et.OrderType viewModelOrderDetailOrderType = null;
        com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelOrderDetailOrderTypeTitleRes = 0;
        java.lang.String tvPriceViewModelOrderDetailPrice = null;
        java.lang.String tvPersonNumViewModelOrderDetailPersonNumFormat = null;
        android.graphics.drawable.Drawable tvOrderTypeAndroidDrawableTvOrderTypeViewModelIsExclusiveShapeOrangeFff5ef2RadiusShapeGreenEcfcf32Radius = null;
        boolean viewModelOrderDetailSettleStatusBoolean1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelIsExclusiveJavaLangBooleanTrueTvOrderTypeAndroidColorOrange_ff5d00TvOrderTypeAndroidColorGreen_ff0ac78e = 0;
        boolean viewModelIsExclusive = false;

        // Any of the three bits forces a full re-read. With a null view model or a null LiveData
        // value, every local keeps its default above: null strings, false settle status and a null
        // order type.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.getOrderDetail();
                }
                // Called even with null. Switching view models moves the observer to the new
                // LiveData, and a null model drops the old observation.
                updateLiveDataRegistration(0, viewModelOrderDetail);


                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }


                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.orderDetail.getValue().dateTitle
                    tvTimeViewModelOrderDetailDateTitle = viewModelOrderDetailGetValue.getDateTitle();
                    // read viewModel.orderDetail.getValue().settleStatus
                    viewModelOrderDetailSettleStatusBoolean1 = viewModelOrderDetailGetValue.isSettleStatus();
                    // read viewModel.orderDetail.getValue().price
                    tvPriceViewModelOrderDetailPrice = viewModelOrderDetailGetValue.getPrice();
                    // read viewModel.orderDetail.getValue().endPointName
                    tvEndAddressViewModelOrderDetailEndPointName = viewModelOrderDetailGetValue.getEndPointName();
                    // read viewModel.orderDetail.getValue().orderType
                    viewModelOrderDetailOrderType = viewModelOrderDetailGetValue.getOrderType();
                    // read viewModel.orderDetail.getValue().personNumFormat
                    tvPersonNumViewModelOrderDetailPersonNumFormat = viewModelOrderDetailGetValue.getPersonNumFormat();
                    // read viewModel.orderDetail.getValue().startPointName
                    tvStartAddressViewModelOrderDetailStartPointName = viewModelOrderDetailGetValue.getStartPointName();
                }
                // Below, the tip follows settleStatus. An unsettled order, or no order detail at
                // all, shows after_journey_finished_24hours_received in tvTips, and a settled one
                // shows payment_has_been_received.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelOrderDetailSettleStatusBoolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // settleStatus ? @string/payment_has_been_received : @string/after_journey_finished_24hours_received
                javaLangStringTvTipsAndroidStringPaymentHasBeenReceivedTvTipsAndroidStringAfterJourneyFinished24hoursReceived = viewModelOrderDetailSettleStatusBoolean1 ? tvTips.getResources().getString(R.string.payment_has_been_received) : tvTips.getResources().getString(R.string.after_journey_finished_24hours_received);
                // read viewModel.orderDetail.getValue().orderType == OrderType.EXCLUSIVE
                viewModelIsExclusive = OrderType.EXCLUSIVE == viewModelOrderDetailOrderType;
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelIsExclusive ? 0x10L : 0x8L;
                    dirtyFlags |= viewModelIsExclusive ? 0x40L : 0x20L;
                }

                // Exclusive orders take the orange background and text colour. Every other type,
                // including a null type, takes the green pair, so background and colour always
                // change together. After this, a null order type yields title resource 0.
                if(viewModelIsExclusive) {
                    // read @color/orange_ffff5d00
                    androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelIsExclusiveJavaLangBooleanTrueTvOrderTypeAndroidColorOrange_ff5d00TvOrderTypeAndroidColorGreen_ff0ac78e = getColorFromResource(tvOrderType, R.color.orange_ffff5d00);

                    // read @drawable/shape_orange_fff5ef_radius4
                    tvOrderTypeAndroidDrawableTvOrderTypeViewModelIsExclusiveShapeOrangeFff5ef2RadiusShapeGreenEcfcf32Radius = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOrderType.getContext(), R.drawable.shape_orange_fff5ef_radius4);
                }
                else {
                    // read @drawable/shape_green_ecfcf3_radius4
                    tvOrderTypeAndroidDrawableTvOrderTypeViewModelIsExclusiveShapeOrangeFff5ef2RadiusShapeGreenEcfcf32Radius = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOrderType.getContext(), R.drawable.shape_green_ecfcf3_radius4);
                    // read @color/green_ff0ac78e
                    androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelIsExclusiveJavaLangBooleanTrueTvOrderTypeAndroidColorOrange_ff5d00TvOrderTypeAndroidColorGreen_ff0ac78e = getColorFromResource(tvOrderType, R.color.green_ff0ac78e);
                }
                // read viewModel.orderDetail.getValue().orderType != null ? viewModel.orderDetail.getValue().orderType.getTitleRes() : 0
                androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelOrderDetailOrderTypeTitleRes = viewModelOrderDetailOrderType != null ? viewModelOrderDetailOrderType.getTitleRes() : 0;
        }

        // Only a new view model or invalidateAll re-sets the listeners, since the listener object
        // is the view model itself. A bare orderDetail change (0x1 & 0x6 == 0) skips this, and a
        // null model clears the listeners of itvUnit and tvPrice.
        if ((dirtyFlags & 0x6L) != 0) {

                this.itvUnit.setOnClickListener(viewModel);
                this.tvPrice.setOnClickListener(viewModel);
        }
        // Views are written in one block after all values are derived, so they show one consistent
        // snapshot of the order detail.
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, tvEndAddressViewModelOrderDetailEndPointName);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOrderType, tvOrderTypeAndroidDrawableTvOrderTypeViewModelIsExclusiveShapeOrangeFff5ef2RadiusShapeGreenEcfcf32Radius);
                this.tvOrderType.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelIsExclusiveJavaLangBooleanTrueTvOrderTypeAndroidColorOrange_ff5d00TvOrderTypeAndroidColorGreen_ff0ac78e);
                // Receives 0 when the order type is null.
                com.galvolor.base.binding.TextBinding.bindingTextResId(this.tvOrderType, androidxDatabindingViewDataBindingSafeUnboxTvOrderTypeViewModelOrderDetailOrderTypeTitleRes);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNum, tvPersonNumViewModelOrderDetailPersonNumFormat);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceViewModelOrderDetailPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, tvStartAddressViewModelOrderDetailStartPointName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeViewModelOrderDetailDateTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, javaLangStringTvTipsAndroidStringPaymentHasBeenReceivedTvTipsAndroidStringAfterJourneyFinished24hoursReceived);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
