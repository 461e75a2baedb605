/*
 * Connects the rule-creation screen's 23 mapped views to a CreateRuleVM. The view model serves as
 * the click, seek-bar and radio-group listener, and the rule held in its ruleInfo LiveData fills
 * the texts, the seek-bar positions, the radio checks and the visibility of the clear icon. Each
 * change is recorded as a bit in mDirtyFlags: 0x1 means ruleInfo's value changed, 0x2 means a new
 * view model was set, and 0x4 means full invalidation. After recording a bit, the setter or
 * observer callback asks for a rebind. executeBindings takes and clears those bits under the
 * object lock and pushes only the groups they cover: listeners when the view model or everything
 * changed, and values on any change.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;

/**
 * Keeps the views the parent type does not expose, together with the dirty bits; the exposed views
 * are reached through the inherited fields set by the super call.
 */
public class ActivityRuleCreateBindingImpl extends ActivityRuleCreateBinding {

    /**
     * Both are null, so mapBindings has no included layouts to expand and no id-only views to
     * collect, and finds all 23 views by their binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are reachable only here. The EditText at index 19 shows the rule name and
     * carries the view model's text watcher; 2 and 3 show the start address and start radius text;
     * 6 and 7 show the end address and end radius text.
     */
    private final android.widget.EditText mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the 23 tagged views under root into an array in index order and hands that array to the
     * private constructor.
     */
    public ActivityRuleCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));

    }

    /**
     * 把 bindings 数组中的视图强制转换后交给父类
     */
    private ActivityRuleCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only one observable, the ruleInfo LiveData, is
        // watched, in slot 0. Each array index must match the view type placed there, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[21]
                , (android.widget.Button) bindings[22]
                , (android.widget.SeekBar) bindings[8]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioGroup) bindings[15]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.SeekBar) bindings[4]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag each view carried so that mapBindings could find it; the views are now
        // held in fields instead.
        this.btnSaveOnly.setTag(null);
        this.btnSaveThenOpen.setTag(null);
        this.endSeekBar.setTag(null);
        this.ivClearRule.setTag(null);
        this.llEndPoint.setTag(null);
        this.llStartPoint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.EditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rbFour.setTag(null);
        this.rbOne.setTag(null);
        this.rbOrderAnything.setTag(null);
        this.rbOrderCarPooling.setTag(null);
        this.rbOrderExclusive.setTag(null);
        this.rbThree.setTag(null);
        this.rbTwo.setTag(null);
        this.rgOrder.setTag(null);
        this.rgPeopleCount.setTag(null);
        this.startSeekBar.setTag(null);
        this.tvStartTime.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind (bit 0x4), so the views get their default values even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of OR-ing them in: 0x4 alone falls inside both the 0x7 and 0x6
        // masks, so every group is rebound.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings takes to clear the bits.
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
        // Only the viewModel variable is known. Any other id returns false and changes nothing,
        // and an object of another type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.auto.create.CreateRuleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.auto.create.CreateRuleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebinds the listeners and re-reads ruleInfo, since the new view model may
            // hold a different LiveData or none.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ruleInfo LiveData registered in executeBindings; any other slot is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRuleInfo((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.AutoRuleInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRuleInfo(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.AutoRuleInfo> ViewModelRuleInfo, int fieldId) {
        // LiveData reports its changes with BR._all, so only that id marks ruleInfo dirty (0x1)
        // and returns true to ask for a rebind.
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
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRuleInfoGetPersonNumInt1 = false;
        boolean viewModelRuleInfoGetRideCategoryInt0 = false;
        java.lang.String viewModelRuleInfoGetName = null;
        int viewModelRuleInfoGetPersonNum = 0;
        java.lang.String viewModelRuleInfoGetEndRadiusFormat = null;
        com.nordenex.hitchride.ui.hitchride.order.auto.create.CreateRuleVM viewModel = mViewModel;
        com.nordenex.hitchride.model.resp.AutoRuleInfo viewModelRuleInfo = null;
        boolean viewModelRuleInfoGetPersonNumInt4 = false;
        boolean viewModelRuleInfoGetRideCategoryInt1 = false;
        java.lang.String viewModelRuleInfoGetStartTimeFormat = null;
        java.lang.String viewModelRuleInfoGetStartAddress = null;
        com.galvolor.base.listener.SimpleTextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelRuleInfoGetEndAddress = null;
        boolean viewModelRuleInfoGetPersonNumInt3 = false;
        androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.AutoRuleInfo> viewModelRuleInfo1 = null;
        int viewModelRuleInfoGetRideCategory = 0;
        boolean viewModelRuleInfoGetRideCategoryInt2 = false;
        int viewModelRuleInfoGetStartRadius = 0;
        java.lang.String viewModelRuleInfoGetStartRadiusFormat = null;
        int viewModelRuleInfoGetEndRadius = 0;
        boolean viewModelRuleInfoGetPersonNumInt2 = false;
        int viewModelRuleInfoGetNameLength = 0;
        boolean viewModelRuleInfoGetNameLengthInt0 = false;
        int viewModelRuleInfoGetNameLengthInt0ViewVISIBLEViewGONE = 0;

        // Any of the three bits needs the computed values. With a null view model every local
        // keeps the default assigned above.
        if ((dirtyFlags & 0x7L) != 0) {

                // The text watcher is re-read only when the view model changed (0x2) or on full
                // invalidation (0x4), not when only ruleInfo's value changed.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textWatcher
                            viewModelTextWatcher = viewModel.getTextWatcher();
                        }
                }

                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ruleInfo
                            viewModelRuleInfo1 = viewModel.getRuleInfo();
                        }
                        // Re-registers slot 0 on every pass. If the view model now returns a
                        // different LiveData, or null, the old one stops being observed and
                        // onFieldChange follows the current one.
                        updateLiveDataRegistration(0, viewModelRuleInfo1);


                        if (viewModelRuleInfo1 != null) {
                            // read viewModel.ruleInfo.getValue()
                            viewModelRuleInfo = viewModelRuleInfo1.getValue();
                        }


                        // A null rule leaves the numbers at 0 and the strings null. In that case
                        // personNum 0 matches none of the four people buttons, while rideCategory
                        // 0 still checks rbOrderExclusive.
                        if (viewModelRuleInfo != null) {
                            // read viewModel.ruleInfo.getValue().personNum
                            viewModelRuleInfoGetPersonNum = viewModelRuleInfo.getPersonNum();
                            // read viewModel.ruleInfo.getValue().endRadius
                            viewModelRuleInfoGetEndRadius = viewModelRuleInfo.getEndRadius();
                            // read viewModel.ruleInfo.getValue().rideCategory
                            viewModelRuleInfoGetRideCategory = viewModelRuleInfo.getRideCategory();
                            // read viewModel.ruleInfo.getValue().startAddress
                            viewModelRuleInfoGetStartAddress = viewModelRuleInfo.getStartAddress();
                            // read viewModel.ruleInfo.getValue().startRadiusFormat
                            viewModelRuleInfoGetStartRadiusFormat = viewModelRuleInfo.getStartRadiusFormat();
                            // read viewModel.ruleInfo.getValue().endRadiusFormat
                            viewModelRuleInfoGetEndRadiusFormat = viewModelRuleInfo.getEndRadiusFormat();
                            // read viewModel.ruleInfo.getValue().startRadius
                            viewModelRuleInfoGetStartRadius = viewModelRuleInfo.getStartRadius();
                            // read viewModel.ruleInfo.getValue().startTimeFormat
                            viewModelRuleInfoGetStartTimeFormat = viewModelRuleInfo.getStartTimeFormat();
                            // read viewModel.ruleInfo.getValue().endAddress
                            viewModelRuleInfoGetEndAddress = viewModelRuleInfo.getEndAddress();
                            // read viewModel.ruleInfo.getValue().name
                            viewModelRuleInfoGetName = viewModelRuleInfo.getName();
                        }


                        // read viewModel.ruleInfo.getValue().personNum == 1
                        viewModelRuleInfoGetPersonNumInt1 = (viewModelRuleInfoGetPersonNum) == (1);
                        // read viewModel.ruleInfo.getValue().personNum == 4
                        viewModelRuleInfoGetPersonNumInt4 = (viewModelRuleInfoGetPersonNum) == (4);
                        // read viewModel.ruleInfo.getValue().personNum == 3
                        viewModelRuleInfoGetPersonNumInt3 = (viewModelRuleInfoGetPersonNum) == (3);
                        // read viewModel.ruleInfo.getValue().personNum == 2
                        viewModelRuleInfoGetPersonNumInt2 = (viewModelRuleInfoGetPersonNum) == (2);
                        // read viewModel.ruleInfo.getValue().rideCategory == 1
                        viewModelRuleInfoGetRideCategoryInt1 = (viewModelRuleInfoGetRideCategory) == (1);
                        // read viewModel.ruleInfo.getValue().rideCategory == 0
                        viewModelRuleInfoGetRideCategoryInt0 = (viewModelRuleInfoGetRideCategory) == (0);
                        // read viewModel.ruleInfo.getValue().rideCategory == 2
                        viewModelRuleInfoGetRideCategoryInt2 = (viewModelRuleInfoGetRideCategory) == (2);
                        // read viewModel.ruleInfo.getValue().name.length()
                        viewModelRuleInfoGetNameLength = (viewModelRuleInfoGetName) != (null) ? viewModelRuleInfoGetName.length() : 0;
                        // read viewModel.ruleInfo.getValue().name.length() > 0
                        viewModelRuleInfoGetNameLengthInt0 = (viewModelRuleInfoGetNameLength) > (0);
                        // The name length decides the clear icon. For example, "A" has length 1,
                        // which gives View.VISIBLE, while a null or empty name has length 0, which
                        // gives View.GONE.
                        if((dirtyFlags & 0x7L) != 0) {
                            if(viewModelRuleInfoGetNameLengthInt0) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read viewModel.ruleInfo.getValue().name.length() > 0 ? View.VISIBLE : View.GONE
                        viewModelRuleInfoGetNameLengthInt0ViewVISIBLEViewGONE = (viewModelRuleInfoGetNameLengthInt0) ? (View.VISIBLE) : (View.GONE);
                }
        }
        // Listeners are rebound only on a view-model change or a full invalidation. The view model
        // itself listens to both buttons, both point rows, the clear icon, the start time, both
        // seek bars and both radio groups, so a null view model passes null to each of them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnSaveOnly.setOnClickListener(viewModel);
            this.btnSaveThenOpen.setOnClickListener(viewModel);
            com.galvolor.base.binding.WidgetBinding.bindingSeekBarListener(this.endSeekBar, viewModel);
            this.ivClearRule.setOnClickListener(viewModel);
            this.llEndPoint.setOnClickListener(viewModel);
            this.llStartPoint.setOnClickListener(viewModel);
            // The name field gets the view model's watcher read at 185, not the view model itself.
            com.galvolor.base.binding.TextBinding.bindingTextChangedListener(this.mboundView19, viewModelTextWatcher);
            // The null inverse listener means a radio change reaches only the view model's
            // listener and is not written back into ruleInfo by this binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgOrder, viewModel, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPeopleCount, viewModel, (androidx.databinding.InverseBindingListener) null);
            com.galvolor.base.binding.WidgetBinding.bindingSeekBarListener(this.startSeekBar, viewModel);
            this.tvStartTime.setOnClickListener(viewModel);
        }
        // Values are pushed on any change. For example, personNum 2 checks rbTwo and unchecks
        // rbOne, rbThree and rbFour; rideCategory 1 checks rbOrderCarPooling only; and startRadius
        // becomes the startSeekBar progress directly.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.endSeekBar, viewModelRuleInfoGetEndRadius);
            this.ivClearRule.setVisibility(viewModelRuleInfoGetNameLengthInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelRuleInfoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRuleInfoGetStartAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRuleInfoGetStartRadiusFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRuleInfoGetEndAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRuleInfoGetEndRadiusFormat);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFour, viewModelRuleInfoGetPersonNumInt4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOne, viewModelRuleInfoGetPersonNumInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOrderAnything, viewModelRuleInfoGetRideCategoryInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOrderCarPooling, viewModelRuleInfoGetRideCategoryInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOrderExclusive, viewModelRuleInfoGetRideCategoryInt0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbThree, viewModelRuleInfoGetPersonNumInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbTwo, viewModelRuleInfoGetPersonNumInt2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.startSeekBar, viewModelRuleInfoGetStartRadius);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelRuleInfoGetStartTimeFormat);
        }
    }
}
