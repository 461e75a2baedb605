/*
 * Binds the order filter dialog layout to an OrderFilterVM. It reads the view model's three
 * LiveData selections (start date, distance radius and order type) and gives the chosen option of
 * each group a highlighted background and text color. It sets fixed option titles from enum title
 * resources, and hands clicks on the option, clear, confirm and bottom-space views to the view
 * model as their shared OnClickListener. The shared state is mDirtyFlags: setViewModel, the
 * LiveData callbacks and invalidateAll OR bits into it under the instance lock and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the view groups
 * whose bits are set. The LiveData observers are registered inside executeBindings, so a newly set
 * view model is observed only once a binding pass has run.
 */
package com.nordenex.hitchride.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.model.et.DistanceRadiusType;
import com.nordenex.hitchride.model.et.OrderType;
import com.nordenex.hitchride.model.et.StartDateType;
import com.nordenex.hitchride.ui.hitchride.filter.OrderFilterVM;
import com.galvolor.base.binding.TextBinding;

@SuppressWarnings("unchecked")
public class DialogFragmentOrderFilterBindingImpl extends DialogFragmentOrderFilterBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and stored in slots 12 to 20 of
        // the bindings array. Slots 0 to 11 hold the root and the tagged, bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 12);
        sViewsWithIds.put(R.id.touchSide, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.tvStartDate, 15);
        sViewsWithIds.put(R.id.llStartDateType, 16);
        sViewsWithIds.put(R.id.tvOrderType, 17);
        sViewsWithIds.put(R.id.llOrderType, 18);
        sViewsWithIds.put(R.id.tvDistance, 19);
        sViewsWithIds.put(R.id.llDistanceType, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings fills a 21-slot array: slot 0 is the root LinearLayout, 1 to 11 the bound views
     * and 12 to 20 the id-only views listed above. The private constructor then unpacks it.
     */
    public DialogFragmentOrderFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogFragmentOrderFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 used in
        // onFieldChange and updateLiveDataRegistration. The casts must follow the superclass
        // constructor's parameter order, so for example slot 11 arrives as bottomSpace; reordering
        // them would hand the wrong view to a field.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings located the bound views through their layout tags; once they are found, the
        // tags are reset to null.
        this.bottomSpace.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAfterTomorrow.setTag(null);
        this.tvCarPooling.setTag(null);
        this.tvClear.setTag(null);
        this.tvExclusive.setTag(null);
        this.tvLessThanKm10.setTag(null);
        this.tvLessThanKm3.setTag(null);
        this.tvLessThanKm5.setTag(null);
        this.tvSure.setTag(null);
        this.tvToday.setTag(null);
        this.tvTomorrow.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first binding pass sets titles, colors, backgrounds and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c, 0x18 and 0x10), so this single bit forces all groups to rebind. Plain
                // assignment is enough because it already covers everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that the
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.filter.OrderFilterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.filter.OrderFilterVM ViewModel) {
        // Bit 0x8 appears in the masks of the start-date, distance, order-type and listener
        // blocks, but not in the title-only 0x10 block. Swapping view models therefore re-reads
        // all three LiveData and re-sets the listeners, while the titles are left as they were.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the bindable viewModel property first, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is start date, 1 is
        // distance radius and 2 is order type. Returning true makes the framework request a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartDateType((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.StartDateType>) object, fieldId);
            case 1 :
                return onChangeViewModelDistanceRadiusType((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.DistanceRadiusType>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderType((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartDateType(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.StartDateType> ViewModelStartDateType, int fieldId) {
        // LiveData updates arrive with BR._all, so every new value marks the group dirty. Bit 0x1
        // falls only inside the start-date mask 0x19, so distance and order-type views are not
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceRadiusType(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.DistanceRadiusType> ViewModelDistanceRadiusType, int fieldId) {
        // Bit 0x2 falls only inside the distance mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderType(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.OrderType> ViewModelOrderType, int fieldId) {
        // Bit 0x4 falls only inside the order-type mask 0x1c.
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
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. When it is null, every LiveData and value
        // stays null, so all options are drawn unselected and every click listener is set to null.
        OrderFilterVM viewModel = mViewModel;
        int distanceRadiusTypeLessThanKm5TitleRes = 0;
        int orderTypeCarPoolingTitleRes = 0;
        int startDateTypeAfterTomorrowTitleRes = 0;
        int orderTypeExclusiveTitleRes = 0;
        int distanceRadiusTypeLessThanKm10TitleRes = 0;
        int startDateTypeTodayTitleRes = 0;
        int distanceRadiusTypeLessThanKm3TitleRes = 0;
        int startDateTypeTomorrowTitleRes = 0;
        MutableLiveData<StartDateType> viewModelStartDateType = null;
        StartDateType viewModelStartDateTypeValue = null;
        MutableLiveData<DistanceRadiusType> viewModelDistanceRadiusType = null;
        DistanceRadiusType viewModelDistanceRadiusTypeValue = null;
        MutableLiveData<OrderType> viewModelOrderType = null;
        OrderType viewModelOrderTypeValue = null;
        Drawable tvTodayBackground = null;
        int tvTodayTextColor = 0;
        Drawable tvTomorrowBackground = null;
        int tvTomorrowTextColor = 0;
        Drawable tvAfterTomorrowBackground = null;
        int tvAfterTomorrowTextColor = 0;
        Drawable tvLessThanKm3Background = null;
        int tvLessThanKm3TextColor = 0;
        Drawable tvLessThanKm5Background = null;
        int tvLessThanKm5TextColor = 0;
        Drawable tvLessThanKm10Background = null;
        int tvLessThanKm10TextColor = 0;
        Drawable tvCarPoolingBackground = null;
        int tvCarPoolingTextColor = 0;
        Drawable tvExclusiveBackground = null;
        int tvExclusiveTextColor = 0;

        // Title resource ids come from enum constants and never depend on the view model, so they
        // are read only on full invalidation (0x10) and not on selection changes.
        if ((dirtyFlags & 0x10L) != 0) {
            distanceRadiusTypeLessThanKm5TitleRes = DistanceRadiusType.LESS_THAN_KM5.getTitleRes();
            orderTypeCarPoolingTitleRes = OrderType.CAR_POOLING.getTitleRes();
            startDateTypeAfterTomorrowTitleRes = StartDateType.AFTER_TOMORROW.getTitleRes();
            orderTypeExclusiveTitleRes = OrderType.EXCLUSIVE.getTitleRes();
            distanceRadiusTypeLessThanKm10TitleRes = DistanceRadiusType.LESS_THAN_KM10.getTitleRes();
            startDateTypeTodayTitleRes = StartDateType.TODAY.getTitleRes();
            distanceRadiusTypeLessThanKm3TitleRes = DistanceRadiusType.LESS_THAN_KM3.getTitleRes();
            startDateTypeTomorrowTitleRes = StartDateType.TOMORROW.getTitleRes();
        }

        // the selected option of each group is drawn blue, the others gray
        if ((dirtyFlags & 0x1fL) != 0) {
            // This runs when the view model is swapped (0x8), the start date changes (0x1) or
            // everything is invalidated (0x10). For example, a distance change leaves dirty = 0x2,
            // and 0x2 & 0x19 = 0, so the date views keep their current look.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelStartDateType = viewModel.getStartDateType();
                }
                // Observes whichever start-date LiveData the current view model supplies under
                // local field id 0, so its later updates reach onChangeViewModelStartDateType.
                updateLiveDataRegistration(0, viewModelStartDateType);
                if (viewModelStartDateType != null) {
                    viewModelStartDateTypeValue = viewModelStartDateType.getValue();
                }
                // Enum values are compared by identity. A null value, meaning nothing is selected,
                // makes all three flags false, so every date option gets the unselected style.
                boolean startDateToday = StartDateType.TODAY == viewModelStartDateTypeValue;
                boolean startDateAfterTomorrow = StartDateType.AFTER_TOMORROW == viewModelStartDateTypeValue;
                boolean startDateTomorrow = StartDateType.TOMORROW == viewModelStartDateTypeValue;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (startDateToday) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (startDateAfterTomorrow) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (startDateTomorrow) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Each view independently takes the highlighted or the plain color and drawable,
                // depending on its own flag. The drawables are loaded through AppCompatResources
                // with that view's context.
                tvTodayTextColor = getColorFromResource(this.tvToday, startDateToday ? R.color.blue_007aff : R.color.gray_999999);
                tvTodayBackground = AppCompatResources.getDrawable(this.tvToday.getContext(), startDateToday ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
                tvAfterTomorrowBackground = AppCompatResources.getDrawable(this.tvAfterTomorrow.getContext(), startDateAfterTomorrow ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
                tvAfterTomorrowTextColor = getColorFromResource(this.tvAfterTomorrow, startDateAfterTomorrow ? R.color.blue_007aff : R.color.gray_999999);
                tvTomorrowTextColor = getColorFromResource(this.tvTomorrow, startDateTomorrow ? R.color.blue_007aff : R.color.gray_999999);
                tvTomorrowBackground = AppCompatResources.getDrawable(this.tvTomorrow.getContext(), startDateTomorrow ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
            }
            // The distance group uses mask 0x1a, which is its own bit 0x2 plus a view model swap
            // 0x8 or full invalidation 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelDistanceRadiusType = viewModel.getDistanceRadiusType();
                }
                // Registers the distance LiveData as local field 1.
                updateLiveDataRegistration(1, viewModelDistanceRadiusType);
                if (viewModelDistanceRadiusType != null) {
                    viewModelDistanceRadiusTypeValue = viewModelDistanceRadiusType.getValue();
                }
                // For example, a value of LESS_THAN_KM5 sets only distanceLessThanKm5.
                // tvLessThanKm5 then gets the highlighted text and drawable, while the 3 km and 10
                // km options get the plain ones.
                boolean distanceLessThanKm10 = DistanceRadiusType.LESS_THAN_KM10 == viewModelDistanceRadiusTypeValue;
                boolean distanceLessThanKm3 = DistanceRadiusType.LESS_THAN_KM3 == viewModelDistanceRadiusTypeValue;
                boolean distanceLessThanKm5 = DistanceRadiusType.LESS_THAN_KM5 == viewModelDistanceRadiusTypeValue;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (distanceLessThanKm10) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (distanceLessThanKm3) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (distanceLessThanKm5) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                    }
                }
                tvLessThanKm10Background = AppCompatResources.getDrawable(this.tvLessThanKm10.getContext(), distanceLessThanKm10 ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
                tvLessThanKm10TextColor = getColorFromResource(this.tvLessThanKm10, distanceLessThanKm10 ? R.color.blue_007aff : R.color.gray_999999);
                tvLessThanKm3Background = AppCompatResources.getDrawable(this.tvLessThanKm3.getContext(), distanceLessThanKm3 ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
                tvLessThanKm3TextColor = getColorFromResource(this.tvLessThanKm3, distanceLessThanKm3 ? R.color.blue_007aff : R.color.gray_999999);
                tvLessThanKm5TextColor = getColorFromResource(this.tvLessThanKm5, distanceLessThanKm5 ? R.color.blue_007aff : R.color.gray_999999);
                tvLessThanKm5Background = AppCompatResources.getDrawable(this.tvLessThanKm5.getContext(), distanceLessThanKm5 ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
            }
            // The order-type group uses mask 0x1c, which is its own bit 0x4 plus 0x8 or 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelOrderType = viewModel.getOrderType();
                }
                // Registers the order-type LiveData as local field 2.
                updateLiveDataRegistration(2, viewModelOrderType);
                if (viewModelOrderType != null) {
                    viewModelOrderTypeValue = viewModelOrderType.getValue();
                }
                // There are only two options. A null value, or any other OrderType, leaves both
                // car pooling and exclusive unselected.
                boolean orderCarPooling = OrderType.CAR_POOLING == viewModelOrderTypeValue;
                boolean orderExclusive = OrderType.EXCLUSIVE == viewModelOrderTypeValue;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (orderCarPooling) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (orderExclusive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                tvCarPoolingTextColor = getColorFromResource(this.tvCarPooling, orderCarPooling ? R.color.blue_007aff : R.color.gray_999999);
                tvCarPoolingBackground = AppCompatResources.getDrawable(this.tvCarPooling.getContext(), orderCarPooling ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
                tvExclusiveBackground = AppCompatResources.getDrawable(this.tvExclusive.getContext(), orderExclusive ? R.drawable.stroke_blue_007aff_solid_10007aff_radius4 : R.drawable.stroke_gray_999999_radius4);
                tvExclusiveTextColor = getColorFromResource(this.tvExclusive, orderExclusive ? R.color.blue_007aff : R.color.gray_999999);
            }
        }
        // Listeners are set only when the view model is swapped or everything is invalidated, not
        // on LiveData changes. Passing viewModel to setOnClickListener requires OrderFilterVM to
        // be a View.OnClickListener, so one handler receives clicks from all eleven views.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomSpace.setOnClickListener(viewModel);
            this.tvAfterTomorrow.setOnClickListener(viewModel);
            this.tvCarPooling.setOnClickListener(viewModel);
            this.tvClear.setOnClickListener(viewModel);
            this.tvExclusive.setOnClickListener(viewModel);
            this.tvLessThanKm10.setOnClickListener(viewModel);
            this.tvLessThanKm3.setOnClickListener(viewModel);
            this.tvLessThanKm5.setOnClickListener(viewModel);
            this.tvSure.setOnClickListener(viewModel);
            this.tvToday.setOnClickListener(viewModel);
            this.tvTomorrow.setOnClickListener(viewModel);
        }
        // Each apply block uses the same mask as the block that computed its values. The default
        // null drawables and 0 colors declared at the top are therefore never written to a view.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.tvAfterTomorrow, tvAfterTomorrowBackground);
            this.tvAfterTomorrow.setTextColor(tvAfterTomorrowTextColor);
            ViewBindingAdapter.setBackground(this.tvToday, tvTodayBackground);
            this.tvToday.setTextColor(tvTodayTextColor);
            ViewBindingAdapter.setBackground(this.tvTomorrow, tvTomorrowBackground);
            this.tvTomorrow.setTextColor(tvTomorrowTextColor);
        }
        // TextBinding.bindingTextResId receives the enum title resource ids read in the 0x10 block
        // above.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBinding.bindingTextResId(this.tvAfterTomorrow, startDateTypeAfterTomorrowTitleRes);
            TextBinding.bindingTextResId(this.tvCarPooling, orderTypeCarPoolingTitleRes);
            TextBinding.bindingTextResId(this.tvExclusive, orderTypeExclusiveTitleRes);
            TextBinding.bindingTextResId(this.tvLessThanKm10, distanceRadiusTypeLessThanKm10TitleRes);
            TextBinding.bindingTextResId(this.tvLessThanKm3, distanceRadiusTypeLessThanKm3TitleRes);
            TextBinding.bindingTextResId(this.tvLessThanKm5, distanceRadiusTypeLessThanKm5TitleRes);
            TextBinding.bindingTextResId(this.tvToday, startDateTypeTodayTitleRes);
            TextBinding.bindingTextResId(this.tvTomorrow, startDateTypeTomorrowTitleRes);
        }
        // Applies the order-type styling under the same 0x1c mask used to compute it.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(this.tvCarPooling, tvCarPoolingBackground);
            this.tvCarPooling.setTextColor(tvCarPoolingTextColor);
            ViewBindingAdapter.setBackground(this.tvExclusive, tvExclusiveBackground);
            this.tvExclusive.setTextColor(tvExclusiveTextColor);
        }
        // Applies the distance styling under the same 0x1a mask used to compute it.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.tvLessThanKm10, tvLessThanKm10Background);
            this.tvLessThanKm10.setTextColor(tvLessThanKm10TextColor);
            ViewBindingAdapter.setBackground(this.tvLessThanKm3, tvLessThanKm3Background);
            this.tvLessThanKm3.setTextColor(tvLessThanKm3TextColor);
            ViewBindingAdapter.setBackground(this.tvLessThanKm5, tvLessThanKm5Background);
            this.tvLessThanKm5.setTextColor(tvLessThanKm5TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.startDateType
        flag 1 (0x2L): viewModel.distanceRadiusType
        flag 2 (0x4L): viewModel.orderType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
