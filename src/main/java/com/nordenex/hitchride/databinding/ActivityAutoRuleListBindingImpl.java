/*
 * Binds AutoRuleListVM to the auto-rule list layout through a bit mask of pending work held in
 * mDirtyFlags. There are three triggers, and each one then requests a rebind. setViewModel sets
 * 0x2, a change to the model's isEmptyData LiveData sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. executeBindings takes and clears the mask under the lock. It reads the
 * adapter, layout manager and click listener only when the model was replaced or everything was
 * invalidated. On every pass it re-reads isEmptyData, which switches the rule list and the
 * empty-state panel to opposite visibilities.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ActivityAutoRuleListBindingImpl extends ActivityAutoRuleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_notify has no binding expression, so it is looked up by id and placed in slot 4 of
        // the bindings array.
        sViewsWithIds.put(R.id.tv_notify, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityAutoRuleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: 0 to 2 hold the root, the list and the empty panel, 3 holds the add
        // button, and 4 holds tv_notify.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAutoRuleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: only isEmptyData is watched, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, once they have been
        // matched.
        this.btnAddRule.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs every binding even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 falls inside both the 0x6 and 0x7 masks,
                // so every branch of executeBindings runs.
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
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the adapter, the layout manager, the listener
            // and isEmptyData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isEmptyData LiveData registered in executeBindings; any
                // other id returns false and schedules nothing.
                return onChangeViewModelIsEmptyData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyData, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) sets bit 0x1; returning true tells the base
            // class to schedule a rebind.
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
            // The mask is copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmptyDataGetValue = null;
        com.galvolor.base.adapter.BaseBindingItemAdapter viewModelAdapter = null;
        int viewModelIsEmptyDataViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleListVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyData = null;
        int viewModelIsEmptyDataViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Entered only for bits 0x2 or 0x4; a pass caused only by isEmptyData (0x1) leaves the
            // adapter and layout manager alone.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }


                if (viewModel != null) {
                    // read viewModel.isEmptyData()
                    viewModelIsEmptyData = viewModel.isEmptyData();
                }
                // Registering again on every pass makes a replaced model's LiveData the one
                // observed; with no model, null is passed and the old registration is dropped.
                updateLiveDataRegistration(0, viewModelIsEmptyData);


                if (viewModelIsEmptyData != null) {
                    // read viewModel.isEmptyData().getValue()
                    viewModelIsEmptyDataGetValue = viewModelIsEmptyData.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData().getValue())
            boolean viewModelIsEmptyDataGetValueViewModelIsEmptyDataGetValueJavaLangBooleanFalseJavaLangBooleanViewModelIsEmptyDataGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyDataGetValue);
            // safeUnbox turns a null value into false. With no model or no value, the list shows
            // and the empty panel hides.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEmptyDataGetValueViewModelIsEmptyDataGetValueJavaLangBooleanFalseJavaLangBooleanViewModelIsEmptyDataGetValueBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsEmptyDataViewVISIBLEViewGONE1 = ((viewModelIsEmptyDataGetValueViewModelIsEmptyDataGetValueJavaLangBooleanFalseJavaLangBooleanViewModelIsEmptyDataGetValueBooleanFalse) ? (androidx.constraintlayout.widget.ConstraintLayout.VISIBLE) : (androidx.constraintlayout.widget.ConstraintLayout.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData().getValue()) ? View.GONE : View.VISIBLE
                viewModelIsEmptyDataViewVISIBLEViewGONE = ((viewModelIsEmptyDataGetValueViewModelIsEmptyDataGetValueJavaLangBooleanFalseJavaLangBooleanViewModelIsEmptyDataGetValueBooleanFalse) ? (androidx.constraintlayout.widget.ConstraintLayout.GONE) : (androidx.constraintlayout.widget.ConstraintLayout.VISIBLE));
        }
        // With a null model this passes null to the listener and to both RecyclerBinding helpers;
        // setOnClickListener(null) removes the button's listener.
        if ((dirtyFlags & 0x6L) != 0) {

            // The model itself is the click listener, so AutoRuleListVM must implement
            // View.OnClickListener.
            this.btnAddRule.setOnClickListener(viewModel);
                com.galvolor.base.binding.RecyclerBinding.bindingRecyclerAdapter(this.mboundView1, viewModelAdapter);
                com.galvolor.base.binding.RecyclerBinding.bindingLayoutManager(this.mboundView1, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isEmptyData true gives list GONE and panel VISIBLE, while false or null
            // gives list VISIBLE and panel GONE.
            this.mboundView1.setVisibility(viewModelIsEmptyDataViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsEmptyDataViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
