/*
 * Binds the auto-rule tip dialog to an AutoRuleTipVM, switching its texts and buttons between a
 * delete confirmation and a cannot-add notice. The view model is the click listener for cancel,
 * confirm and close, and it supplies the logo drawable. Its isDelete() LiveData<Boolean> is
 * observed in two slots, and each slot drives its own group of views. mDirtyFlags holds 0x1 and
 * 0x2 for those slots, 0x4 for a new view model and 0x8 for full invalidation. executeBindings
 * clears these bits under the lock and updates only the groups whose masks they hit.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class DialogFragmentAutoRuleTipBindingImpl extends DialogFragmentAutoRuleTipBinding  {

    /**
     * Both are null, so all seven views are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 布局的根视图
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentAutoRuleTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the seven tagged views, indices 0 to 6, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }

    /**
     * 把 bindings 数组中的视图强制转换后交给父类
     */
    private DialogFragmentAutoRuleTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, because isDelete() is registered in slot 0 and again in slot 1. The
        // argument order decides which element becomes which field: index 6 is the cancel button
        // and index 5 the confirm button.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the lookup tags now that each view is held in a field.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.ivClose.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Bit 0x8 alone falls inside every group mask (0xc, 0xd and 0xe), so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; any earlier bits are covered by this full pass.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in every group mask, so a new view model re-reads resId, re-registers both
            // slots and rebinds all views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 drives the title and subtitle; slot 1 drives the cancel visibility and the
        // confirm label.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDelete1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDelete, int fieldId) {
        // Only BR._all marks slot 0 dirty (0x1), which refreshes the 0xd group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDelete1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDelete, int fieldId) {
        // Slot 1 marks 0x2, which refreshes the 0xe group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes made during binding get their own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipVM viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelResId = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDelete = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDelete1 = null;
        java.lang.Boolean viewModelIsDeleteGetValue = null;
        java.lang.Boolean viewModelIsDelete1GetValue = null;
        boolean safeUnboxViewModelIsDeleteGetValue = false;
        boolean safeUnboxViewModelIsDelete1GetValue = false;
        int viewModelIsDelete1ViewVISIBLEViewGONE = 0;
        int viewModelIsDeleteSubTitleResId = 0;
        int viewModelIsDeleteTitleResId = 0;
        int viewModelIsDelete1ConfirmTextResId = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // resId is read only for a new view model or a full invalidation; a LiveData
                // change leaves the logo alone.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resId
                            viewModelResId = viewModel.getResId();
                        }
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDelete()
                            viewModelIsDelete = viewModel.isDelete();
                        }
                        // Observing the LiveData in slot 0 ties its changes to the title group; a
                        // null here stops any earlier observation in that slot.
                        updateLiveDataRegistration(0, viewModelIsDelete);


                        if (viewModelIsDelete != null) {
                            // read viewModel.isDelete().getValue()
                            viewModelIsDeleteGetValue = viewModelIsDelete.getValue();
                        }


                        // safeUnbox turns a null value into false, so a missing view model or an
                        // unset isDelete gives the cannot-add texts.
                        safeUnboxViewModelIsDeleteGetValue = ViewDataBinding.safeUnbox(viewModelIsDeleteGetValue);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(safeUnboxViewModelIsDeleteGetValue) {
                                    dirtyFlags |= 0x20L | 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L | 0x40L;
                            }
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDelete()
                            viewModelIsDelete1 = viewModel.isDelete();
                        }
                        // The same LiveData is registered again in slot 1, so its changes also
                        // reach the button group.
                        updateLiveDataRegistration(1, viewModelIsDelete1);


                        if (viewModelIsDelete1 != null) {
                            // read viewModel.isDelete().getValue()
                            viewModelIsDelete1GetValue = viewModelIsDelete1.getValue();
                        }


                        safeUnboxViewModelIsDelete1GetValue = ViewDataBinding.safeUnbox(viewModelIsDelete1GetValue);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(safeUnboxViewModelIsDelete1GetValue) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.isDelete().getValue() ? View.VISIBLE : View.GONE
                        viewModelIsDelete1ViewVISIBLEViewGONE = (safeUnboxViewModelIsDelete1GetValue) ? (View.VISIBLE) : (View.GONE);
                }
        }

        // For example, isDelete true gives the confirm_delete title and confirm_delete_desc
        // subtitle, while false or null gives can_not_add_auto_rule and its desc.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.isDelete().getValue() ? R.string.confirm_delete_desc : R.string.can_not_add_auto_rule_desc
                viewModelIsDeleteSubTitleResId = safeUnboxViewModelIsDeleteGetValue ? (R.string.confirm_delete_desc) : (R.string.can_not_add_auto_rule_desc);
                // read viewModel.isDelete().getValue() ? R.string.confirm_delete : R.string.can_not_add_auto_rule
                viewModelIsDeleteTitleResId = safeUnboxViewModelIsDeleteGetValue ? (R.string.confirm_delete) : (R.string.can_not_add_auto_rule);
        }
        // True labels confirm with sure and shows cancel. False labels it know and hides cancel
        // with View.GONE, leaving a single button.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.isDelete().getValue() ? R.string.sure : R.string.know
                viewModelIsDelete1ConfirmTextResId = safeUnboxViewModelIsDelete1GetValue ? (R.string.sure) : (R.string.know);
        }

        // The view model is the click listener for both buttons and the close icon, and the resId
        // drawable becomes the logo's background.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnCancel.setOnClickListener(viewModel);
            this.btnConfirm.setOnClickListener(viewModel);
            this.ivClose.setOnClickListener(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivLogo, viewModelResId);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnCancel.setVisibility(viewModelIsDelete1ViewVISIBLEViewGONE);
            // This setText overload takes a string resource id, not the text itself.
            this.btnConfirm.setText(viewModelIsDelete1ConfirmTextResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both titles are set from resource ids chosen at 580, not from strings.
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.tvSubTitle, viewModelIsDeleteSubTitleResId);
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.tvTitle, viewModelIsDeleteTitleResId);
        }
    }
}
