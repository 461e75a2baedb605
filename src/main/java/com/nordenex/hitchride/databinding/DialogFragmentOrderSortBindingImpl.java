/*
 * Connects a sort dialog's layout to an OrderSortVM: on the next rebind it reads the view model's
 * adapter and layout manager into the RecyclerView and makes the view model the bottom space's
 * click listener. State is kept in mDirtyFlags, a bit set guarded by synchronized(this).
 * setViewModel and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * the bits in one step and then updates the views. The adapter and layout manager are read once
 * per rebind and are not observed, so a later change to them reaches the views only after another
 * setViewModel or invalidateAll.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class DialogFragmentOrderSortBindingImpl extends DialogFragmentOrderSortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get slots after the bound ones, so topSpace
        // is slot 3 and touchSide slot 4, matching the indexes the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 3);
        sViewsWithIds.put(R.id.touchSide, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DialogFragmentOrderSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slots 0 to 2 are the tagged views (root, RecyclerView,
        // bottomSpace) and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentOrderSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable field is watched, which is why
        // onFieldChange never dirties anything.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the tag each bound view was located by, so the view's tag is free again after
        // binding.
        this.bottomSpace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the static bind and lookup paths can find it
        // again.
        setRootTag(root);
        // Marks everything dirty so the first frame reflects the current view model, even when it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 falls inside the 0x3 mask that executeBindings
                // tests, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout, and any other id returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.sort.OrderSortVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.sort.OrderSortVM ViewModel) {
        // The field is written before the bit is set, so the rebind that reads mViewModel after
        // taking the flags sees the new value.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the rebind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordenex.hitchride.ui.hitchride.sort.OrderSortVM viewModel = mViewModel;
        androidx.recyclerview.widget.LinearLayoutManager vmLayoutManager = null;
        com.galvolor.base.adapter.BaseBindingItemAdapter vmAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null view model, both locals stay null and are pushed to the views, which
                // clears the previous layout manager, adapter and listener.
                if (viewModel != null) {
                    // read viewModel.adapter
                    vmAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    vmLayoutManager = viewModel.getLayoutManager();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The view model itself is the listener, so it has to implement View.OnClickListener.
            this.bottomSpace.setOnClickListener(viewModel);
            this.mboundView1.setLayoutManager(vmLayoutManager);
            com.galvolor.base.binding.RecyclerBinding.bindingRecyclerAdapter(this.mboundView1, vmAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
