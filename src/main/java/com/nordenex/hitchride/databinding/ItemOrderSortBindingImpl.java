/*
 * Binds one sort option to its view model, showing its title and marking it when it is the
 * selected option. The view model's selected LiveData is registered as local field 0, so a new
 * value reaches onFieldChange, sets bit 0x1 and leads to a rebind. Setting the view model sets
 * 0x2, and invalidateAll sets 0x4. executeBindings compares the selected value with the item to
 * pick the title colour and the icon's visibility. It refreshes the title text only when the view
 * model changed or everything was invalidated.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ItemOrderSortBindingImpl extends ItemOrderSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views are tracked; all three slots hold bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView selectedIcon;

    public ItemOrderSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the selected LiveData.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and the 0x7 and 0x6 masks below include it.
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
            setViewModel((com.nordenex.hitchride.ui.hitchride.sort.ItemOrderSortBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.sort.ItemOrderSortBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, which forces both the selection check and the title text
            // to refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the selected LiveData, is observed; other slot ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderSelection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderSelection> ViewModelSelected, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding, and returning true lets the
        // base class schedule a rebind.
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
        // Snapshot and clear under the lock, so that changes made during the bind are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordenex.hitchride.ui.hitchride.sort.ItemOrderSortBinding viewModel = mViewModel;
        int viewModelItemTitleRes = 0;
        androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderSelection> viewModelSelected = null;
        boolean viewModelSelectedValueViewModelItem = false;
        com.nordenex.hitchride.model.et.OrderSelection viewModelSelectedValue = null;
        int titleTextColor = 0;
        com.nordenex.hitchride.model.et.OrderSelection viewModelItem = null;
        int viewModelSelectedValueViewModelItemVISIBLEGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
            // This moves the observer from the previously registered LiveData to the current one,
            // or drops it when that is null. LiveData is observed only once a lifecycle owner has
            // been set on the binding.
            updateLiveDataRegistration(0, viewModelSelected);


            // The title depends only on the view model, so a bare selection change (bit 0x1 alone)
            // skips it and the text stays as it was.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModel.item.titleRes
                        viewModelItemTitleRes = viewModelItem.getTitleRes();
                    }
            }
                // The comparison below is by reference: the option counts as selected only when
                // the LiveData holds the same object as item. With a null view model both sides
                // are null, so the comparison is true and the option shows as selected.
                if (viewModelSelected != null) {
                    // read viewModel.selected.getValue()
                    viewModelSelectedValue = viewModelSelected.getValue();
                }


                // read viewModel.selected.getValue() == viewModel.item
                viewModelSelectedValueViewModelItem = (viewModelSelectedValue == viewModelItem);
            // These branch bits are not read again in this method.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedValueViewModelItem) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read viewModel.selected.getValue() == viewModel.item ? View.VISIBLE : View.GONE
            viewModelSelectedValueViewModelItemVISIBLEGONE = viewModelSelectedValueViewModelItem ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel.selected.getValue() == viewModel.item ? @color/blue_007aff : @color/gray_999999
            titleTextColor = viewModelSelectedValueViewModelItem ? getColorFromResource(titleText, R.color.blue_007aff) : getColorFromResource(titleText, R.color.gray_999999);
        }
        // Example: when the selected value is the item, the icon is VISIBLE and the title blue;
        // otherwise the icon is GONE and the title gray.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            this.selectedIcon.setVisibility(viewModelSelectedValueViewModelItemVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.titleText, viewModelItemTitleRes);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
