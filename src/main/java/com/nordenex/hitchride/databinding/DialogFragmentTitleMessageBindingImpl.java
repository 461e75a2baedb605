/*
 * Binds a TitleMessageVM's three LiveData strings to the dialog: btnText to the confirm button,
 * message to tvMessage, and title to a private title view that is set to GONE when the title is
 * null. Observer slots 0, 1 and 2 set bits 0x1, 0x2 and 0x4 on change, setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers only the affected LiveData, and then writes texts, visibility and the click
 * listener.
 */
package com.nordenex.hitchride.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.nordenex.hitchride.BR;
import com.nordenex.hitchride.ui.pub.TitleMessageVM;

public class DialogFragmentTitleMessageBindingImpl extends DialogFragmentTitleMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view this class needs carries a binding tag, so no views are looked up by
   * id alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public DialogFragmentTitleMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the title view, tvMessage and tvSure.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogFragmentTitleMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observer slots are reserved: btnText, message and title.
    super(bindingComponent, root, 3
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvMessage.setTag(null);
    this.tvSure.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is in every mask executeBindings tests (0x19, 0x1a, 0x1c and 0x18), so all
        // views refresh.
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
    boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TitleMessageVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TitleMessageVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 makes all three strings re-read and the listener reset, because a new view model
        // brings new LiveData objects.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match the updateLiveDataRegistration calls: 0 is btnText, 1 is message and 2 is
    // title. The casts depend on that order.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBtnText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelBtnText(MutableLiveData<String> ViewModelBtnText, int fieldId) {
    switch (fieldId) {
      // Returning true on BR._all schedules a rebind; any other field id leaves the flags alone.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelMessage(
      MutableLiveData<String> ViewModelMessage, int fieldId) {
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

  private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    String viewModelMessageGetValue = null;
    int viewModelTitleGetValueNullViewGONEViewVISIBLE = 0;
    String viewModelBtnTextGetValue = null;
    com.nordenex.hitchride.ui.pub.TitleMessageVM viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnText = null;
    boolean viewModelTitleGetValueNull = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
    String viewModelTitleGetValue = null;

    // 0x1f spans bits 0 to 4; the three inner checks each pick one string.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is 0x1, 0x8 and 0x10 together: the button text changed, the view model changed, or
      // everything was invalidated.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.btnText
          viewModelBtnText = viewModel.getBtnText();
        }
        // Passing null, as happens with no view model, releases whatever slot 0 observed before.
        updateLiveDataRegistration(0, viewModelBtnText);


        if (viewModelBtnText != null) {
          // read viewModel.btnText.getValue()
          viewModelBtnTextGetValue = viewModelBtnText.getValue();
        }
      }
      // 0x1a is 0x2, 0x8 and 0x10. For example, flags of 0x2 fail the 0x19 and 0x1c tests and pass
      // this one, so only the message is re-read.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.message
          viewModelMessage = viewModel.getMessage();
        }
        updateLiveDataRegistration(1, viewModelMessage);


        if (viewModelMessage != null) {
          // read viewModel.message.getValue()
          viewModelMessageGetValue = viewModelMessage.getValue();
        }
      }
      // 0x1c is 0x4, 0x8 and 0x10. The title's visibility is derived here along with its text.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        updateLiveDataRegistration(2, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.getValue()
          viewModelTitleGetValue = viewModelTitle.getValue();
        }


        // viewModel.title.getValue() == null
        viewModelTitleGetValueNull = viewModelTitleGetValue == null;
        if((dirtyFlags & 0x1cL) != 0) {
          if(viewModelTitleGetValueNull) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }


        // read viewModel.title.getValue() == null ? View.GONE : View.VISIBLE
        viewModelTitleGetValueNullViewGONEViewVISIBLE = ((viewModelTitleGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {

      // Only null hides the title. Visibility is written in the same block as the text, so the two
      // can never disagree.
      this.mboundView1.setVisibility(viewModelTitleGetValueNullViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // A null message, from either a null LiveData or a null value, clears tvMessage.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageGetValue);
    }
    // 0x18 resets the listener only on a new view model or a full refresh, not on string changes.
    // The view model must implement View.OnClickListener.
    if ((dirtyFlags & 0x18L) != 0) {

      this.tvSure.setOnClickListener(viewModel);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // A null button text clears tvSure's label.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSure, viewModelBtnTextGetValue);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.btnText
      flag 1 (0x2L): viewModel.message
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.title.getValue() == null ? View.GONE : View.VISIBLE
      flag 6 (0x40L): viewModel.title.getValue() == null ? View.GONE : View.VISIBLE
  flag mapping end*/
}
