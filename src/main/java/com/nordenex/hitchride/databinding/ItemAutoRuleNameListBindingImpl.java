/*
 * Shows the name of the item held by a name-list item view model in the row's only text view.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings then copies
 * and clears those bits, reads the name behind null checks and applies it. Nothing observable is
 * registered, so later changes inside the view model appear only after another setViewModel or
 * invalidateAll.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;

public class ItemAutoRuleNameListBindingImpl extends ItemAutoRuleNameListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null because there are no included layouts and no views that are mapped by
    // id alone, so the two slots of the bindings array hold only the root and the text view.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * Bit 0x1 means a new view model and bit 0x2 a full invalidation; the constructor replaces the
   * all-ones start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public ItemAutoRuleNameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemAutoRuleNameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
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
      setViewModel((com.nordenex.hitchride.ui.hitchride.ItemAutoRuleNameBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.ItemAutoRuleNameBinding ViewModel) {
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
      // The flags are copied and cleared under the lock, so bits set while this pass runs start
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelItemName = null;
    com.nordenex.hitchride.model.resp.AutoRuleInfo viewModelItem = null;
    com.nordenex.hitchride.ui.hitchride.ItemAutoRuleNameBinding viewModel_ = mViewModel;

    // Mask 0x3 covers both bits; with a null view model or a null item the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel_ != null) {
          // read viewModel.item
          viewModelItem = viewModel_.getItem();
        }


        if (viewModelItem != null) {
          // read viewModel.item.name
          viewModelItemName = viewModelItem.getName();
        }
    }
        if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemName);
    }
  }
}
