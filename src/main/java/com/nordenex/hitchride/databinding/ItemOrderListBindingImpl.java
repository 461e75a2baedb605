/*
 * Binds one order row to its view model. The constructor maps the inflated layout into a 13-slot
 * view array, hands the views the superclass exposes to it, keeps the rest, and marks everything
 * dirty. Setting the view model raises bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the dirty bits, reads the item's texts, order type and order status, and
 * writes them to the views. Colour, background and type label follow the order type, while the
 * route line and phone row are hidden once the order is cancelled or has arrived.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ItemOrderListBindingImpl extends ItemOrderListBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression. Each id maps to its slot in the
        // bindings array, 10 to 12, after slots 0 to 9 used by the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 10);
        sViewsWithIds.put(R.id.startDot, 11);
        sViewsWithIds.put(R.id.endDot, 12);
    }
    /**
     * These views are bound here but not exposed by the superclass, and each is filled from a
     * fixed slot of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.LinearLayout phoneLayout;
    @NonNull
    private final android.widget.TextView phoneSuffixText;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array, one slot per tracked view, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change. The superclass receives the views it exposes publicly, taken from their slots.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers used to locate each view while mapping, so they do
        // not stay on the views after binding.
        this.line.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[8];
        this.phoneLayout.setTag(null);
        this.phoneSuffixText = (android.widget.TextView) bindings[9];
        this.phoneSuffixText.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvPersonNum.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. It is assigned rather than OR-ed, replacing
                // the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending until executeBindings copies and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false. A value of the
        // wrong type fails in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.list.ItemOrderListFragmentBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.list.ItemOrderListFragmentBinding ViewModel) {
        // Bit 0x1 marks a view-model change, and executeBindings treats it the same as a full
        // invalidation through the 0x3 mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during the bind set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemPersonNumFormat = null;
        com.nordenex.hitchride.ui.hitchride.order.list.ItemOrderListFragmentBinding viewModel = mViewModel;
        com.nordenex.hitchride.model.et.OrderStatus orderStatus = null;
        java.lang.String viewModelItemPhoneSuffixFormat = null;
        java.lang.String viewModelItemDateTitle = null;
        int viewModelItemOrderTypeTitleRes = 0;
        com.nordenex.hitchride.model.et.OrderType viewModelItemOrderType = null;
        android.graphics.drawable.Drawable statusTextBackground = null;
        java.lang.Integer viewModelOrderStatusTitle = null;
        com.nordenex.hitchride.model.resp.OrderInfo viewModelItem = null;
        java.lang.String viewModelItemStartPointName = null;
        boolean orderTypeExclusive = false;
        int statusTextColor = 0;
        java.lang.String viewModelItemEndPointName = null;
        boolean orderCancel = false;
        boolean arrivedEnd = false;
        boolean cancelOrArrivedEnd = false;
        boolean arrivedEndOther = false;
        boolean orderFinished = false;
        int lineAndPhoneVisibility = 0;

        // Every value below comes from the view model, so it is recomputed only when bit 0x1 or
        // 0x2 is set; otherwise the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, item stays null and every text ends up null.
                // orderTypeExclusive is false and all status checks fail, so the row gets green
                // styling with the line and phone row visible.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.orderStatusTitle
                    viewModelOrderStatusTitle = viewModel.getOrderStatusTitle();
                }


                if (viewModelItem != null) {
                    // read viewModel.item.personNumFormat
                    viewModelItemPersonNumFormat = viewModelItem.getPersonNumFormat();
                    // read viewModel.item.phoneSuffixFormat
                    viewModelItemPhoneSuffixFormat = viewModelItem.getPhoneSuffixFormat();
                    // read viewModel.item.orderStatus
                    orderStatus = viewModelItem.getOrderStatus();
                    // read viewModel.item.orderType
                    viewModelItemOrderType = viewModelItem.getOrderType();
                    // read viewModel.item.dateTitle
                    viewModelItemDateTitle = viewModelItem.getDateTitle();
                    // read viewModel.item.startPointName
                    viewModelItemStartPointName = viewModelItem.getStartPointName();
                    // read viewModel.item.endPointName
                    viewModelItemEndPointName = viewModelItem.getEndPointName();
                }


                // read OrderStatus.ORDER_CANCEL == viewModel.item.orderStatus
                orderCancel = (com.nordenex.hitchride.model.et.OrderStatus.ORDER_CANCEL == orderStatus);
                // read OrderType.EXCLUSIVE == viewModel.item.orderType
                orderTypeExclusive = (com.nordenex.hitchride.model.et.OrderType.EXCLUSIVE == viewModelItemOrderType);
            // Bits 0x100 and 0x200 record which branch of the cancel check was taken. 0x100 is
            // read below to decide whether ARRIVED_END needs testing.
            if ((dirtyFlags & 0x3L) != 0) {
                if(orderCancel) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // These bits record the order-type branch and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderTypeExclusive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }


                // When the order type is null, a title resource of 0 is passed on to statusText.
                if (viewModelItemOrderType != null) {
                    // read viewModel.item.orderType.titleRes
                    viewModelItemOrderTypeTitleRes = viewModelItemOrderType.getTitleRes();
                }
                // read viewModel.item.orderType == OrderType.EXCLUSIVE ? @color/orange_ffff5d00 : @color/green_ff0ac78e
                statusTextColor = (orderTypeExclusive) ? (getColorFromResource(statusText, R.color.orange_ffff5d00)) : (getColorFromResource(statusText, R.color.green_ff0ac78e));
                // read viewModel.item.orderType == OrderType.EXCLUSIVE ? @drawable/shape_orange_fff5ef_radius4 : @drawable/shape_green_ecfcf3_radius4
                statusTextBackground = ((orderTypeExclusive) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(statusText.getContext(), R.drawable.shape_orange_fff5ef_radius4)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(statusText.getContext(), R.drawable.shape_green_ecfcf3_radius4)));
        }
        // This short-circuits the OR: arrivedEnd is evaluated only when the order was not
        // cancelled, that is, when 0x100 was set above.
        if ((dirtyFlags & 0x100L) != 0) {
                // read OrderStatus.ARRIVED_END == viewModel.item.orderStatus
                arrivedEnd = (com.nordenex.hitchride.model.et.OrderStatus.ARRIVED_END == orderStatus);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: status ARRIVED_END gives orderCancel false, so 0x100 is set and
                // arrivedEnd is true. cancelOrArrivedEnd is then true and 0x20 is set.
                cancelOrArrivedEnd = orderCancel ? true : arrivedEnd;
            if ((dirtyFlags & 0x3L) != 0) {
                if(cancelOrArrivedEnd) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // ARRIVED_END_OTHER is tested only when neither earlier status matched (bit 0x10),
        // completing a three-way OR.
        if ((dirtyFlags & 0x10L) != 0) {
                // read OrderStatus.ARRIVED_END_OTHER == viewModel.item.orderStatus
                arrivedEndOther = (com.nordenex.hitchride.model.et.OrderStatus.ARRIVED_END_OTHER == orderStatus);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: ORDER_CANCEL makes cancelOrArrivedEnd true and skips the
                // ARRIVED_END_OTHER test, so orderFinished is true and both views become GONE. Any
                // other status, including null, leaves them VISIBLE.
                orderFinished = cancelOrArrivedEnd ? true : arrivedEndOther;
            if ((dirtyFlags & 0x3L) != 0) {
                if(orderFinished) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // cancelled or arrived orders hide the route line and the phone row
                lineAndPhoneVisibility = orderFinished ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // One visibility value drives both the line and the phone row, and all views are written
        // in the same pass, so they always agree after a bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.line.setVisibility(lineAndPhoneVisibility);
            // titleText receives the view model's order-status title resource, while statusText
            // receives the order type's title resource with the type's colour and background.
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.titleText, viewModelOrderStatusTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, statusTextBackground);
            this.statusText.setTextColor(statusTextColor);
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.statusText, viewModelItemOrderTypeTitleRes);
            this.phoneLayout.setVisibility(lineAndPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneSuffixText, viewModelItemPhoneSuffixFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelItemEndPointName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNum, viewModelItemPersonNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelItemStartPointName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelItemDateTitle);
        }
    }
    /**
     * This starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
