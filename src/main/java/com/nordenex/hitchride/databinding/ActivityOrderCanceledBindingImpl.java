/*
 * Fills the canceled-order screen from one live OrderDetail held by the view model. It sets the
 * start and end addresses, passenger count, time, cancel tip and an order-type badge whose
 * background, text colour and title depend on whether the type is OrderType.EXCLUSIVE. Bit 0x1
 * tracks the live data, 0x2 the view model and 0x4 a full invalidation. Every read and every view
 * update sits behind mask 0x7, so any one change rereads the whole detail and rewrites all six
 * text views.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ActivityOrderCanceledBindingImpl extends ActivityOrderCanceledBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id into slots 7 to 10;
        // tagged views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.startDot, 9);
        sViewsWithIds.put(R.id.endDot, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderCanceledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 is the root, 1 to 6 are the tagged text views and 7 to 10 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCanceledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, for orderDetail. The casts follow the superclass parameter
        // order, for example slot 10 becomes endDot and slot 7 becomes tvTitle.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Only tagged views have their tags cleared; the id-mapped views keep whatever tag they
        // had.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvOrderType.setTag(null);
        this.tvPersonNum.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvTime.setTag(null);
        this.tvTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards other pending bits, and since 0x4 is inside mask 0x7 the
                // next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new model makes the next pass re-register
            // orderDetail against that model and rewrite everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the orderDetail live data registered in executeBindings.
                return onChangeViewModelOrderDetail((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetail(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail> ViewModelOrderDetail, int fieldId) {
        // Live-data changes arrive as BR._all; other field ids are ignored and trigger no rebind.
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
        // Snapshot and clear under the lock, so a change during the pass sets fresh bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelOrderTypeEqualsOrderTypeEXCLUSIVEBackground = null;
        java.lang.String viewModelOrderDetailPersonNumFormat = null;
        java.lang.String viewModelOrderDetailCancelTimeFormat = null;
        java.lang.String viewModelOrderDetailStartPointName = null;
        int viewModelOrderDetailOrderTypeTitleRes = 0;
        androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail> viewModelOrderDetail = null;
        com.nordenex.hitchride.model.resp.OrderDetail viewModelOrderDetailGetValue = null;
        int viewModelOrderTypeEqualsOrderTypeEXCLUSIVETextColor = 0;
        java.lang.String viewModelOrderDetailEndPointName = null;
        java.lang.String viewModelOrderDetailDateTitle = null;
        com.nordenex.hitchride.model.et.OrderType viewModelOrderDetailOrderType = null;
        boolean viewModelOrderTypeEqualsOrderTypeEXCLUSIVE = false;

        // With a null model or null detail, every string is null and the order type is null. The
        // comparison EXCLUSIVE == type is then false, which picks the green badge, and the title
        // resource is 0.
        if ((dirtyFlags & 0x7L) != 0) {


                    // read ViewModel.orderDetail
                    viewModelOrderDetail = (mViewModel != null) ? mViewModel.getOrderDetail() : null;
                    // Observes the live data in slot 0 so a new OrderDetail value reaches
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelOrderDetail);


                    // read ViewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = (viewModelOrderDetail != null) ? viewModelOrderDetail.getValue() : null;


                    // read ViewModel.orderDetail.getValue().getDateTitle()
                    viewModelOrderDetailDateTitle = (viewModelOrderDetailGetValue != null) ? viewModelOrderDetailGetValue.getDateTitle() : null;
                    // read ViewModel.orderDetail.getValue().getCancelTimeFormat()
                    viewModelOrderDetailCancelTimeFormat = (viewModelOrderDetailGetValue != null) ? viewModelOrderDetailGetValue.getCancelTimeFormat() : null;
                    // read ViewModel.orderDetail.getValue().getEndPointName()
                    viewModelOrderDetailEndPointName = (viewModelOrderDetailGetValue != null) ? viewModelOrderDetailGetValue.getEndPointName() : null;
                    // read ViewModel.orderDetail.getValue().getOrderType()
                    viewModelOrderDetailOrderType = (viewModelOrderDetailGetValue != null) ? viewModelOrderDetailGetValue.getOrderType() : null;
                    // read ViewModel.orderDetail.getValue().getPersonNumFormat()
                    viewModelOrderDetailPersonNumFormat = (viewModelOrderDetailGetValue != null) ? viewModelOrderDetailGetValue.getPersonNumFormat() : null;
                    // read ViewModel.orderDetail.getValue().getStartPointName()
                    viewModelOrderDetailStartPointName = (viewModelOrderDetailGetValue != null) ? viewModelOrderDetailGetValue.getStartPointName() : null;


                // read ViewModel.orderDetail.getValue().getOrderType() == OrderType.EXCLUSIVE
                viewModelOrderTypeEqualsOrderTypeEXCLUSIVE = com.nordenex.hitchride.model.et.OrderType.EXCLUSIVE == viewModelOrderDetailOrderType;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelOrderTypeEqualsOrderTypeEXCLUSIVE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                    // read ViewModel.orderDetail.getValue().getOrderType().getTitleRes()
                    viewModelOrderDetailOrderTypeTitleRes = (viewModelOrderDetailOrderType != null) ? viewModelOrderDetailOrderType.getTitleRes() : 0;
                // read orderType == OrderType.EXCLUSIVE ? @drawable/shape_orange_fff5ef_radius4 : @drawable/shape_green_ecfcf3_radius4
                viewModelOrderTypeEqualsOrderTypeEXCLUSIVEBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOrderType.getContext(), (viewModelOrderTypeEqualsOrderTypeEXCLUSIVE) ? (R.drawable.shape_orange_fff5ef_radius4) : (R.drawable.shape_green_ecfcf3_radius4));
                // read orderType == OrderType.EXCLUSIVE ? @color/orange_ffff5d00 : @color/green_ff0ac78e
                viewModelOrderTypeEqualsOrderTypeEXCLUSIVETextColor = getColorFromResource(tvOrderType, (viewModelOrderTypeEqualsOrderTypeEXCLUSIVE) ? (R.color.orange_ffff5d00) : (R.color.green_ff0ac78e));
        }
        // Background, text colour and title of tvOrderType are set together in one pass, so the
        // badge never mixes the exclusive colours with the other state.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelOrderDetailEndPointName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOrderType, viewModelOrderTypeEqualsOrderTypeEXCLUSIVEBackground);
            this.tvOrderType.setTextColor(viewModelOrderTypeEqualsOrderTypeEXCLUSIVETextColor);
            // The title comes from OrderType.getTitleRes, or 0 when the detail has no order type.
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.tvOrderType, viewModelOrderDetailOrderTypeTitleRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNum, viewModelOrderDetailPersonNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelOrderDetailStartPointName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelOrderDetailDateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, viewModelOrderDetailCancelTimeFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.orderDetail
        0x2L: viewModel
        0x4L: invalidate all
    */
}
