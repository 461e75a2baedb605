/*
 * Binds an OrderMessageViewModel to the order message layout by observing four LiveData fields and
 * recomputing only the views whose inputs changed. Each source owns a bit in mDirtyFlags:
 * inputData 0x1, canSendMsg 0x2, showCyy 0x4, loadType 0x8, the model itself 0x10, and
 * invalidateAll 0x20. setViewModel and the onChange handlers set bits and ask for a rebind.
 * executeBindings then takes the mask, re-registers the LiveData observers and pushes text,
 * adapters, loading state and visibility to the views. The canSendMsg value decides whether
 * showCyy is read at all.
 */
package com.obnevio.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderMessageBindingImpl extends ActivityOrderMessageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id map, mapBindings locates all eight views only through their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.galvolor.base.widget.refresh.BaseRefreshLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityOrderMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, one per tagged view, so indexes 0 to 7 match the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityOrderMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 reserves observer slots 0 to 3 for the four LiveData fields handled
    // in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.etInput.setTag(null);
    this.ivCyy.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.galvolor.base.widget.refresh.BaseRefreshLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.rvMessage.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x20, which every mask in executeBindings includes,
    // so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    if (1 == variableId) {
      setViewModel((com.obnevio.general_framework.ui.activity.message.OrderMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obnevio.general_framework.ui.activity.message.OrderMessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is in every block's mask, so a new model re-reads all of its LiveData and
      // re-registers the observers in place of those of the previous model.
      mDirtyFlags |= 0x10L;
    }
    // Id 1 is the same id that setVariable accepts for the model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is inputData, 1 canSendMsg,
    // 2 showCyy and 3 loadType.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInputData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCanSendMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelShowCyy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelLoadType((androidx.lifecycle.MutableLiveData<com.galvolor.base.model.LoadingType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInputData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputData, int fieldId) {
    // Only fieldId 0 marks the bit. Returning true makes the base class schedule a rebind, while
    // any other id returns false and leaves the mask alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCanSendMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSendMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowCyy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCyy, int fieldId) {
    // Bit 0x4 falls only in mask 0x36, so a showCyy change recomputes the canSendMsg-based values
    // and the cyy list's visibility, but not text, adapters or loading state.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadType(androidx.lifecycle.MutableLiveData<com.galvolor.base.model.LoadingType> ViewModelLoadType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock means a change arriving during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelShowRvViewVISIBLEViewModelShowCyyViewGONEViewVISIBLE = 0;
    boolean viewModelShowRv = false;
    androidx.recyclerview.widget.LinearLayoutManager viewModelCyyLayoutManager = null;
    com.galvolor.base.adapter.BaseBindingItemAdapter viewModelCyyAdapter = null;
    boolean viewModelCanSendMsgGetValue = false;
    boolean viewModelShowCyyGetValue = false;
    int viewModelShowRvViewVISIBLEViewModelShowCyyViewVISIBLEViewGONE = 0;
    java.lang.String viewModelInputDataGetValue = null;
    com.galvolor.base.adapter.BaseBindingItemAdapter viewModelAdapter = null;
    com.galvolor.base.model.LoadingType viewModelLoadTypeGetValue = null;
    androidx.lifecycle.MutableLiveData<com.galvolor.base.model.LoadingType> viewModelLoadType = null;
    int viewModelShowRvViewVISIBLEViewModelShowCyyViewGONE = 0;
    androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCyy = null;
    java.lang.String viewModelInputDataGetValue1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanSendMsg = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputData = null;
    com.obnevio.general_framework.ui.activity.message.OrderMessageViewModel viewModel = mViewModel;
    boolean viewModelCanSendMsgGetValue1 = false;

    // When no bit in 0x3f is set, no later block runs either, because each later mask lies within
    // 0x3f, or is 0x2000, which is set only inside this block.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.inputData
          viewModelInputData = viewModel.getInputData();
        }
        // Runs even when the model or its LiveData is null, so slot 0 stops observing the old
        // LiveData, and a null inputData leaves the text null.
        updateLiveDataRegistration(0, viewModelInputData);


        if (viewModelInputData != null) {
          // read viewModel.inputData.getValue()
          viewModelInputDataGetValue = viewModelInputData.getValue();
        }
        // read viewModel.inputData.getValue()
        viewModelInputDataGetValue1 = viewModelInputDataGetValue;
      }
      // These four getters are read only on a model change or a full invalidation. A new adapter
      // or layout manager inside the same model therefore reaches the views only after
      // setViewModel or invalidateAll.
      if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getAdapter();
          // read viewModel.layoutManager
          viewModelLayoutManager = viewModel.getLayoutManager();
          // read viewModel.cyyLayoutManager
          viewModelCyyLayoutManager = viewModel.getCyyLayoutManager();
          // read viewModel.cyyAdapter
          viewModelCyyAdapter = viewModel.getCyyAdapter();
        }
      }
      if ((dirtyFlags & 0x36L) != 0) {

        if (viewModel != null) {
          // read viewModel.canSendMsg
          viewModelCanSendMsg = viewModel.getCanSendMsg();
        }
        updateLiveDataRegistration(1, viewModelCanSendMsg);


        if (viewModelCanSendMsg != null) {
          // read viewModel.canSendMsg.getValue()
          viewModelCanSendMsgGetValue = ViewDataBinding.safeUnbox(viewModelCanSendMsg.getValue());
        }
        // read ViewModel.canSendMsg.getValue()
        viewModelCanSendMsgGetValue1 = viewModelCanSendMsgGetValue;
        if ((dirtyFlags & 0x32L) != 0) {
          if(viewModelCanSendMsgGetValue1) {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
          }
        }
        // Setting 0x2000 only when canSendMsg is true makes the showCyy block below run only then;
        // with canSendMsg false, showCyy is neither read nor re-registered.
        if((dirtyFlags & 0x36L) != 0) {
          if(viewModelCanSendMsgGetValue1) {
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x1000L;
          }
        }

            // Example: canSendMsg true gives GONE for mboundView7 and sets viewModelShowRv to
            // true, which later makes mboundView3 VISIBLE.
            if (viewModelCanSendMsgGetValue1) {
              viewModelShowRvViewVISIBLEViewModelShowCyyViewGONEViewVISIBLE = android.view.View.GONE;
            } else {
              viewModelShowRvViewVISIBLEViewModelShowCyyViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }

            if (viewModelCanSendMsgGetValue1) {
              viewModelShowRv = true;
            } else {
              viewModelShowRv = false;
            }
        }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.loadType
          viewModelLoadType = viewModel.getLoadType();
        }
        // Slot 3 follows the current loadType; a null model passes null here, so the loading state
        // is bound as null.
        updateLiveDataRegistration(3, viewModelLoadType);


        if (viewModelLoadType != null) {
          // read viewModel.loadType.getValue()
          viewModelLoadTypeGetValue = viewModelLoadType.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x2000L) != 0) {

        if (viewModel != null) {
          // read viewModel.showCyy
          viewModelShowCyy = viewModel.getShowCyy();
        }
        // Reached only when canSendMsg is true, so the showCyy observer in slot 2 is updated only
        // on those passes.
        updateLiveDataRegistration(2, viewModelShowCyy);


        if (viewModelShowCyy != null) {
          // read viewModel.showCyy.getValue()
          viewModelShowCyyGetValue = ViewDataBinding.safeUnbox(viewModelShowCyy.getValue());
        }
    }
    if ((dirtyFlags & 0x36L) != 0) {

        // At this point viewModelShowRv still holds canSendMsg, so mboundView3 gets VISIBLE
        // exactly when messages can be sent.
        if (viewModelShowRv) {
          viewModelShowRvViewVISIBLEViewModelShowCyyViewVISIBLEViewGONE = android.view.View.VISIBLE;
        } else {
          viewModelShowRvViewVISIBLEViewModelShowCyyViewVISIBLEViewGONE = android.view.View.GONE;
        }

        // the cyy list is only shown while messages can be sent and showCyy is set
        if (viewModelCanSendMsgGetValue1) {
          viewModelShowRv = viewModelShowCyyGetValue;
        }

        // Example: canSendMsg true and showCyy false leave viewModelShowRv false, so mboundView6
        // becomes GONE; canSendMsg false keeps it false whatever showCyy holds.
        if (viewModelShowRv) {
          viewModelShowRvViewVISIBLEViewModelShowCyyViewGONE = android.view.View.VISIBLE;
        } else {
          viewModelShowRvViewVISIBLEViewModelShowCyyViewGONE = android.view.View.GONE;
        }

    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The data binding setText adapter compares the new text with the current text and skips
      // equal values.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelInputDataGetValue1);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The model itself is the click listener, so a null model clears the listener.
      this.ivCyy.setOnClickListener(viewModel);
      this.mboundView6.setLayoutManager(viewModelCyyLayoutManager);
      com.galvolor.base.binding.RecyclerBinding.bindingRecyclerAdapter(this.mboundView6, viewModelCyyAdapter);
      this.rvMessage.setLayoutManager(viewModelLayoutManager);
      com.galvolor.base.binding.RecyclerBinding.bindingRecyclerAdapter(this.rvMessage, viewModelAdapter);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // Receives the loadType value and the model, together with the fixed false argument; the
      // value is null when the model or its loadType is null.
      com.galvolor.base.binding.RecyclerBinding.bindingRefreshingLoading(this.mboundView1, viewModelLoadTypeGetValue,
          false, viewModel);
    }
    // Mask 0x32 leaves out showCyy, because these two views depend only on canSendMsg.
    if ((dirtyFlags & 0x32L) != 0) {

      this.mboundView3.setVisibility(viewModelShowRvViewVISIBLEViewModelShowCyyViewVISIBLEViewGONE);
      this.mboundView7.setVisibility(viewModelShowRvViewVISIBLEViewModelShowCyyViewGONEViewVISIBLE);
    }
    // Mask 0x36 includes showCyy as well as canSendMsg, so mboundView6 updates when either source
    // changes.
    if ((dirtyFlags & 0x36L) != 0) {

      this.mboundView6.setVisibility(viewModelShowRvViewVISIBLEViewModelShowCyyViewGONE);
    }
  }
}
