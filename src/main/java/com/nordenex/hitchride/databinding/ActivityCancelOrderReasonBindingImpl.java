/*
 * Binds CancelOrderReasonVM to the cancel-reason layout. The model's cancelTip LiveData fills the
 * tip text, its adapter and LinearLayoutManager drive the reason list, and the model handles
 * clicks on both buttons. Pending work lives in mDirtyFlags: 0x1 for a cancelTip change, 0x2 for a
 * new model and 0x4 for a full invalidate. executeBindings drains the mask under the lock and
 * refreshes the text on any bit. It rewires the list and the listeners only for 0x2 or 0x4.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;

public class ActivityCancelOrderReasonBindingImpl extends ActivityCancelOrderReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view needed here carries a binding expression, so no lookup by id is required.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityCancelOrderReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 to 2 are the root, the tip text and the list, 3 is the confirm text and 4 is
        // the cancel text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCancelOrderReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvCancel comes from slot 4 and tvSure from slot 3; swapping these would still compile
        // but would attach the wrong views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // The first pass then binds everything, including a null model, which clears text and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 and 0x7 masks, so the tip, the list and the listeners
                // are all refreshed.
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
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.detail.cancel.CancelOrderReasonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.cancel.CancelOrderReasonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read the adapter, the layout manager and
            // cancelTip, and to re-set both listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the cancelTip LiveData registered in executeBindings; other ids
                // return false.
                return onChangeViewModelCancelTip((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelTip(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelCancelTip, int fieldId) {
        switch (fieldId) {
            // A whole-value change sets bit 0x1 and returns true so a rebind is scheduled; other
            // field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets updates made during this pass mark the mask again
            // rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelCancelTipGetValue = null;
        com.galvolor.base.adapter.BaseBindingItemAdapter viewModelAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        com.nordenex.hitchride.ui.hitchride.order.detail.cancel.CancelOrderReasonVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelCancelTip = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A cancelTip-only change (0x1) skips re-reading the adapter and layout manager.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }


                if (viewModel != null) {
                    // read viewModel.cancelTip
                    viewModelCancelTip = viewModel.getCancelTip();
                }
                // Re-registering follows the current model's LiveData; null releases the previous
                // one.
                updateLiveDataRegistration(0, viewModelCancelTip);


                if (viewModelCancelTip != null) {
                    // read viewModel.cancelTip.getValue()
                    viewModelCancelTipGetValue = viewModelCancelTip.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit; with no model or no tip, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCancelTipGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a replaced model or a full invalidate resets the layout manager and adapter, so
            // a tip update never rebuilds the list.
            this.mboundView2.setLayoutManager(viewModelLayoutManager);
            com.galvolor.base.binding.RecyclerBinding.bindingRecyclerAdapter(this.mboundView2, viewModelAdapter);
            // The model is the listener for both texts, so CancelOrderReasonVM must implement
            // View.OnClickListener and tell the two views apart itself.
            this.tvCancel.setOnClickListener(viewModel);
            this.tvSure.setOnClickListener(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
