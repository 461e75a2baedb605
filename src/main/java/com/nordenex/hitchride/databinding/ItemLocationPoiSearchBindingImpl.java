/*
 * Fills the location search row from its view model: the name text, the address text and its
 * visibility, and the distance text. Setting a view model or invalidating everything sets a bit in
 * mDirtyFlags and asks the base class for a rebind. executeBindings later takes and clears those
 * bits under the object lock and copies the view model's values into the views. The image view is
 * looked up but never written. No observable field is tracked, so the views change only after
 * setViewModel (directly or through setVariable) or invalidateAll.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ItemLocationPoiSearchBindingImpl extends ItemLocationPoiSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivLocation has an id but no binding expression, so it is listed here to receive slot 4
        // of the array that mapBindings fills; the other views are found by tags that the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLocation, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLocationPoiSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: slot 0 is the root, 1 is tvDistance, 2 is tvName, 3 is tvAddress and 4
        // is ivLocation, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocationPoiSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags served only to locate each view, so they are cleared; setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the row shows view model values (or empty text) without
        // waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning it replaces any pending 0x1, and
                // executeBindings tests the mask 0x3, so either bit leads to the same full update.
                mDirtyFlags = 0x2L;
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
            // A value of another type throws ClassCastException; any other variable id is ignored
            // and reported as false.
            setViewModel((com.nordenex.hitchride.ui.hitchride.search.ItemLocationPoiSearchBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.search.ItemLocationPoiSearchBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit; notifyPropertyChanged tells outside
            // listeners about viewModel before the rebind is requested.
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
        synchronized(this) {
            // Reading and clearing the bits under the lock means a setViewModel that arrives
            // during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsHideAddress = 0;
        com.nordenex.hitchride.ui.hitchride.search.ItemLocationPoiSearchBinding viewModel = mViewModel;
        java.lang.String viewModelDistanceFormat = null;
        java.lang.String viewModelItemAddress = null;
        com.tencent.lbssearch.object.result.SuggestionResultObject.SuggestionData viewModelItem = null;
        android.text.SpannableString viewModelTitleSpannable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every value stays null or 0, so all three texts are
                // cleared and tvAddress gets visibility 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.isHideAddress
                    viewModelIsHideAddress = viewModel.isHideAddress();
                    // read viewModel.distanceFormat
                    viewModelDistanceFormat = viewModel.getDistanceFormat();
                    // read viewModel.titleSpannable
                    viewModelTitleSpannable = viewModel.getTitleSpannable();
                }


                if (viewModelItem != null) {
                    // read viewModel.item.address
                    viewModelItemAddress = viewModelItem.address;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelItemAddress);
            // isHideAddress returns an int that goes straight to setVisibility, so it has to be
            // one of View.VISIBLE, INVISIBLE or GONE.
            this.tvAddress.setVisibility(viewModelIsHideAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, viewModelDistanceFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTitleSpannable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
