/*
 * Concrete binding that copies SimpleUpdaterVM state into the update dialog's views. Changes
 * arrive as bits in mDirtyFlags: setViewModel sets one, invalidateAll another, and onFieldChange
 * one for each observed LiveData (the two button texts and the update checker). requestRebind then
 * leads to executeBindings, which snapshots and clears the flags and re-reads only the values
 * whose bits are set. It also re-registers the LiveData observers and writes text, visibility, the
 * image and click listeners. Flag reads and writes happen under the binding's own lock, while view
 * writes happen outside it.
 */
package com.galvolor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvolor.base.BR;
import com.galvolor.base.R;

public class ActivitySimpleUpdaterBindingImpl extends ActivitySimpleUpdaterBinding {

    /**
     * llContent is found by its id and placed in slot 7 of the bindings array; the other views
     * fill slots 0 to 6 from their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 7);
    }
    /**
     * Root ConstraintLayout from slot 0; this class uses it only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySimpleUpdaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots: one for the root, six tagged views and llContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleUpdaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields, matching local ids 0 to 2 in onFieldChange. Slot
        // order is fixed by the layout: 1 image, 2 version, 3 title, 4 message, 5 not-now, 6
        // update, 7 llContent.
        super(bindingComponent, root, 3
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to locate the views are cleared once found, so they no longer hold the layout
        // markers.
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvNotNow.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvVersion.setTag(null);
        // Links the root view to this binding; invalidateAll then sets only flag 0x10, so the
        // first executeBindings runs every block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: 0x10 alone already passes every
                // mask in executeBindings (0x1f, 0x1c, 0x19, 0x1a, 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits left by a change after the last snapshot, means a rebind
            // is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged,
        // and a value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvolor.base.updater.ui.SimpleUpdaterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvolor.base.updater.ui.SimpleUpdaterVM ViewModel) {
        // The field is written before the flag, so executeBindings sees the new model once 0x8 is
        // set; notifyPropertyChanged tells listeners of this binding's viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 is the not-now text, 1 the
        // update text, 2 the update checker. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotNowBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateChecker((androidx.lifecycle.MutableLiveData<com.galvolor.base.updater.UpdateChecker>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotNowBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotNowBtnText, int fieldId) {
        // Only whole-object changes (BR._all) mark bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateChecker(androidx.lifecycle.MutableLiveData<com.galvolor.base.updater.UpdateChecker> ViewModelUpdateChecker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotNowBtnText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateBtnText = null;
        java.lang.String viewModelUpdateBtnTextGetValue = null;
        java.lang.String viewModelNotNowBtnTextGetValue = null;
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        com.galvolor.base.updater.ui.SimpleUpdaterVM viewModel = mViewModel;
        com.galvolor.base.updater.UpdateChecker viewModelUpdateCheckerGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galvolor.base.updater.UpdateChecker> viewModelUpdateChecker = null;
        boolean viewModelUpdateCheckerForceUpdate = false;
        java.lang.String viewModelUpdateCheckerMessage = null;
        java.lang.String viewModelUpdateCheckerImage = null;
        java.lang.String viewModelUpdateCheckerVersion = null;
        java.lang.String viewModelUpdateCheckerTitle = null;
        boolean viewModelUpdateCheckerMessageNull = false;
        boolean viewModelUpdateCheckerVersionNull = false;
        boolean viewModelUpdateCheckerTitleNull = false;
        int viewModelUpdateCheckerForceUpdateViewGONEViewVISIBLE = 0;
        int viewModelUpdateCheckerMessageNullViewGONEViewVISIBLE = 0;
        int viewModelUpdateCheckerVersionNullViewGONEViewVISIBLE = 0;
        int viewModelUpdateCheckerTitleNullViewGONEViewVISIBLE = 0;
        int ivImageAndroidDrawableBgBaseUpdate = 0;

        // 0x1f is any of the five source bits; the inner masks pick the inputs each group of views
        // depends on. Example: only notNowBtnText changed, so dirtyFlags is 0x1; 0x1&0x1c is 0 and
        // the checker block is skipped, while 0x1&0x19 is 1 and the not-now text is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c covers updateChecker, viewModel and invalidateAll.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateChecker
                    viewModelUpdateChecker = viewModel.getUpdateChecker();
                }
                // Points observer slot 2 at the current LiveData, or drops it when there is no
                // model, so later checker changes come back through onFieldChange.
                updateLiveDataRegistration(2, viewModelUpdateChecker);


                if (viewModelUpdateChecker != null) {
                    // read viewModel.updateChecker.getValue()
                    viewModelUpdateCheckerGetValue = viewModelUpdateChecker.getValue();
                }

                // With no model or no checker value, every field below stays null or false, so
                // message, title and version end up GONE, tvNotNow VISIBLE and all three texts
                // null.
                if (viewModelUpdateCheckerGetValue != null) {
                    // read viewModel.updateChecker.getValue().isForceUpdate()
                    viewModelUpdateCheckerForceUpdate = viewModelUpdateCheckerGetValue.isForceUpdate();
                    // read viewModel.updateChecker.getValue().message()
                    viewModelUpdateCheckerMessage = viewModelUpdateCheckerGetValue.message();
                    // read viewModel.updateChecker.getValue().image()
                    viewModelUpdateCheckerImage = viewModelUpdateCheckerGetValue.image();
                    // read viewModel.updateChecker.getValue().version()
                    viewModelUpdateCheckerVersion = viewModelUpdateCheckerGetValue.version();
                    // read viewModel.updateChecker.getValue().title()
                    viewModelUpdateCheckerTitle = viewModelUpdateCheckerGetValue.title();
                }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUpdateCheckerForceUpdate) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.updateChecker.getValue().isForceUpdate() ? View.GONE : View.VISIBLE
                    viewModelUpdateCheckerForceUpdateViewGONEViewVISIBLE = ((viewModelUpdateCheckerForceUpdate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read viewModel.updateChecker.getValue().message() == null
                viewModelUpdateCheckerMessageNull = (viewModelUpdateCheckerMessage) == (null);
                // read viewModel.updateChecker.getValue().version() == null
                viewModelUpdateCheckerVersionNull = (viewModelUpdateCheckerVersion) == (null);
                // read viewModel.updateChecker.getValue().title() == null
                viewModelUpdateCheckerTitleNull = (viewModelUpdateCheckerTitle) == (null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUpdateCheckerMessageNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUpdateCheckerVersionNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUpdateCheckerTitleNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.updateChecker.getValue().message() == null ? View.GONE : View.VISIBLE
                    viewModelUpdateCheckerMessageNullViewGONEViewVISIBLE = ((viewModelUpdateCheckerMessageNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.updateChecker.getValue().version() == null ? View.GONE : View.VISIBLE
                    viewModelUpdateCheckerVersionNullViewGONEViewVISIBLE = ((viewModelUpdateCheckerVersionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.updateChecker.getValue().title() == null ? View.GONE : View.VISIBLE
                    viewModelUpdateCheckerTitleNullViewGONEViewVISIBLE = ((viewModelUpdateCheckerTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // The drawable id is set under the same 0x1c condition that guards the
                // bindingGlide call below, so 0 is never passed there.
                if ((dirtyFlags & 0x1cL) != 0) {
                    ivImageAndroidDrawableBgBaseUpdate = R.drawable.bg_base_update;
                }
            }
            // 0x19 covers notNowBtnText, viewModel and invalidateAll; observer slot 0 is
            // re-pointed the same way as slot 2.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notNowBtnText
                    viewModelNotNowBtnText = viewModel.getNotNowBtnText();
                }
                updateLiveDataRegistration(0, viewModelNotNowBtnText);


                if (viewModelNotNowBtnText != null) {
                    // read viewModel.notNowBtnText.getValue()
                    viewModelNotNowBtnTextGetValue = viewModelNotNowBtnText.getValue();
                }
            }
            // 0x1a covers updateBtnText, viewModel and invalidateAll, and uses observer slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateBtnText
                    viewModelUpdateBtnText = viewModel.getUpdateBtnText();
                }
                updateLiveDataRegistration(1, viewModelUpdateBtnText);


                if (viewModelUpdateBtnText != null) {
                    // read viewModel.updateBtnText.getValue()
                    viewModelUpdateBtnTextGetValue = viewModelUpdateBtnText.getValue();
                }
            }
        }
        // Writes every checker-driven view together; tvNotNow gets its visibility here and its
        // text below, from a separate LiveData. Example: forceUpdate true with a title but no
        // message gives tvNotNow GONE, tvTitle VISIBLE and tvMessage GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            // bindingGlide receives the checker's image value and R.drawable.bg_base_update, with
            // no RequestOptions.
            com.galvolor.base.binding.GlideBinding.bindingGlide(this.ivImage, viewModelUpdateCheckerImage, ivImageAndroidDrawableBgBaseUpdate, (com.bumptech.glide.request.RequestOptions) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelUpdateCheckerMessage);
            this.tvMessage.setVisibility(viewModelUpdateCheckerMessageNullViewGONEViewVISIBLE);
            this.tvNotNow.setVisibility(viewModelUpdateCheckerForceUpdateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUpdateCheckerTitle);
            this.tvTitle.setVisibility(viewModelUpdateCheckerTitleNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelUpdateCheckerVersion);
            this.tvVersion.setVisibility(viewModelUpdateCheckerVersionNullViewGONEViewVISIBLE);
        }
        // 0x18 is viewModel or invalidateAll only, since the listener is the model itself;
        // SimpleUpdaterVM therefore must implement View.OnClickListener, and a null model clears
        // both listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvNotNow.setOnClickListener(viewModel);
            this.tvUpdate.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotNow, viewModelNotNowBtnTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdate, viewModelUpdateBtnTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notNowBtnText
        flag 1 (0x2L): viewModel.updateBtnText
        flag 2 (0x4L): viewModel.updateChecker
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.updateChecker.getValue().isForceUpdate() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.updateChecker.getValue().isForceUpdate() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.updateChecker.getValue().version() == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.updateChecker.getValue().version() == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.updateChecker.getValue().message() == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.updateChecker.getValue().message() == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.updateChecker.getValue().title() == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.updateChecker.getValue().title() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
