/*
 * Connects the order-list layout to OrderListVM by feeding the adapter held in the view model's
 * LiveData into the ViewPager2. Each of these marks a dirty bit: a new view model (0x2), a new
 * LiveData value (0x1), or a call to invalidateAll (0x4). executeBindings clears the bits under
 * the lock, re-reads the adapter and hands it to WidgetBinding.bindingViewPager2Adapter.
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

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tabLayout has no binding expression, so it is found by ID at slot 2. The viewPager at
        // slot 1 is found by its binding tag, and the root fills slot 0.
        sViewsWithIds.put(R.id.tabLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the adapter LiveData at slot 0. Arguments
        // follow the superclass order: TabLayout first, then ViewPager2.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which passes the 0x7 mask, so the first pass runs even without a view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 or 0x2, but 0x4 alone already triggers the full
                // pass.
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
        // Any other variable ID returns false. A value of the wrong type throws ClassCastException
        // from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.list.OrderListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.list.OrderListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's @Bindable viewModel before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the adapter LiveData. The unchecked cast relies on executeBindings
                // registering only that object there.
                return onChangeViewModelAdapter((androidx.lifecycle.MutableLiveData<androidx.viewpager2.adapter.FragmentStateAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(androidx.lifecycle.MutableLiveData<androidx.viewpager2.adapter.FragmentStateAdapter> ViewModelAdapter, int fieldId) {
        // Only a whole-object change sets 0x1; the true return lets the base class schedule a
        // rebind.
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
            // Flags are read and cleared together under the lock, so a change arriving mid-pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.viewpager2.adapter.FragmentStateAdapter viewModelAdapterGetValue = null;
        androidx.lifecycle.MutableLiveData<androidx.viewpager2.adapter.FragmentStateAdapter> viewModelAdapter = null;
        com.nordenex.hitchride.ui.hitchride.order.list.OrderListVM viewModel = mViewModel;

        // Every dirty bit leads down this one path. With no view model set, viewModelAdapter stays
        // null, the slot 0 registration is dropped, and the pager is handed a null adapter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                // Called even with null, so an old view model's LiveData stops being observed
                // after a swap.
                updateLiveDataRegistration(0, viewModelAdapter);


                if (viewModelAdapter != null) {
                    // read viewModel.adapter.getValue()
                    viewModelAdapterGetValue = viewModelAdapter.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // Receives null when the view model or the LiveData value is null.
                com.galvolor.base.binding.WidgetBinding.bindingViewPager2Adapter(this.viewPager, viewModelAdapterGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
