/*
 * Renders one cancel-order reason: its title text, plus a background drawable and a second image
 * whose visibility both depend on whether this reason is the one currently selected. The selection
 * comes from a MutableLiveData on the view model, which executeBindings registers in local slot 0.
 * When that LiveData changes, onFieldChange sets bit 0x1 and the base class schedules another
 * pass, so every row re-evaluates its selected state. setViewModel sets bit 0x2 and invalidateAll
 * bit 0x4, and the masks in executeBindings decide which views are rewritten.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.galvolor.base.binding.TextBinding;

public class ItemCancelOrderReasonBindingImpl extends ItemCancelOrderReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView3;
  /**
   * Bits: 0x1 means the selected LiveData changed, 0x2 a new view model and 0x4 a full
   * invalidation; the constructor replaces the all-ones start value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public ItemCancelOrderReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemCancelOrderReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // One local field: slot 0 holds the selected LiveData so that its changes can be observed.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        );
    this.ivBg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((com.nordenex.hitchride.ui.hitchride.order.detail.cancel.ItemCancelOrderReasonBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nordenex.hitchride.ui.hitchride.order.detail.cancel.ItemCancelOrderReasonBinding ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, so any other id returns false and schedules
        // nothing.
        return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.CancelOrderReason>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.CancelOrderReason> object, int fieldId) {
    // Only the whole-value notification sets bit 0x1; returning true tells the caller that a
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelItemTitleRes = 0;
    androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.et.CancelOrderReason> viewModelSelected = null;
    com.nordenex.hitchride.model.et.CancelOrderReason viewModelSelectedGetValue = null;
    int viewModelIsSelectedVisibility = 0;
    boolean viewModelIsSelected = false;
    android.graphics.drawable.Drawable ivBgDrawable = null;
    com.nordenex.hitchride.model.et.CancelOrderReason viewModelItem = null;
    com.nordenex.hitchride.ui.hitchride.order.detail.cancel.ItemCancelOrderReasonBinding viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.item
          viewModelItem = viewModel.getItem();
          // read viewModel.selected
          viewModelSelected = viewModel.getSelected();
        }
        // Called on every pass, even when the LiveData is null, so a replaced or removed LiveData
        // stops being observed and the new one is watched. LiveData updates arrive only while the
        // binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelSelected);


        // The title depends only on the item, so it is read under mask 0x6 and skipped when only
        // the selection changed; for example, dirtyFlags 0x1 leaves the title untouched.
        if ((dirtyFlags & 0x6L) != 0) {
          if (viewModelItem != null) {
            // read viewModel.item.titleRes
            viewModelItemTitleRes = viewModelItem.getTitleRes();
          }
        }


        if (viewModelSelected != null) {
          // read viewModel.selected.getValue()
          viewModelSelectedGetValue = viewModelSelected.getValue();
        }


        // read viewModel.item == viewModel.selected.getValue()
        viewModelIsSelected = (viewModelItem == viewModelSelectedGetValue);
        // The selection test compares references, so the item counts as selected only when the
        // LiveData holds this very object and not an equal copy.
        if (viewModelIsSelected) {
          dirtyFlags |= 0x10L | 0x40L;
        } else {
          dirtyFlags |= 0x8L | 0x20L;
        }
        // the check mark is shown only for the selected reason
        viewModelIsSelectedVisibility = viewModelIsSelected ? View.VISIBLE : View.GONE;
        // The selected row gets the orange stroke drawable and every other row the gray one, each
        // loaded with the image view's context.
        ivBgDrawable = AppCompatResources.getDrawable(ivBg.getContext(), viewModelIsSelected ? R.drawable.stroke_orange_ff5d00_radius24 : R.drawable.stroke_gray_999999_radius24);
    }
    // Under mask 0x7, a selection change alone (0x1) still rewrites the background and the
    // visibility.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBg, ivBgDrawable);
      this.mboundView3.setVisibility(viewModelIsSelectedVisibility);
    }
    // Runs only for bit 0x2 or 0x4, the same mask under which the title resource was read, so a
    // pass that skipped the read never applies the default 0.
    if ((dirtyFlags & 0x6L) != 0) {

      TextBinding.bindingTextResId(this.mboundView1, viewModelItemTitleRes);
    }
  }
}
