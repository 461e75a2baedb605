/*
 * Connects a SimpleWebVM's two LiveData holders to a WebView and installs their current
 * WebViewClient and WebChromeClient on it. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, re-reads only the
 * affected holders, re-registers observers on them and pushes their values into the WebView. Bit
 * 0x1 marks the WebViewClient holder, 0x2 the WebChromeClient holder, 0x4 a new view model and 0x8
 * a full invalidation.
 */
package com.galvolor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvolor.base.BR;

public class ActivitySimpleWebBindingImpl extends ActivitySimpleWebBinding  {

    //region 变量
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region 构造
    public ActivitySimpleWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's single bound view into the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (WebView) bindings[0]
                );
        this.webView.setTag(null);
        setRootTag(root);
        // Forces a first pass that installs both clients, which are null if no view model has been
        // set yet.
        invalidateAll();
    }
    //endregion

    //region super
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both masks 0xd and 0xe used in executeBindings, so a full
            // invalidation re-reads both clients.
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
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvolor.base.web.SimpleWebVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvolor.base.web.SimpleWebVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new view model re-reads and re-registers both
            // LiveData holders.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration: 0 for the
        // WebViewClient holder and 1 for the WebChromeClient holder.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWebViewClient((androidx.lifecycle.MutableLiveData<android.webkit.WebViewClient>) object, fieldId);
            case 1 :
                return onChangeViewModelWebChromeClient((androidx.lifecycle.MutableLiveData<android.webkit.WebChromeClient>) object, fieldId);
        }
        return false;
    }
    //endregion

    //region 录入值
    private boolean onChangeViewModelWebViewClient(androidx.lifecycle.MutableLiveData<android.webkit.WebViewClient> ViewModelWebViewClient, int fieldId) {
        // Only a whole-object change counts; true tells the base class to schedule a rebind, and
        // false leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebChromeClient(androidx.lifecycle.MutableLiveData<android.webkit.WebChromeClient> ViewModelWebChromeClient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    //endregion

    //region 执行数据绑定
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvolor.base.web.SimpleWebVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.webkit.WebViewClient> viewModelWebViewClient = null;
        android.webkit.WebViewClient viewModelWebViewClientGetValue = null;
        androidx.lifecycle.MutableLiveData<android.webkit.WebChromeClient> viewModelWebChromeClient = null;
        android.webkit.WebChromeClient viewModelWebChromeClientGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
        
        
            // 0xd is 0x1|0x4|0x8; for example, flags of 0x2 alone (only the chrome client changed)
            // skip this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webViewClient
                        viewModelWebViewClient = viewModel.getWebViewClient();
                    }
                // Re-registering on each pass moves the observer to the new holder when the view
                // model changes; a null holder drops the observation.
                updateLiveDataRegistration(0, viewModelWebViewClient);


                if (viewModelWebViewClient != null) {
                    // read viewModel.webViewClient.getValue()
                    viewModelWebViewClientGetValue = viewModelWebViewClient.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webChromeClient
                        viewModelWebChromeClient = viewModel.getWebChromeClient();
                    }
                updateLiveDataRegistration(1, viewModelWebChromeClient);


                if (viewModelWebChromeClient != null) {
                    // read viewModel.webChromeClient.getValue()
                    viewModelWebChromeClientGetValue = viewModelWebChromeClient.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // When the view model or its holder is null, the value stays null and the WebView's
            // client is cleared.
            this.webView.setWebChromeClient(viewModelWebChromeClientGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.webView.setWebViewClient(viewModelWebViewClientGetValue);
        }
    } 
    //endregion

}
