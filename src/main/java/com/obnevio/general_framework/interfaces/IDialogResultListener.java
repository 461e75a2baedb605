package com.obnevio.general_framework.interfaces;

import androidx.fragment.app.DialogFragment;

/**
 * Result of a dialog shown by DialogFragmentHelper: the button's result code and the dialog
 * fragment, so the listener can dismiss it.
 */
public interface IDialogResultListener<T> {
    void onDataResult(T result, DialogFragment dialogFragment);
}
