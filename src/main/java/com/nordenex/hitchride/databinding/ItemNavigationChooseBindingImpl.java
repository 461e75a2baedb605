/*
 * Renders one navigation choice row: a title text with its color, and a separator view that is
 * shown or hidden. The view model supplies an item, a MutableLiveData holding the selected
 * NavigationType and a lineVisible flag. executeBindings colors the title orange when the
 * LiveData's value is this row's item object, and black otherwise. The LiveData is registered in
 * observable slot 0, so a change of selection comes back through onFieldChange and sets bit 0x1.
 * Bits 0x2 (new view model) and 0x4 (invalidate all) refresh everything, while 0x1 alone only
 * recolors the title.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.galvolor.base.binding.TextBinding;

public class ItemNavigationChooseBindingImpl extends ItemNavigationChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding expression, so mapBindings finds all three views by
        // their tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ItemNavigationChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the title TextView and 2 is the
        // separator View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNavigationChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for viewModel.selected.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it drops any pending 0x1 or 0x2, but
                // the 0x7 mask recomputes every value anyway.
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
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.detail.navigation.ItemNavigationChooseBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.navigation.ItemNavigationChooseBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers both the color update and the title and separator update; the OR
            // keeps other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, because the constructor reserved one; any other id falls
                // through to false.
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.NavigationType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.NavigationType> ViewModelSelected, int fieldId) {
        // A LiveData change arrives with BR._all; setting 0x1 and returning true tells the base
        // class the binding is dirty. Any other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change made during this pass set
            // a fresh bit for a later pass.
            mDirtyFlags = 0;
        }
        int viewModelItemTitleRes = 0;
        boolean viewModelLineVisible = false;
        com.nordenex.hitchride.model.et.NavigationType viewModelItem = null;
        com.nordenex.hitchride.model.et.NavigationType viewModelSelectedGetValue = null;
        com.nordenex.hitchride.ui.hitchride.order.detail.navigation.ItemNavigationChooseBinding viewModel = mViewModel;
        int viewModelLineVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.NavigationType> viewModelSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemViewModelSelectedGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemMboundView1ColorOrangeFfff5d00MboundView1ColorBlack333333 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // Selection below uses reference comparison. With no view model, item and the
                // selected value are both null, null == null is true, and the title turns orange.
                // With a view model whose LiveData holds an object other than item, the title is
                // black.
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Runs even when viewModelSelected is null, so slot 0 tracks whatever LiveData the
                // current view model has, including none.
                updateLiveDataRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.getValue()
                    viewModelSelectedGetValue = viewModelSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue() == viewModel.item)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemViewModelSelectedGetValue = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGetValue == viewModelItem));
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemViewModelSelectedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue() == viewModel.item) ? @color/orange_ffff5d00 : @color/black_333333
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemMboundView1ColorOrangeFfff5d00MboundView1ColorBlack333333 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemViewModelSelectedGetValue) ? (getColorFromResource(mboundView1, R.color.orange_ffff5d00)) : (getColorFromResource(mboundView1, R.color.black_333333)));

            // Line visibility and title are re-read only for a new view model or invalidate-all,
            // not for bit 0x1 alone, so a selection change leaves them untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lineVisible
                        viewModelLineVisible = viewModel.getLineVisible();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelLineVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // viewModelItem was read in the outer block; without an item the title resource
                // stays 0.
                if (viewModelItem != null) {
                    // read viewModel.item.titleRes
                    viewModelItemTitleRes = viewModelItem.getTitleRes();
                }


                    // read viewModel.lineVisible ? View.VISIBLE : View.GONE
                    viewModelLineVisibleViewGONEViewVISIBLE = ((viewModelLineVisible) ? (View.VISIBLE) : View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Under mask 0x7, so every pass repaints the color, including a pass for a selection
            // change alone.
            this.mboundView1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValueViewModelItemViewModelSelectedGetValueViewModelItemMboundView1ColorOrangeFfff5d00MboundView1ColorBlack333333);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title resource is applied through TextBinding.bindingTextResId, with 0 passed
            // when there is no item.
            TextBinding.bindingTextResId(this.mboundView1, viewModelItemTitleRes);
            // A false lineVisible, or no view model, gives View.GONE.
            this.mboundView2.setVisibility(viewModelLineVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
        flag 3 (0x4L): viewModel.selected.getValue() == viewModel.item ? @color/orange_ffff5d00 : @color/black_333333
        flag 4 (0x5L): viewModel.selected.getValue() == viewModel.item ? @color/orange_ffff5d00 : @color/black_333333
        flag 5 (0x6L): viewModel.lineVisible ? View.VISIBLE : View.GONE
        flag 6 (0x7L): viewModel.lineVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
