/*
 * Concrete binding for the gallery layout. The constructor maps the root ConstraintLayout and the
 * bigImg view out of the inflated tree, then tracks a dirty mask that invalidateAll sets and
 * executeBindings clears. No view property here depends on the view model. As a result,
 * executeBindings only resets the mask, and setViewModel stores the model without scheduling a
 * rebind.
 */
package com.obnevio.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnevio.driver.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the bigImg id to slot 1 of the array that mapBindings fills, with slot 0 holding the
   * root; this gives the array size of 2 used in the constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bigImg, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2, the only
   * bit this class sets.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.github.piasy.biv.view.BigImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties root to this binding so that a later bind on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // From here until executeBindings clears the mask, hasPendingBindings reports true.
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
    // Only variable id 1 is accepted; any other id leaves the model untouched and returns false.
    if (1 == variableId) {
      setViewModel((com.obnevio.general_framework.ui.activity.gallery.GalleryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obnevio.general_framework.ui.activity.gallery.GalleryVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the mask under the lock so a flag set during a pass survives for the next
    // one; no view is updated.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
