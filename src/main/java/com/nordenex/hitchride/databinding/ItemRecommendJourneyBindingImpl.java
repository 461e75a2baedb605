/*
 * Binds one recommended-journey list row to a view model whose item supplies the address, time,
 * seat-count and price text, plus an order type that styles a label. The constructor maps the
 * inflated views into a ten-slot array, hands most of them to the superclass, clears their lookup
 * tags and calls invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, reads
 * every item value, picks orange or green styling by whether the order type is EXCLUSIVE, and
 * writes all values to the views.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

/**
 * The superclass is given a local observable field count of 0, so only setViewModel and
 * invalidateAll ever schedule a rebind.
 */
public class ItemRecommendJourneyBindingImpl extends ItemRecommendJourneyBinding  {

    /**
     * No included layouts are merged, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views that have ids but no bound expressions to slots 7, 8 and 9 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startDot, 7);
        sViewsWithIds.put(R.id.endDot, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Label in slot 3 whose text, background and text color all come from the item's order type;
     * it has no superclass field, so it is held here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRecommendJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 6 are the expression-bound views and slots 7 to 9 come
        // from sViewsWithIds, which is why the array size is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecommendJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's field order; the third argument
        // is the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvPersonNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before setViewModel is called,
        // with null values until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because executeBindings treats 0x2 and 0x1
                // the same through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; other ids return false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.ItemRecommendJourneyBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.ItemRecommendJourneyBinding ViewModel) {
        // The field is written before the dirty bit is set and the rebind requested, so the pass
        // that follows reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks observing this binding's viewModel property, then queues the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setViewModel call that lands
        // during binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemDateTitle = null;
        com.nordenex.hitchride.model.et.OrderType viewModelItemOrderType = null;
        java.lang.String viewModelItemPrice = null;
        com.nordenex.hitchride.ui.hitchride.ItemRecommendJourneyBinding viewModel = mViewModel;
        java.lang.String viewModelItemPersonNumFormat = null;
        java.lang.String viewModelItemEndPointName = null;
        int viewModelItemOrderTypeBgColorCommonVal = 0;
        int viewModelItemOrderTypeTitleResVal = 0;
        int viewModelItemOrderTypeTextColorVal = 0;
        android.graphics.drawable.Drawable viewModelItemOrderTypeBackgroundDrawableVal = null;
        boolean viewModelItemOrderTypeIsSpecial = false;
        java.lang.CharSequence viewModelItemStartDistanceTitle = null;
        com.nordenex.hitchride.model.resp.RecommendJourneyResp viewModelItem = null;

        // Bit 0x1 (new view model) and bit 0x2 (invalidateAll) both require every value to be
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model or no item, every text stays null and the order type stays
                // null.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }


                if (viewModelItem != null) {
                    // read viewModel.item.personNumFormat
                    viewModelItemPersonNumFormat = viewModelItem.getPersonNumFormat();
                    // read viewModel.item.orderType
                    viewModelItemOrderType = viewModelItem.getOrderType();
                    // read viewModel.item.dateTitle
                    viewModelItemDateTitle = viewModelItem.getDateTitle();
                    // read viewModel.item.price
                    viewModelItemPrice = viewModelItem.getPrice();
                    // read viewModel.item.startDistanceTitle
                    viewModelItemStartDistanceTitle = viewModelItem.getStartDistanceTitle();
                    // read viewModel.item.endPointName
                    viewModelItemEndPointName = viewModelItem.getEndPointName();
                }


                // read viewModel.item.orderType == OrderType.EXCLUSIVE
                viewModelItemOrderTypeIsSpecial = (com.nordenex.hitchride.model.et.OrderType.EXCLUSIVE) == (viewModelItemOrderType);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelItemOrderTypeIsSpecial) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.item.orderType.titleRes
                if (viewModelItemOrderType != null) {
                    // titleRes stays 0 when the order type is null, and that 0 is what reaches
                    // bindingTextResId.
                    viewModelItemOrderTypeTitleResVal = viewModelItemOrderType.getTitleRes();
                }


                // background drawable chosen by order type
                viewModelItemOrderTypeBgColorCommonVal = viewModelItemOrderTypeIsSpecial ? R.drawable.shape_orange_fff5ef_radius4 : R.drawable.shape_green_ecfcf3_radius4;
                // text color chosen by order type
                viewModelItemOrderTypeTextColorVal = viewModelItemOrderTypeIsSpecial ? R.color.orange_ffff5d00 : R.color.green_ff0ac78e;

            // Turns the chosen drawable id into a Drawable through the label's context; EXCLUSIVE
            // gives the orange drawable and color, and any other type, including null, gives the
            // green pair.
            viewModelItemOrderTypeBackgroundDrawableVal = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), viewModelItemOrderTypeBgColorCommonVal);
            // Reuses the same variable: before this line it holds a color resource id, after it
            // the resolved color value passed to setTextColor.
            viewModelItemOrderTypeTextColorVal = getColorFromResource(mboundView3, viewModelItemOrderTypeTextColorVal);
        }
        // Views are written only when a rebind bit was set; when no item is available, null
        // strings reach the text adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelItemOrderTypeBackgroundDrawableVal);
            this.mboundView3.setTextColor(viewModelItemOrderTypeTextColorVal);
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.mboundView3, viewModelItemOrderTypeTitleResVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelItemEndPointName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNum, viewModelItemPersonNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelItemStartDistanceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelItemDateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
