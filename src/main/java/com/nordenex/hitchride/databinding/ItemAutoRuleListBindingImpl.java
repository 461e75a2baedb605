/*
 * Copies a rule-list item view model into the rule row: the name, the enabled switch and its
 * listener, the start and end addresses, both radii and the rule info. Setting the view model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits, reads every value behind null checks, and pushes the values into the views
 * through binding adapters. No observable field is registered, so a change made inside the view
 * model reaches the views only after setViewModel or invalidateAll is called again.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;

public class ItemAutoRuleListBindingImpl extends ItemAutoRuleListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the ids of views that carry no binding expression to slots 8 to 15 of the bindings array;
   * slots 0 to 7 hold the root and the views that receive bound values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 8);
    sViewsWithIds.put(R.id.view_divider, 9);
    sViewsWithIds.put(R.id.iv_start_address, 10);
    sViewsWithIds.put(R.id.iv_end_address, 11);
    sViewsWithIds.put(R.id.view_line, 12);
    sViewsWithIds.put(R.id.tv_modify, 13);
    sViewsWithIds.put(R.id.view_divider_vertical, 14);
    sViewsWithIds.put(R.id.tv_delete, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final com.suke.widget.SwitchButton mboundView2;
  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the all-ones start value is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  
  public ItemAutoRuleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the size of the bindings array, one slot for each index from 0 to 15 read in the next
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemAutoRuleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Zero local fields means nothing observable is registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[12]
        );
    // Clearing the tags removes the binding markers left on the bound views; setRootTag then
    // attaches this binding to root so that a later bind on the same view finds it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.suke.widget.SwitchButton) bindings[2];
    this.mboundView2.setTag(null);
    this.tvEndAddress.setTag(null);
    this.tvEndRadius.setTag(null);
    this.tvRuleInfo.setTag(null);
    this.tvStartAddress.setTag(null);
    this.tvStartRadius.setTag(null);
    setRootTag(root);
    // Schedules a first pass so every bound view is written even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the 0x2 left by invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for the viewModel id. Any other id changes nothing and returns false, and
    // a value of the wrong type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.nordenex.hitchride.ui.hitchride.order.list.ItemAutoListActivityBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.list.ItemAutoListActivityBinding ViewModel) {
    // The field is written before the flag is set, so the pass started by requestRebind reads the
    // new view model. notifyPropertyChanged informs anything observing this binding's viewModel
    // property.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setViewModel that arrives during
      // this pass sets fresh bits and starts another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelRuleInfoJavaLangStringEmpty = null;
    com.nordenex.hitchride.model.resp.AutoRuleInfo viewModelItem = null;
    com.nordenex.hitchride.ui.hitchride.order.list.ItemAutoListActivityBinding viewModel = mViewModel;
    java.lang.String viewModelStartRadius = null;
    int viewModelItemStatus = 0;
    boolean viewModelItemStatusBoolean1 = false;
    java.lang.String viewModelItemName = null;
    java.lang.String viewModelItemStartAddress = null;
    java.lang.String viewModelItemEndAddress = null;
    java.lang.String viewModelEndRadius = null;
    com.suke.widget.SwitchButton.OnCheckedChangeListener viewModelOnCheckChangeListener = null;

    // Mask 0x3 covers both the view-model bit and the invalidation bit, so either one recomputes
    // and rewrites every bound view.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model or a null item the locals keep their defaults: the texts are null
        // and the status is 0.
        if (viewModel != null) {
          // read viewModel.item
          viewModelItem = viewModel.getItem();
          // read viewModel.endRadius
          viewModelEndRadius = viewModel.getEndRadius();
          // read viewModel.ruleInfo
          viewModelRuleInfoJavaLangStringEmpty = viewModel.getRuleInfo();
          // read viewModel.startRadius
          viewModelStartRadius = viewModel.getStartRadius();
          // read viewModel.OnCheckChangeListener
          viewModelOnCheckChangeListener = viewModel.getOnCheckChangeListener();
        }


        if (viewModelItem != null) {
          // read viewModel.item.status
          viewModelItemStatus = viewModelItem.getStatus();
          // read viewModel.item.startAddress
          viewModelItemStartAddress = viewModelItem.getStartAddress();
          // read viewModel.item.name
          viewModelItemName = viewModelItem.getName();
          // read viewModel.item.endAddress
          viewModelItemEndAddress = viewModelItem.getEndAddress();
        }


        // read (viewModel.item.status) == (1)
        viewModelItemStatusBoolean1 = (viewModelItemStatus) == (1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemName);
      // The switch is checked only when the status equals 1. For example, status 2, or status 0
      // from a missing item, leaves it unchecked.
      com.nordenex.hitchride.binding.SwitchButtonBinding.setSwitchChecked(this.mboundView2, viewModelItemStatusBoolean1);
      com.nordenex.hitchride.binding.SwitchButtonBinding.setOnCheckChangeListener(this.mboundView2, viewModelOnCheckChangeListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, viewModelItemEndAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndRadius, viewModelEndRadius);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRuleInfo, viewModelRuleInfoJavaLangStringEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, viewModelItemStartAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartRadius, viewModelStartRadius);
    }
  }
}
