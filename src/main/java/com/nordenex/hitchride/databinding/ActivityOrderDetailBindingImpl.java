/*
 * Binds the order detail screen's views to an order detail view model by tracking what changed in
 * a bit mask and then pushing values into the views. Setting the view model, a full invalidation
 * or a change in one of three observed LiveData values (chat enabled, order detail, not-paid tip)
 * each sets its own bit in mDirtyFlags and schedules a rebind. executeBindings then takes a
 * snapshot of the mask, reads only the view model values that the set bits need, and updates only
 * the views that depend on them. Bit 0x1 is chat, 0x2 is order detail, 0x4 is the not-paid tip,
 * 0x8 is the view model itself and 0x10 is a full invalidation.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.galvolor.base.binding.WidgetBinding;
import com.galvolor.base.util.DisplayUtil;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * No included layouts, so mapBindings has only plain views to place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array (21 to 26) for views that have an id
        // but no binding expressions; slots 0 to 20 are filled from the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 21);
        sViewsWithIds.put(R.id.spaceContent, 22);
        sViewsWithIds.put(R.id.clContent, 23);
        sViewsWithIds.put(R.id.startDot, 24);
        sViewsWithIds.put(R.id.endDot, 25);
        sViewsWithIds.put(R.id.line, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvNotPayTip;
    @NonNull
    private final android.widget.TextView tvPhoneSuffix;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 27 slots because the highest index used, in sViewsWithIds and in the
        // constructor, is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching the ids 0, 1 and 2 used with
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[25]
            , (com.galvolor.base.widget.ImageTextView) bindings[17]
            , (com.galvolor.base.widget.ImageTextView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that let mapBindings find these views, now that each view already sits
        // in its field.
        this.ivBack.setTag(null);
        this.ivChat.setTag(null);
        this.ivNotPayTip.setTag(null);
        this.ivPayTip.setTag(null);
        this.itvCancelOrder.setTag(null);
        this.itvContactPassenger.setTag(null);
        this.llFunction.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNotPayTip = (android.widget.TextView) bindings[7];
        this.tvNotPayTip.setTag(null);
        this.tvPhoneSuffix = (android.widget.TextView) bindings[14];
        this.tvPhoneSuffix.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvFunction.setTag(null);
        this.tvOrderType.setTag(null);
        this.tvPersonNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvUnit.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind so every view gets its starting values and the back button gets
        // its top margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already passes every check in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // Returns true only for the viewModel variable, so callers can tell that any other id does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next bind read every LiveData again, register observers on the new
            // view model's LiveData, and reattach the click listeners; a null view model leaves
            // all those readings null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for chat, 1 for order
        // detail, 2 for the not-paid tip; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChatEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderDetail((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail>) object, fieldId);
            case 2 :
                return onChangeViewModelNotPayTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChatEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsChatEnable, int fieldId) {
        // Only a whole-value change (BR._all) marks the chat bit; any other field id returns
        // false, so nothing is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetail(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail> ViewModelOrderDetail, int fieldId) {
        // Sets 0x2, so the next bind refreshes only the views that depend on the order detail,
        // plus nothing tied to chat or the not-paid tip.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotPayTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotPayTip, int fieldId) {
        // Sets 0x4, so only the two not-paid tip views change their visibility on the next bind.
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
        // Copies the mask and clears it under the lock, so a change that arrives during this bind
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailVM viewModel = mViewModel;
        int timeMarginTop = 0;
        int orderTypeTextColor = 0;
        int orderTypeTitleRes = 0;
        java.lang.String bottomFunctionTitle = null;
        int chatVisibility = 0;
        android.graphics.drawable.Drawable orderTypeBackground = null;
        int titleFunctionVisibility = 0;
        java.lang.String phoneSuffixFormat = null;
        java.lang.CharSequence title = null;
        java.lang.String payStatusTitle = null;
        int distancePriceVisibility = 0;
        java.lang.CharSequence endTitle = null;
        java.lang.String personNumFormat = null;
        int contactCancelVisibility = 0;
        java.lang.String dateTitle = null;
        int bottomFunctionVisibility = 0;
        java.lang.CharSequence startTitle = null;
        int payTipVisibility = 0;
        java.lang.String price = null;
        int payStatusVisibility = 0;
        java.lang.String remark = null;
        int notPayTipVisibility = 0;

        // 0x1f covers all five bits, so this block is skipped only when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1a is order detail, view model or full invalidation. For example, a new order
            // detail value sets only 0x2: this block runs, while the chat block (0x19) and the
            // not-paid tip block (0x1c) do not, because 0x2 & 0x19 and 0x2 & 0x1c are both 0.
            if ((dirtyFlags & 0x1aL) != 0) {
                    android.content.Context viewModelContext = null;
                    androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.resp.OrderDetail> viewModelOrderDetail = null;
                    com.nordenex.hitchride.model.resp.OrderDetail orderDetail = null;
                    com.nordenex.hitchride.model.et.OrderType orderType = null;
                    boolean needShowTitleFunction = false;
                    boolean needShowDistancePrice = false;
                    boolean needShowContactCancel = false;
                    boolean needShowBottomFunction = false;
                    boolean needShowNotPayTip = false;
                    boolean needShowPayStatus = false;
                    boolean isExclusive = false;

                    if (viewModel != null) {
                        // read viewModel.context
                        viewModelContext = viewModel.getContext();
                        // read viewModel.orderDetail
                        viewModelOrderDetail = viewModel.getOrderDetail();
                    }
                    // Runs even when the LiveData is null, so observation follows whichever
                    // LiveData the current view model holds, or stops when there is none.
                    updateLiveDataRegistration(1, viewModelOrderDetail);

                    if (viewModelOrderDetail != null) {
                        // read viewModel.orderDetail.getValue()
                        orderDetail = viewModelOrderDetail.getValue();
                    }

                    // When there is no order detail, every flag stays false and every text stays
                    // null, so the title, function row, price, pay status and contact/cancel views
                    // are all hidden.
                    if (orderDetail != null) {
                        needShowTitleFunction = orderDetail.isNeedShowTitleFunction();
                        needShowDistancePrice = orderDetail.isNeedShowDistancePrice();
                        // The title, start, end and bottom function texts receive the view model's
                        // context, which is null when no view model is set.
                        title = orderDetail.getTitle(viewModelContext);
                        payStatusTitle = orderDetail.getPayStatusTitle();
                        orderType = orderDetail.getOrderType();
                        endTitle = orderDetail.getEndTitle(viewModelContext);
                        personNumFormat = orderDetail.getPersonNumFormat();
                        needShowContactCancel = orderDetail.isNeedShowContactCancel();
                        dateTitle = orderDetail.getDateTitle();
                        needShowBottomFunction = orderDetail.isNeedShowBottomFunction();
                        startTitle = orderDetail.getStartTitle(viewModelContext);
                        needShowNotPayTip = orderDetail.isNeedShowNotPayTip();
                        bottomFunctionTitle = orderDetail.getBottomFunctionTitle(viewModelContext);
                        price = orderDetail.getPrice();
                        needShowPayStatus = orderDetail.isNeedShowPayStatus();
                        remark = orderDetail.getRemark();
                        phoneSuffixFormat = orderDetail.getPhoneSuffixFormat();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(needShowTitleFunction) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000000L;
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(needShowDistancePrice) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(needShowContactCancel) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(needShowBottomFunction) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(needShowNotPayTip) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(needShowPayStatus) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }

                    titleFunctionVisibility = needShowTitleFunction ? View.VISIBLE : View.GONE;
                    // the time row only gets a top margin while the title function row is shown
                    timeMarginTop = needShowTitleFunction ? DisplayUtil.dp2px(12.0f) : 0;
                    distancePriceVisibility = needShowDistancePrice ? View.VISIBLE : View.GONE;
                    // read OrderType.EXCLUSIVE == viewModel.orderDetail.getValue().getOrderType()
                    isExclusive = (com.nordenex.hitchride.model.et.OrderType.EXCLUSIVE) == (orderType);
                    contactCancelVisibility = needShowContactCancel ? View.VISIBLE : View.GONE;
                    bottomFunctionVisibility = needShowBottomFunction ? View.VISIBLE : View.GONE;
                    payTipVisibility = needShowNotPayTip ? View.VISIBLE : View.GONE;
                    payStatusVisibility = needShowPayStatus ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isExclusive) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The title resource stays 0 when the order type is null.
                if (orderType != null) {
                    // read viewModel.orderDetail.getValue().getOrderType().getTitleRes()
                    orderTypeTitleRes = orderType.getTitleRes();
                }

                    // The exclusive type picks the first drawable and the first colour; every
                    // other type, and a null type, picks the second pair.
                    orderTypeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvOrderType.getContext(), isExclusive ? R.drawable.shape_orange_fff5ef_radius4 : R.drawable.shape_green_ecfcf3_radius4);
                    orderTypeTextColor = getColorFromResource(this.tvOrderType, isExclusive ? R.color.blue_007aff : R.color.green_ff0ac78e);
            }

            // 0x19 is chat, view model or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsChatEnable = null;
                    java.lang.Boolean viewModelIsChatEnableValue = null;

                    if (viewModel != null) {
                        // read viewModel.isChatEnable
                        viewModelIsChatEnable = viewModel.isChatEnable();
                    }
                    updateLiveDataRegistration(0, viewModelIsChatEnable);

                    if (viewModelIsChatEnable != null) {
                        // read viewModel.isChatEnable.getValue()
                        viewModelIsChatEnableValue = viewModelIsChatEnable.getValue();
                    }

                    // read safeUnbox(viewModel.isChatEnable.getValue())
                    boolean chatEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatEnableValue);
                if((dirtyFlags & 0x19L) != 0) {
                        if(chatEnable) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x0800L;
                        }
                }

                    chatVisibility = chatEnable ? View.VISIBLE : View.GONE;
            }

            // 0x1c is the not-paid tip, view model or full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotPayTip = null;
                    java.lang.Boolean viewModelNotPayTipValue = null;

                    if (viewModel != null) {
                        // read viewModel.notPayTip
                        viewModelNotPayTip = viewModel.getNotPayTip();
                    }
                    updateLiveDataRegistration(2, viewModelNotPayTip);

                    if (viewModelNotPayTip != null) {
                        // read viewModel.notPayTip.getValue()
                        viewModelNotPayTipValue = viewModelNotPayTip.getValue();
                    }

                    // read safeUnbox(viewModel.notPayTip.getValue())
                    boolean notPayTip = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotPayTipValue);
                if((dirtyFlags & 0x1cL) != 0) {
                        if(notPayTip) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }

                    notPayTipVisibility = notPayTip ? View.VISIBLE : View.GONE;
            }
        }

        // 0x18 means the listeners are set again only when the view model changes or on a full
        // invalidation, since they do not depend on any LiveData value.
        if ((dirtyFlags & 0x18L) != 0) {
            // the view model handles all clicks on this screen
            this.itvCancelOrder.setOnClickListener(viewModel);
            this.itvContactPassenger.setOnClickListener(viewModel);
            this.ivBack.setOnClickListener(viewModel);
            this.ivChat.setOnClickListener(viewModel);
            this.ivPayTip.setOnClickListener(viewModel);
            this.tvEndAddress.setOnClickListener(viewModel);
            this.tvFunction.setOnClickListener(viewModel);
            this.tvPrice.setOnClickListener(viewModel);
            this.tvStartAddress.setOnClickListener(viewModel);
            this.tvUnit.setOnClickListener(viewModel);
        }
        // Every value used here was computed in the 0x1a block above, which runs on exactly the
        // same bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.itvCancelOrder.setVisibility(contactCancelVisibility);
            this.itvContactPassenger.setVisibility(contactCancelVisibility);
            // ivPayTip follows the order detail's own not-paid flag, while ivNotPayTip and
            // tvNotPayTip below follow the separate notPayTip LiveData.
            this.ivPayTip.setVisibility(payTipVisibility);
            this.llFunction.setVisibility(titleFunctionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneSuffix, phoneSuffixFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, remark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, endTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunction, bottomFunctionTitle);
            this.tvFunction.setVisibility(bottomFunctionVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOrderType, orderTypeBackground);
            this.tvOrderType.setTextColor(orderTypeTextColor);
            com.galvolor.base.binding.TextBinding.bindingTextResId(this.tvOrderType, orderTypeTitleRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayStatus, payStatusTitle);
            this.tvPayStatus.setVisibility(payStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNum, personNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, price);
            // The price and unit views always share one visibility.
            this.tvPrice.setVisibility(distancePriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, startTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dateTitle);
            WidgetBinding.bindMargin(this.tvTime, null, timeMarginTop, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            // The title and the function row share one flag, which also sets the time row's
            // margin.
            this.tvTitle.setVisibility(titleFunctionVisibility);
            this.tvUnit.setVisibility(distancePriceVisibility);
        }
        // Runs only on a full invalidation, so the back button's top margin is the status bar
        // height plus 16dp, set once and not again when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            WidgetBinding.bindMargin(this.ivBack, null, DisplayUtil.getStatusHeight() + DisplayUtil.dp2px(16.0f), null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the chat visibility from the 0x19 block, which sees the same bits.
            this.ivChat.setVisibility(chatVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both tip views always share one visibility, taken from the notPayTip LiveData.
            this.ivNotPayTip.setVisibility(notPayTipVisibility);
            this.tvNotPayTip.setVisibility(notPayTipVisibility);
        }
    }
}
