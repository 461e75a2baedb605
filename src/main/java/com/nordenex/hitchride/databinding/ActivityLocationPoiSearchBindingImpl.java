/*
 * Binds a location search screen's view model to its views: a keyword edit text, a back image, a
 * marker image and a result list. Each of the three live-data values, the view model itself and a
 * full invalidation own one bit of mDirtyFlags. Setters and live-data callbacks set a bit and
 * request a rebind. executeBindings then takes and clears the bits under the lock, reads only the
 * values whose bits are set, and writes the results to the views. The constructor's invalidateAll
 * sets 0x10, which every mask below includes, so the first pass fills every view.
 */
package com.nordenex.hitchride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ActivityLocationPoiSearchBindingImpl extends ActivityLocationPoiSearchBinding  {

    /**
     * No included layouts and no id-only views, so every view in the bindings array is found
     * through its layout tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityLocationPoiSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array indexed by tag number; the private
        // constructor then picks each view out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLocationPoiSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the ids 0 to 2 that onFieldChange and
        // updateLiveDataRegistration use; slots 2 and 1 are the edit text and back image passed up
        // to the superclass.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view, leaving the tag free for other
        // use.
        this.etKeyword.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x10; this bit is in
                // masks 0x1f, 0x18, 0x19, 0x1a and 0x1c, so every section reruns.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; executeBindings resets the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false; an object of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.search.LocationPoiSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.search.LocationPoiSearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c, so a new model causes every value to
            // be read again and each live-data slot to be registered against the new model's
            // objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for isEmptyData,
        // 1 for isStartPoint, 2 for pointText. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsStartPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPointText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyData, int fieldId) {
        // A live-data change arrives as BR._all; any other field id is ignored and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStartPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStartPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPointText, int fieldId) {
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
        // Copying the bits and clearing them under the lock means a change that arrives while
        // views are updated sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyData = null;
        boolean viewModelIsStartPointGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStartPoint = null;
        int viewModelIsEmptyDataViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelIsStartPointDrawable = null;
        int viewModelIsStartPointDrawableRes = 0;
        boolean arrayIndexViewModelPointTextGetValueLength0IsEmpty = false;
        int java1LengthViewModelPointTextGetValueArrayIndexViewModelPointTextGetValueLength0IsEmpty = 0;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPointText = null;
        int viewModelPointTextIsEmptyViewGONEViewVISIBLE = 0;
        com.galvolor.base.adapter.BaseBindingItemAdapter viewModelAdapter = null;
        java.lang.String viewModelIsStartPointGetIsStartPointViewModelEtKeywordGetResourcesGetStringR_stringPlease_input_start_pointViewModelIsStartPointGetIsStartPointViewModelEtKeywordGetResourcesGetStringR_stringPlease_input_end_point = null;
        java.lang.String viewModelPointTextGetValue = null;
        com.galvolor.base.listener.SimpleTextWatcher viewModelTextWatcher1 = null;

        // 0x1f is all five bits; when none are set, nothing is read and the later sections also
        // fail their masks.
        if ((dirtyFlags & 0x1fL) != 0) {


            // These three are plain getters, read only when the model changed or on a full
            // invalidation. With a null model they stay null and are still handed to the views
            // below.
            if (((dirtyFlags & 0x18L) != 0) && (mViewModel != null)) {
                    // read ViewModel.textWatcher
                    viewModelTextWatcher1 = mViewModel.getTextWatcher();
                    // read ViewModel.adapter
                    viewModelAdapter = mViewModel.getAdapter();
                    // read ViewModel.layoutManager
                    viewModelLayoutManager = mViewModel.getLayoutManager();
            }
            // safeUnbox turns a null value into false, so a missing model or value shows the list.
            // For example, true maps to View.GONE and false to View.VISIBLE, which is applied to
            // the list at the end.
            if (((dirtyFlags & 0x19L) != 0)) {

                    // read ViewModel.isEmptyData()
                    viewModelIsEmptyData = (mViewModel != null) ? mViewModel.isEmptyData() : null;
                    // Observes this live data in slot 0 so that later changes reach onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewModelIsEmptyData);


                    // read ViewModel.isEmptyData().getValue()
                    viewModelIsEmptyDataGetValue = ViewDataBinding.safeUnbox(viewModelIsEmptyData != null ? viewModelIsEmptyData.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsEmptyDataGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewModel.isEmptyData().getValue() ? View.GONE : View.VISIBLE
                    viewModelIsEmptyDataViewGONEViewVISIBLE = ((viewModelIsEmptyDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // For example, true selects the green drawable and the start-point hint, while false
            // or null selects the blue drawable and the end-point hint.
            if (((dirtyFlags & 0x1aL) != 0)) {

                    // read ViewModel.isStartPoint()
                    viewModelIsStartPoint = (mViewModel != null) ? mViewModel.isStartPoint() : null;
                    updateLiveDataRegistration(1, viewModelIsStartPoint);


                    // read ViewModel.isStartPoint().getValue()
                    viewModelIsStartPointGetValue = ViewDataBinding.safeUnbox(viewModelIsStartPoint != null ? viewModelIsStartPoint.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsStartPointGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.isStartPoint().getValue() ? @drawable/shape_green_0ac78e_radius14 : @drawable/shape_blue_007aff_radius14
                    viewModelIsStartPointDrawableRes = ((viewModelIsStartPointGetValue) ? (R.drawable.shape_green_0ac78e_radius14) : (R.drawable.shape_blue_007aff_radius14));
                    // Resolves the chosen drawable with the image's own context so theme
                    // attributes match that view.
                    viewModelIsStartPointDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), viewModelIsStartPointDrawableRes);
                    // read ViewModel.isStartPoint().getValue() ? @string/please_input_start_point : @string/please_input_end_point
                    viewModelIsStartPointGetIsStartPointViewModelEtKeywordGetResourcesGetStringR_stringPlease_input_start_pointViewModelIsStartPointGetIsStartPointViewModelEtKeywordGetResourcesGetStringR_stringPlease_input_end_point = ((viewModelIsStartPointGetValue) ? (etKeyword.getResources().getString(R.string.please_input_start_point)) : (etKeyword.getResources().getString(R.string.please_input_end_point)));
            }
            // Emptiness is decided in two steps. This block only records whether the text is null,
            // setting 0x1000 for null or 0x800 for non-null, and keeps the length with 0 for null.
            if (((dirtyFlags & 0x1cL) != 0)) {

                    // read ViewModel.pointText
                    viewModelPointText = (mViewModel != null) ? mViewModel.getPointText() : null;
                    updateLiveDataRegistration(2, viewModelPointText);


                    // read ViewModel.pointText.getValue()
                    viewModelPointTextGetValue = (viewModelPointText != null) ? viewModelPointText.getValue() : null;


                    // read ViewModel.pointText.getValue().length()
                    java1LengthViewModelPointTextGetValueArrayIndexViewModelPointTextGetValueLength0IsEmpty = (viewModelPointTextGetValue != null) ? viewModelPointTextGetValue.length() : 0;
                    // read ViewModel.pointText.getValue() == null
                    arrayIndexViewModelPointTextGetValueLength0IsEmpty = (viewModelPointTextGetValue) == (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(arrayIndexViewModelPointTextGetValueLength0IsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // Runs only for non-null text and replaces the null test with length <= 0. For example,
        // null keeps true and hides the image, "" gives length 0 and hides it, and "abc" gives 3,
        // which shows it.
        if ((dirtyFlags & 0x800L) != 0) {

                // read ViewModel.pointText.getValue().length() <= 0
                arrayIndexViewModelPointTextGetValueLength0IsEmpty = java1LengthViewModelPointTextGetValueArrayIndexViewModelPointTextGetValueLength0IsEmpty <= 0;
        }
        // Maps the final emptiness to GONE or VISIBLE for the marker image, applied a few lines
        // below.
        if ((dirtyFlags & 0x1cL) != 0) {

            if((dirtyFlags & 0x1cL) != 0) {
                if(arrayIndexViewModelPointTextGetValueLength0IsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (ViewModel.pointText.getValue() == null || ViewModel.pointText.getValue().length() <= 0) ? View.GONE : View.VISIBLE
                viewModelPointTextIsEmptyViewGONEViewVISIBLE = ((arrayIndexViewModelPointTextGetValueLength0IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Hint and drawable are rewritten only when isStartPoint or the model changed, so a
        // keyword edit does not reset them.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.etKeyword.setHint(viewModelIsStartPointGetIsStartPointViewModelEtKeywordGetResourcesGetStringR_stringPlease_input_start_pointViewModelIsStartPointGetIsStartPointViewModelEtKeywordGetResourcesGetStringR_stringPlease_input_end_point);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsStartPointDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The view model itself is set as the back button's click listener; with a null model
            // the listener, watcher, adapter and layout manager all receive null.
            com.galvolor.base.binding.TextBinding.bindingTextChangedListener(this.etKeyword, viewModelTextWatcher1);
            this.ivBack.setOnClickListener(mViewModel);
            com.galvolor.base.binding.RecyclerBinding.bindingRecyclerAdapter(this.mboundView4, viewModelAdapter);
            com.galvolor.base.binding.RecyclerBinding.bindingLayoutManager(this.mboundView4, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The marker image's visibility follows pointText, while its drawable follows
            // isStartPoint.
            this.mboundView3.setVisibility(viewModelPointTextIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list is hidden only when isEmptyData holds true.
            this.mboundView4.setVisibility(viewModelIsEmptyDataViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isEmptyData
        0x2L: viewModel.isStartPoint
        0x4L: viewModel.pointText
        0x8L: viewModel
        0x10L: invalidate all
    */
}
