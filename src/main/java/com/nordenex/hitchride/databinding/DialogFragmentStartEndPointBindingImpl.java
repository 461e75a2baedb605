/*
 * Keeps the start and end point dialog's texts and click handlers in step with a StartEndPointVM.
 * The startPoint and endPoint LiveData are observed in slots 0 and 1, and a change to either sets
 * its own dirty bit, 0x1 or 0x2. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings
 * takes the bits under the lock and recomputes only the affected groups: the start text, the end
 * text, or the five click listeners. Each rebind registers against whatever LiveData the current
 * view model returns, so replacing the view model moves observation to the new objects.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.model.LocationPoint;
import com.nordenex.hitchride.ui.hitchride.startend.StartEndPointVM;

public class DialogFragmentStartEndPointBindingImpl extends DialogFragmentStartEndPointBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions take slots 6 to 11, after the five tagged views in 0 to 5.
    // These numbers must match the casts in the private constructor.
    sViewsWithIds.put(R.id.topSpace, 6);
    sViewsWithIds.put(R.id.touchSide, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.tvTip, 9);
    sViewsWithIds.put(R.id.tvStartPoint, 10);
    sViewsWithIds.put(R.id.tvEndPoint, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogFragmentStartEndPointBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots are used: six tagged views, counting the root, plus six looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogFragmentStartEndPointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order. For example, tvStart is
    // bindings[1], tvEnd bindings[2], tvSure bindings[3], tvClear bindings[4] and bottomSpace
    // bindings[5]. The count 2 reserves the two observer slots.
    super(bindingComponent, root, 2
        , (View) bindings[5]
        , (View) bindings[8]
        , (View) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        );
    this.bottomSpace.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only tagged views have their tags cleared; views found through sViewsWithIds keep theirs.
    this.tvClear.setTag(null);
    this.tvEnd.setTag(null);
    this.tvStart.setTag(null);
    this.tvSure.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in every mask executeBindings tests (0xd, 0xe and 0xc), so a full invalidate
        // refreshes all texts and listeners.
        mDirtyFlags = 0x8L;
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
            setViewModel((StartEndPointVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StartEndPointVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 re-reads both points and resets the listeners, because a new view model may hold
        // different LiveData objects.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration calls: 0 is startPoint and 1 is
    // endPoint. The unchecked casts depend on that pairing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStartPoint((MutableLiveData<LocationPoint>) object, fieldId);
      case 1 :
        return onChangeViewModelEndPoint((MutableLiveData<LocationPoint>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelStartPoint(
      MutableLiveData<LocationPoint> ViewModelStartPoint, int fieldId) {
    switch (fieldId) {
      // LiveData changes arrive as BR._all. Returning true asks the base class to schedule a
      // rebind; any other field id is ignored.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelEndPoint(
      MutableLiveData<LocationPoint> ViewModelEndPoint, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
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
    StartEndPointVM viewModel = mViewModel;
    java.lang.String vmEndPointGetValueAddress = null;
    androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.LocationPoint> viewModelEndPoint = null;
    androidx.lifecycle.MutableLiveData<com.nordenex.hitchride.model.LocationPoint> viewModelStartPoint = null;
    com.nordenex.hitchride.model.LocationPoint viewModelEndPointGetValue = null;
    com.nordenex.hitchride.model.LocationPoint viewModelStartPointGetValue = null;
    java.lang.String vmStartPointGetValueAddress = null;

    // 0xf covers all four flag bits; the nested checks then narrow the work.
    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd is 0x1, 0x4 and 0x8 together. For example, if only endPoint changed, the flags are
      // 0x2, 0x2 & 0xd is 0, and the start point is not read again.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.startPoint
          viewModelStartPoint = viewModel.getStartPoint();
        }
        // This runs even when the LiveData is null. Slot 0 then moves off whatever it observed
        // before, so an old view model's point no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelStartPoint);


        if (viewModelStartPoint != null) {
          // read viewModel.startPoint.getValue()
          viewModelStartPointGetValue = viewModelStartPoint.getValue();
        }


        // A null point leaves the address null, and the text set later is null, which clears
        // tvStart.
        if (viewModelStartPointGetValue != null) {
          // read viewModel.startPoint.getValue().address
          vmStartPointGetValueAddress = viewModelStartPointGetValue.getAddress();
        }
      }
      // 0xe is 0x2, 0x4 and 0x8: the end point changed, the view model was replaced, or everything
      // was invalidated.
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.endPoint
          viewModelEndPoint = viewModel.getEndPoint();
        }
        updateLiveDataRegistration(1, viewModelEndPoint);


        if (viewModelEndPoint != null) {
          // read viewModel.endPoint.getValue()
          viewModelEndPointGetValue = viewModelEndPoint.getValue();
        }


        if (viewModelEndPointGetValue != null) {
          // read viewModel.endPoint.getValue().address
          vmEndPointGetValueAddress = viewModelEndPointGetValue.getAddress();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

      // One listener object, the view model, serves all five views, so it must implement
      // View.OnClickListener. A null view model clears all five.
      this.bottomSpace.setOnClickListener(viewModel);
      this.tvClear.setOnClickListener(viewModel);
      this.tvEnd.setOnClickListener(viewModel);
      this.tvStart.setOnClickListener(viewModel);
      this.tvSure.setOnClickListener(viewModel);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, vmEndPointGetValueAddress);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, vmStartPointGetValueAddress);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.startPoint
      flag 1 (0x2L): viewModel.endPoint
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
