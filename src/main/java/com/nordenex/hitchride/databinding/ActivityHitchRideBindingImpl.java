/*
 * Binds the hitch-ride screen's views to a HitchRideVM: it observes ten LiveData fields of the
 * view model, records which of them changed as bits in a dirty mask, and on each rebind pass
 * rewrites only the views those fields feed. setViewModel or a LiveData change sets bits and
 * requests a rebind. executeBindings later takes and clears the mask under the instance lock,
 * reads fresh values, works out colours, arrow icons, titles and visibilities, and pushes them to
 * the views. Bits 0x1 to 0x200 stand for LiveData slots 0 to 9, 0x400 for the view model variable
 * and 0x800 for a full invalidation.
 */
package com.nordenex.hitchride.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.model.RecommendFilter;
import com.nordenex.hitchride.model.StartEndPoint;
import com.nordenex.hitchride.model.et.OrderSelection;
import com.nordenex.hitchride.model.et.OrderStatus;
import com.nordenex.hitchride.model.resp.RunningOrder;
import com.nordenex.hitchride.ui.hitchride.HitchRideVM;
import com.galvolor.base.adapter.BaseBindingItemAdapter;
import com.galvolor.base.binding.ImageTextBinding;
import com.galvolor.base.binding.RecyclerBinding;
import com.galvolor.base.binding.TextBinding;
import com.galvolor.base.model.LoadingType;

/**
 * Bound views are either fields of the parent binding or the mboundView fields below. Views listed
 * in sViewsWithIds are only located by id and receive no values from this class.
 */
public class ActivityHitchRideBindingImpl extends ActivityHitchRideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array, so they land at indices 19 to 29; indices 0 to 18 hold the views that receive
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 19);
        sViewsWithIds.put(R.id.llAddress, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.iv_auto_setting_close, 22);
        sViewsWithIds.put(R.id.tv_auto_setting_close, 23);
        sViewsWithIds.put(R.id.tv_auto_close_notify, 24);
        sViewsWithIds.put(R.id.iv_auto_setting_open, 25);
        sViewsWithIds.put(R.id.tv_auto_setting_open, 26);
        sViewsWithIds.put(R.id.view_divider, 27);
        sViewsWithIds.put(R.id.tvRecommendJourney, 28);
        sViewsWithIds.put(R.id.llSelection, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.galvolor.base.widget.refresh.BaseRefreshLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.galvolor.base.widget.ImageTextView mboundView6;
    /**
     * Pending-refresh mask shared by the change callbacks, setViewModel and executeBindings, and
     * always touched under this instance's lock. Only the low twelve bits are stored here after
     * construction; the higher bits tested in executeBindings live only in that method's local
     * copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityHitchRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, one slot for each view index from 0 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityHitchRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 tells the base class how many observed fields to track, matching LiveData slots 0 to
        // 9 used by updateLiveDataRegistration and onFieldChange; changing one without the other
        // breaks the slot mapping.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.galvolor.base.widget.ImageTextView) bindings[13]
            , (com.galvolor.base.widget.ImageTextView) bindings[11]
            , (com.galvolor.base.widget.ImageTextView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[27]
            );
        // Clears the tag each bound view carried so it could be found in the layout, now that the
        // view is held directly.
        this.clRunning.setTag(null);
        this.ctlAutoClose.setTag(null);
        this.ctlAutoOpen.setTag(null);
        this.itvFilter.setTag(null);
        this.itvOrder.setTag(null);
        this.itvStartEnd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (com.galvolor.base.widget.refresh.BaseRefreshLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.galvolor.base.widget.ImageTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.rvOpenRules.setTag(null);
        this.tvEnd.setTag(null);
        this.tvGoAutoSetting.setTag(null);
        this.tvPermission.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the full-invalidation bit and requests a pass, so the views get their first values
        // on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x800 alone is enough, because every mask tested in
                // executeBindings contains it, so the next pass refreshes every view and renews
                // every LiveData registration.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has arrived that executeBindings has not yet applied;
            // that method resets the mask to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows the variable was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.HitchRideVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.HitchRideVM ViewModel) {
        // The field is stored before the flag so the pass triggered below reads the new view
        // model. Bit 0x400 is part of every mask, so that pass re-reads every value and moves all
        // ten LiveData observations to the new object's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change by observation slot; each slot number must match the one passed to
        // updateLiveDataRegistration for the same LiveData. A true return makes the base class
        // schedule a rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecommendFilter((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.RecommendFilter>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStartEndPoint((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.StartEndPoint>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadType((androidx.lifecycle.MutableLiveData<com.galvolor.base.model.LoadingType>) object, fieldId);
            case 4 :
                return onChangeViewModelHasLocationPermission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectionOb((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelOrderSelection((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderSelection>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOpenAutoRule((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHasMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRunningOrder((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.RunningOrder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecommendFilter(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.RecommendFilter> ViewModelRecommendFilter, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks the field dirty; any other
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelIsEmptyData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelStartEndPoint(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.StartEndPoint> ViewModelStartEndPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    /**
     * loadType shares the refresh-layout block with hasMore (mask 0xd08), so a change to either
     * one re-reads both values.
     */
    private boolean onChangeViewModelLoadType(androidx.lifecycle.MutableLiveData<com.galvolor.base.model.LoadingType> ViewModelLoadType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelHasLocationPermission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasLocationPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelSelectionOb(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectionOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelOrderSelection(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderSelection> ViewModelOrderSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelIsOpenAutoRule(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenAutoRule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelHasMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelRunningOrder(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.RunningOrder> ViewModelRunningOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Local copy of the mask; branch bits above 0xfff are OR-ed into it during this pass and
        // are never written back to mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // meanwhile; it may be null, in which case every value below stays at its default.
        HitchRideVM viewModel = mViewModel;
        RecommendFilter viewModelRecommendFilterGetValue = null;
        boolean viewModelFilterEmpty = false;
        int viewModelFilterEmptyColor = 0;
        int viewModelIsEmptyDataViewGONEViewVISIBLE = 0;
        int viewModelIsEmptyDataViewVISIBLEViewGONE = 0;
        StartEndPoint viewModelStartEndPointGetValue = null;
        boolean viewModelStartEndEmpty = false;
        int viewModelStartEndEmptyColor = 0;
        LoadingType viewModelLoadTypeValue = null;
        Boolean viewModelHasMoreValue = null;
        int viewModelHasLocationPermissionViewGONEViewVISIBLE = 0;
        BaseBindingItemAdapter viewModelAdapter = null;
        GridLayoutManager viewModelAutoRuleLayoutManager = null;
        LinearLayoutManager viewModelLayoutManager = null;
        BaseBindingItemAdapter viewModelAutoRuleAdapter = null;
        boolean viewModelSelectionZero = false;
        boolean viewModelSelectionOne = false;
        boolean viewModelSelectionTwo = false;
        OrderSelection viewModelOrderSelectionGetValue = null;
        boolean viewModelOrderEmpty = false;
        int viewModelOrderSelectionGetValueGetTitleRes = 0;
        int viewModelIsOpenAutoRuleViewVISIBLEViewGONE = 0;
        int viewModelIsOpenAutoRuleViewGONEViewVISIBLE = 0;
        int viewModelRunningOrderEmptyViewGONEViewVISIBLE = 0;
        String viewModelRunningOrderValueGetTotalOrderFormat = null;
        String viewModelRunningOrderValueGetDateTitle = null;
        String viewModelRunningOrderValueGetEndPointName = null;
        String viewModelRunningOrderValueGetStartPointName = null;
        int viewModelRunningOrderValueOrderStatusGetTitleRes = 0;

        // 0xfff covers all twelve low bits; when none is set no value is read and the derived
        // values keep their defaults.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is the recommend-filter bit 0x1 plus 0xc00, the view-model and
            // full-invalidation bits; each block below combines its own slot bit with 0xc00 the
            // same way, so replacing the view model refreshes everything.
            if ((dirtyFlags & 0xc01L) != 0) {
                MutableLiveData<RecommendFilter> viewModelRecommendFilter = null;
                if (viewModel != null) {
                    // read viewModel.recommendFilter
                    viewModelRecommendFilter = viewModel.getRecommendFilter();
                }
                // Observes this LiveData in slot 0, replacing whatever was observed there before;
                // null drops the old observation, as when the view model is null. LiveData
                // observation needs a lifecycle owner set on the binding.
                updateLiveDataRegistration(0, viewModelRecommendFilter);

                if (viewModelRecommendFilter != null) {
                    // read viewModel.recommendFilter.getValue()
                    viewModelRecommendFilterGetValue = viewModelRecommendFilter.getValue();
                }

                // read viewModel.recommendFilter.getValue() == null
                viewModelFilterEmpty = viewModelRecommendFilterGetValue == null;
                // Records the branch for the later steps: a null filter sets 0x2000 (gray up
                // arrow), 0x2000000 (default filter title) and 0x8000000000 (gray down arrow); a
                // set filter sets the blue counterparts 0x1000 and 0x4000000000 plus 0x1000000 for
                // the filter's own title.
                if(viewModelFilterEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                // Example: with no filter chosen the chip text uses black_333333; once a
                // RecommendFilter value is present it uses blue_007aff. The same colour goes to
                // both the checked and the normal state.
                viewModelFilterEmptyColor = getColorFromResource(this.itvFilter, viewModelFilterEmpty ? R.color.black_333333 : R.color.blue_007aff);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableLiveData<Boolean> viewModelIsEmptyData = null;
                if (viewModel != null) {
                    // read viewModel.isEmptyData
                    viewModelIsEmptyData = viewModel.isEmptyData();
                }
                updateLiveDataRegistration(1, viewModelIsEmptyData);

                // read safeUnbox(viewModel.isEmptyData.getValue())
                boolean viewModelIsEmptyDataValue = ViewDataBinding.safeUnbox(viewModelIsEmptyData != null ? viewModelIsEmptyData.getValue() : null);
                if(viewModelIsEmptyDataValue) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x400000000000L;
                }
                // Two opposite visibilities from one flag keep the list and the empty-state layout
                // from ever showing together.
                viewModelIsEmptyDataViewGONEViewVISIBLE = viewModelIsEmptyDataValue ? View.GONE : View.VISIBLE;
                viewModelIsEmptyDataViewVISIBLEViewGONE = viewModelIsEmptyDataValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                MutableLiveData<StartEndPoint> viewModelStartEndPoint = null;
                if (viewModel != null) {
                    // read viewModel.startEndPoint
                    viewModelStartEndPoint = viewModel.getStartEndPoint();
                }
                updateLiveDataRegistration(2, viewModelStartEndPoint);

                if (viewModelStartEndPoint != null) {
                    // read viewModel.startEndPoint.getValue()
                    viewModelStartEndPointGetValue = viewModelStartEndPoint.getValue();
                }

                // read viewModel.startEndPoint.getValue() == null
                viewModelStartEndEmpty = viewModelStartEndPointGetValue == null;
                // Same scheme as the filter: a null point sets 0x200000 (default title), 0x800000
                // and 0x200000000000 (gray arrows); a set point sets 0x100000 (its own title),
                // 0x400000 and 0x100000000000 (blue arrows).
                if(viewModelStartEndEmpty) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                viewModelStartEndEmptyColor = getColorFromResource(this.itvStartEnd, viewModelStartEndEmpty ? R.color.black_333333 : R.color.blue_007aff);
            }
            // 0xd08 groups loadType (0x8) and hasMore (0x100) because both feed one call on the
            // refresh layout, so both are re-registered and re-read together.
            if ((dirtyFlags & 0xd08L) != 0) {
                MutableLiveData<LoadingType> viewModelLoadType = null;
                MutableLiveData<Boolean> viewModelHasMore = null;
                if (viewModel != null) {
                    // read viewModel.loadType
                    viewModelLoadType = viewModel.getLoadType();
                    // read viewModel.hasMore
                    viewModelHasMore = viewModel.getHasMore();
                }
                updateLiveDataRegistration(3, viewModelLoadType);
                updateLiveDataRegistration(8, viewModelHasMore);

                if (viewModelLoadType != null) {
                    // read viewModel.loadType.getValue()
                    viewModelLoadTypeValue = viewModelLoadType.getValue();
                }
                if (viewModelHasMore != null) {
                    // read viewModel.hasMore.getValue()
                    viewModelHasMoreValue = viewModelHasMore.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                MutableLiveData<Boolean> viewModelHasLocationPermission = null;
                if (viewModel != null) {
                    // read viewModel.hasLocationPermission
                    viewModelHasLocationPermission = viewModel.getHasLocationPermission();
                }
                updateLiveDataRegistration(4, viewModelHasLocationPermission);

                // read safeUnbox(viewModel.hasLocationPermission.getValue())
                boolean viewModelHasLocationPermissionValue = ViewDataBinding.safeUnbox(viewModelHasLocationPermission != null ? viewModelHasLocationPermission.getValue() : null);
                if(viewModelHasLocationPermissionValue) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
                // read viewModel.hasLocationPermission.getValue() ? View.GONE : View.VISIBLE
                viewModelHasLocationPermissionViewGONEViewVISIBLE = viewModelHasLocationPermissionValue ? View.GONE : View.VISIBLE;
            }
            // These are plain getters, not LiveData, so they are re-read only when the view model
            // is replaced or everything is invalidated, never on a LiveData change.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.autoRuleLayoutManager
                viewModelAutoRuleLayoutManager = viewModel.getAutoRuleLayoutManager();
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
                // read viewModel.autoRuleAdapter
                viewModelAutoRuleAdapter = viewModel.getAutoRuleAdapter();
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                MutableLiveData<Integer> viewModelSelectionOb = null;
                if (viewModel != null) {
                    // read viewModel.selectionOb
                    viewModelSelectionOb = viewModel.getSelectionOb();
                }
                updateLiveDataRegistration(5, viewModelSelectionOb);

                // read safeUnbox(viewModel.selectionOb.getValue())
                int viewModelSelectionObValue = ViewDataBinding.safeUnbox(viewModelSelectionOb != null ? viewModelSelectionOb.getValue() : null);
                viewModelSelectionZero = viewModelSelectionObValue == 0;
                viewModelSelectionTwo = 2 == viewModelSelectionObValue;
                viewModelSelectionOne = 1 == viewModelSelectionObValue;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                MutableLiveData<OrderSelection> viewModelOrderSelection = null;
                if (viewModel != null) {
                    // read viewModel.orderSelection
                    viewModelOrderSelection = viewModel.getOrderSelection();
                }
                updateLiveDataRegistration(6, viewModelOrderSelection);

                if (viewModelOrderSelection != null) {
                    // read viewModel.orderSelection.getValue()
                    viewModelOrderSelectionGetValue = viewModelOrderSelection.getValue();
                }

                // read viewModel.orderSelection.getValue() == null
                viewModelOrderEmpty = viewModelOrderSelectionGetValue == null;
                // Only the non-empty bit 0x10000000 lets the MASTER comparison run further down;
                // the empty case is handled after it.
                if(viewModelOrderEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                if (viewModelOrderSelectionGetValue != null) {
                    // read viewModel.orderSelection.getValue().getTitleRes()
                    viewModelOrderSelectionGetValueGetTitleRes = viewModelOrderSelectionGetValue.getTitleRes();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                MutableLiveData<Boolean> viewModelIsOpenAutoRule = null;
                if (viewModel != null) {
                    // read viewModel.isOpenAutoRule
                    viewModelIsOpenAutoRule = viewModel.isOpenAutoRule();
                }
                updateLiveDataRegistration(7, viewModelIsOpenAutoRule);

                // read safeUnbox(viewModel.isOpenAutoRule.getValue())
                boolean viewModelIsOpenAutoRuleValue = ViewDataBinding.safeUnbox(viewModelIsOpenAutoRule != null ? viewModelIsOpenAutoRule.getValue() : null);
                if(viewModelIsOpenAutoRuleValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000000L;
                }
                viewModelIsOpenAutoRuleViewVISIBLEViewGONE = viewModelIsOpenAutoRuleValue ? View.VISIBLE : View.GONE;
                viewModelIsOpenAutoRuleViewGONEViewVISIBLE = viewModelIsOpenAutoRuleValue ? View.GONE : View.VISIBLE;
            }
            // 0xe00 is the running-order bit 0x200 plus 0xc00; every view of the running-order
            // card is refreshed from this one block.
            if ((dirtyFlags & 0xe00L) != 0) {
                MutableLiveData<RunningOrder> viewModelRunningOrder = null;
                if (viewModel != null) {
                    // read viewModel.runningOrder
                    viewModelRunningOrder = viewModel.getRunningOrder();
                }
                updateLiveDataRegistration(9, viewModelRunningOrder);

                RunningOrder viewModelRunningOrderValue = null;
                if (viewModelRunningOrder != null) {
                    // read viewModel.runningOrder.getValue()
                    viewModelRunningOrderValue = viewModelRunningOrder.getValue();
                }

                // read viewModel.runningOrder.getValue() == null
                boolean viewModelRunningOrderEmpty = viewModelRunningOrderValue == null;
                if(viewModelRunningOrderEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                OrderStatus viewModelRunningOrderValueOrderStatus = null;
                // When no order is running all texts stay null and the status title stays 0; the
                // card itself is hidden below.
                if (viewModelRunningOrderValue != null) {
                    viewModelRunningOrderValueGetTotalOrderFormat = viewModelRunningOrderValue.getTotalOrderFormat();
                    viewModelRunningOrderValueGetDateTitle = viewModelRunningOrderValue.getDateTitle();
                    viewModelRunningOrderValueGetEndPointName = viewModelRunningOrderValue.getEndPointName();
                    viewModelRunningOrderValueOrderStatus = viewModelRunningOrderValue.getOrderStatus();
                    viewModelRunningOrderValueGetStartPointName = viewModelRunningOrderValue.getStartPointName();
                }
                // read viewModel.runningOrder.getValue() == null ? View.GONE : View.VISIBLE
                viewModelRunningOrderEmptyViewGONEViewVISIBLE = viewModelRunningOrderEmpty ? View.GONE : View.VISIBLE;
                if (viewModelRunningOrderValueOrderStatus != null) {
                    // read viewModel.runningOrder.getValue().orderStatus.getTitleRes()
                    viewModelRunningOrderValueOrderStatusGetTitleRes = viewModelRunningOrderValueOrderStatus.getTitleRes();
                }
            }
        }

        // the arrow drawables and titles below are only resolved for the states flagged above
        String viewModelStartEndPointDefaultTitle = null;
        // The default start/end title is fetched only when the point is null (bit 0x200000),
        // avoiding a string lookup otherwise.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getString(R.string.start_end_point)
                viewModelStartEndPointDefaultTitle = viewModel.getString(R.string.start_end_point);
            }
        }
        int drawableArrowUpBlue = 0;
        // 0x401000 joins the filter's non-empty bit 0x1000 and the start/end point's 0x400000, so
        // the blue up arrow resolves when either chip needs it.
        if ((dirtyFlags & 0x401000L) != 0) {
            drawableArrowUpBlue = R.mipmap.arrow_up_blue;
        }
        int drawableArrowDownBlue = 0;
        // 0x104000000000 joins the two chips' non-empty down-arrow bits; the gray check below
        // joins their empty-case bits the same way.
        if ((dirtyFlags & 0x104000000000L) != 0) {
            drawableArrowDownBlue = R.mipmap.arrow_down_blue;
        }
        int drawableArrowDownGray = 0;
        if ((dirtyFlags & 0x208000000000L) != 0) {
            drawableArrowDownGray = R.mipmap.arrow_down_gray;
        }
        String viewModelStartEndPointGetTitle = null;
        String viewModelRecommendFilterGetTitle = null;
        // The context is fetched only when at least one chip needs its own title: 0x100000 for the
        // start/end point, 0x1000000 for the filter.
        if ((dirtyFlags & 0x1100000L) != 0) {
            Context viewModelGetContext = null;
            if (viewModel != null) {
                // read viewModel.getContext()
                viewModelGetContext = viewModel.getContext();
            }
            if ((dirtyFlags & 0x100000L) != 0 && viewModelStartEndPointGetValue != null) {
                // read viewModel.startEndPoint.getValue().getTitle(viewModel.getContext())
                viewModelStartEndPointGetTitle = viewModelStartEndPointGetValue.getTitle(viewModelGetContext);
            }
            if ((dirtyFlags & 0x1000000L) != 0 && viewModelRecommendFilterGetValue != null) {
                // read viewModel.recommendFilter.getValue().getTitle(viewModel.getContext())
                viewModelRecommendFilterGetTitle = viewModelRecommendFilterGetValue.getTitle(viewModelGetContext);
            }
        }
        // read viewModel.orderSelection.getValue() == OrderSelection.MASTER
        boolean viewModelOrderGray = (dirtyFlags & 0x10000000L) != 0 && OrderSelection.MASTER == viewModelOrderSelectionGetValue;
        int drawableArrowUpGray = 0;
        // 0x802000 joins the start/end point's and the filter's empty bits, mirroring the blue
        // up-arrow check above.
        if ((dirtyFlags & 0x802000L) != 0) {
            drawableArrowUpGray = R.mipmap.arrow_up_gray;
        }
        String viewModelFilterTitle = null;
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getString(R.string.filter)
                viewModelFilterTitle = viewModel.getString(R.string.filter);
            }
        }
        int viewModelFilterCheckedIcon = 0;
        int viewModelFilterNormalIcon = 0;
        if ((dirtyFlags & 0xc01L) != 0) {
            // Example: a null filter gives gray up and down arrows and the filter string; a set
            // filter gives blue arrows and its getTitle text.
            viewModelFilterCheckedIcon = viewModelFilterEmpty ? drawableArrowUpGray : drawableArrowUpBlue;
            if (!viewModelFilterEmpty) {
                viewModelFilterTitle = viewModelRecommendFilterGetTitle;
            }
            viewModelFilterNormalIcon = viewModelFilterEmpty ? drawableArrowDownGray : drawableArrowDownBlue;
        }
        else {
            // The title is only applied under the same 0xc01 mask, so clearing it here never
            // reaches the view.
            viewModelFilterTitle = null;
        }
        int viewModelStartEndCheckedIcon = 0;
        int viewModelStartEndNormalIcon = 0;
        String viewModelStartEndTitle = null;
        if ((dirtyFlags & 0xc04L) != 0) {
            viewModelStartEndCheckedIcon = viewModelStartEndEmpty ? drawableArrowUpGray : drawableArrowUpBlue;
            viewModelStartEndNormalIcon = viewModelStartEndEmpty ? drawableArrowDownGray : drawableArrowDownBlue;
            // Example: a null StartEndPoint shows the start_end_point string with gray arrows; a
            // set point shows its getTitle text with blue arrows.
            viewModelStartEndTitle = viewModelStartEndEmpty ? viewModelStartEndPointDefaultTitle : viewModelStartEndPointGetTitle;
        }
        int viewModelOrderColor = 0;
        if ((dirtyFlags & 0xc40L) != 0) {
            // an empty order selection is shown like the MASTER selection
            if (viewModelOrderEmpty) {
                viewModelOrderGray = true;
            }
            // Gray sets 0x8000 and 0x80000 for gray arrows, non-gray sets 0x4000 and 0x40000 for
            // blue ones; the checks just below resolve those bits to resource ids.
            if(viewModelOrderGray) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
            }
            // The order chip's colour depends on both emptiness and the MASTER value, not on
            // emptiness alone as for the other two chips.
            viewModelOrderColor = getColorFromResource(this.itvOrder, viewModelOrderGray ? R.color.black_333333 : R.color.blue_007aff);
        }
        else {
            // Reset so a stale MASTER result from the expression above is not used when the order
            // selection is not being refreshed.
            viewModelOrderGray = false;
        }
        // The order chip's arrow ids are resolved here because its gray or blue choice is only
        // known after the MASTER check.
        if ((dirtyFlags & 0x40000L) != 0) {
            drawableArrowUpBlue = R.mipmap.arrow_up_blue;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            drawableArrowDownBlue = R.mipmap.arrow_down_blue;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            drawableArrowDownGray = R.mipmap.arrow_down_gray;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            drawableArrowUpGray = R.mipmap.arrow_up_gray;
        }
        int viewModelOrderCheckedIcon = 0;
        int viewModelOrderNormalIcon = 0;
        if ((dirtyFlags & 0xc40L) != 0) {
            // Example: a MASTER or null selection gives gray arrows and black text; any other
            // OrderSelection value gives blue arrows and blue text.
            viewModelOrderNormalIcon = viewModelOrderGray ? drawableArrowDownGray : drawableArrowDownBlue;
            viewModelOrderCheckedIcon = viewModelOrderGray ? drawableArrowUpGray : drawableArrowUpBlue;
        }

        if ((dirtyFlags & 0xc00L) != 0) {
            // HitchRideVM is used as the click listener for the chips, the running-order card and
            // the two action views; a null view model leaves them without a listener.
            this.clRunning.setOnClickListener(viewModel);
            this.ctlAutoOpen.setOnClickListener(viewModel);
            this.itvFilter.setOnClickListener(viewModel);
            this.itvOrder.setOnClickListener(viewModel);
            this.itvStartEnd.setOnClickListener(viewModel);
            // With a null view model both lists get a null adapter and layout manager.
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
            RecyclerBinding.bindingRecyclerAdapter(this.recyclerView, viewModelAdapter);
            RecyclerBinding.bindingRecyclerAdapter(this.rvOpenRules, viewModelAutoRuleAdapter);
            RecyclerBinding.bindingLayoutManager(this.rvOpenRules, viewModelAutoRuleLayoutManager);
            this.tvGoAutoSetting.setOnClickListener(viewModel);
            this.tvPermission.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.clRunning.setVisibility(viewModelRunningOrderEmptyViewGONEViewVISIBLE);
            // A status title of 0 is passed through when no order is running or the order has no
            // status.
            TextBinding.bindingTextResId(this.mboundView3, viewModelRunningOrderValueOrderStatusGetTitleRes);
            ImageTextBinding.bindingTextNormal(this.mboundView6, viewModelRunningOrderValueGetTotalOrderFormat);
            TextViewBindingAdapter.setText(this.tvEnd, viewModelRunningOrderValueGetEndPointName);
            TextViewBindingAdapter.setText(this.tvStart, viewModelRunningOrderValueGetStartPointName);
            TextViewBindingAdapter.setText(this.tvTime, viewModelRunningOrderValueGetDateTitle);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.ctlAutoClose.setVisibility(viewModelIsOpenAutoRuleViewGONEViewVISIBLE);
            this.ctlAutoOpen.setVisibility(viewModelIsOpenAutoRuleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Exactly one chip is marked for selection values 0, 1 or 2, following the mapping
            // worked out above.
            ImageTextBinding.bindingImageText(this.itvFilter, viewModelSelectionTwo);
            ImageTextBinding.bindingImageText(this.itvOrder, viewModelSelectionZero);
            ImageTextBinding.bindingImageText(this.itvStartEnd, viewModelSelectionOne);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ImageTextBinding.bindingCheckedTextColor(this.itvFilter, viewModelFilterEmptyColor);
            ImageTextBinding.bindingTextNormal(this.itvFilter, viewModelFilterTitle);
            ImageTextBinding.bindingNormalTextColor(this.itvFilter, viewModelFilterEmptyColor);
            ImageTextBinding.bindingText(this.itvFilter, viewModelFilterTitle);
            // The filter and start/end chips pass no text resource because their text comes from
            // the title strings above; the order chip instead passes its selection's title
            // resource.
            ImageTextBinding.bindingImageTextChecked(this.itvFilter, viewModelFilterCheckedIcon, (Integer) null);
            ImageTextBinding.bindingImageTextNormal(this.itvFilter, viewModelFilterNormalIcon, (Integer) null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageTextBinding.bindingCheckedTextColor(this.itvOrder, viewModelOrderColor);
            ImageTextBinding.bindingNormalTextColor(this.itvOrder, viewModelOrderColor);
            // Both states get the same title resource, so the text does not change when the chip
            // toggles, only the arrow.
            ImageTextBinding.bindingImageTextChecked(this.itvOrder, viewModelOrderCheckedIcon, viewModelOrderSelectionGetValueGetTitleRes);
            ImageTextBinding.bindingImageTextNormal(this.itvOrder, viewModelOrderNormalIcon, viewModelOrderSelectionGetValueGetTitleRes);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageTextBinding.bindingCheckedTextColor(this.itvStartEnd, viewModelStartEndEmptyColor);
            ImageTextBinding.bindingTextNormal(this.itvStartEnd, viewModelStartEndTitle);
            ImageTextBinding.bindingNormalTextColor(this.itvStartEnd, viewModelStartEndEmptyColor);
            ImageTextBinding.bindingText(this.itvStartEnd, viewModelStartEndTitle);
            ImageTextBinding.bindingImageTextChecked(this.itvStartEnd, viewModelStartEndCheckedIcon, (Integer) null);
            ImageTextBinding.bindingImageTextNormal(this.itvStartEnd, viewModelStartEndNormalIcon, (Integer) null);
        }
        if ((dirtyFlags & 0xd08L) != 0) {
            // Passes the load state, hasMore and the view model to the refresh layout in one call;
            // the first two are null when the view model or the LiveData value is missing.
            RecyclerBinding.bindingRefreshingLoading(this.mboundView14, viewModelLoadTypeValue, viewModelHasMoreValue, viewModel);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Example: isEmptyData true shows the empty-state layout and hides the list; false or
            // null does the reverse.
            this.mboundView15.setVisibility(viewModelIsEmptyDataViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsEmptyDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The layout at index 17 is shown only while location permission is false or unknown,
            // and hidden once the value is true.
            this.mboundView17.setVisibility(viewModelHasLocationPermissionViewGONEViewVISIBLE);
        }
    }
}
