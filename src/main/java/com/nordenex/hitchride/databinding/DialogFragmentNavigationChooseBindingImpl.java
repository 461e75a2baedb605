/*
 * Binds a dialog layout with a FrameLayout root, a RecyclerView and a confirm TextView (tvSure) to
 * a NavigationChooseVM. Setting the view model, or a change to its observed selected LiveData,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then re-applies only the views
 * those bits affect: list setup and the click listener follow the view model itself, and the
 * button's look and enabled state follow whether selected holds a value.
 */
package com.nordenex.hitchride.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.model.et.NavigationType;
import com.nordenex.hitchride.ui.hitchride.order.detail.navigation.NavigationChooseVM;
import com.galvolor.base.adapter.BaseBindingItemAdapter;
import com.galvolor.base.binding.RecyclerBinding;

public class DialogFragmentNavigationChooseBindingImpl extends DialogFragmentNavigationChooseBinding {

    /**
     * Both are null, so mapBindings resolves no included layouts and no views found by id alone,
     * only the tagged bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public DialogFragmentNavigationChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: index 0 is the root FrameLayout, 1 the
        // RecyclerView and 2 tvSure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentNavigationChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; slot 0 holds viewModel.selected, as used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone matches both the 0x6 and 0x7 masks in
                // executeBindings, so every view is refreshed.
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
        // Returns true only for BR.viewModel; any other variable id is ignored and reported as not
        // set.
        if (BR.viewModel == variableId) {
            setViewModel((NavigationChooseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationChooseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the adapter, layout manager and selected, and
            // reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((MutableLiveData<NavigationType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<NavigationType> ViewModelSelected, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true tells the caller a
        // rebind is needed.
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
            // Copying and resetting under the same lock means a change arriving mid-binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedExists = false;
        boolean viewModelSelectedIsNull = false;
        int tvSureTextColor = 0;
        BaseBindingItemAdapter viewModelAdapter = null;
        NavigationType viewModelSelectedGetValue = null;
        MutableLiveData<NavigationType> viewModelSelected = null;
        Drawable tvSureBackground = null;
        NavigationChooseVM viewModel = mViewModel;
        LinearLayoutManager viewModelLayoutManager = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Adapter and layout manager are re-read only when the view model or everything
            // changed (0x2 or 0x4), not when only selected changed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }

                // Read on any dirty bit; a null viewModel leaves selected null, which yields the
                // null styling below.
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Moves the observation in slot 0 to the current selected LiveData, so later value
                // changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelSelected);


                // Example: a null value makes viewModelSelectedIsNull true, giving gray_999999
                // text, the gray shape and a disabled button; any non-null NavigationType gives
                // white text, the blue shape and an enabled button.
                if (viewModelSelected != null) {
                    // read viewModel.selected.value
                    viewModelSelectedGetValue = viewModelSelected.getValue();
                }


                // read viewModel.selected != null
                viewModelSelectedExists = (viewModelSelectedGetValue) != (null);
                // read viewModel.selected == null
                viewModelSelectedIsNull = (viewModelSelectedGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedIsNull) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // read viewModel.selected == null ? @color/gray_999999 : @color/white_ffffff
                tvSureTextColor = getColorFromResource(tvSure, viewModelSelectedIsNull ? R.color.gray_999999 : R.color.white_ffffff);

                // read viewModel.selected == null ? @drawable/shape_gray_eeeeee_radius14 : @drawable/shape_blue_007aff_radius14
                tvSureBackground = AppCompatResources.getDrawable(tvSure.getContext(), viewModelSelectedIsNull ? R.drawable.shape_gray_eeeeee_radius14 : R.drawable.shape_blue_007aff_radius14);
        }

        // Example: with only selected changed (dirtyFlags 0x1), 0x1 & 0x6 is 0, so the adapter,
        // layout manager and listener stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerBinding.bindingRecyclerAdapter(this.mboundView1, viewModelAdapter);
            RecyclerBinding.bindingLayoutManager(this.mboundView1, viewModelLayoutManager);
            // The view model itself serves as the View.OnClickListener; a null viewModel passes
            // null.
            this.tvSure.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.tvSure, tvSureBackground);
            // Enabled only while selected holds a value, matching the color and background chosen
            // above.
            this.tvSure.setEnabled(viewModelSelectedExists);
            this.tvSure.setTextColor(tvSureTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
