/*
 * Dialog fragment whose Dialog is supplied by an OnCallDialog callback; on each start it is
 * restyled with a transparent background, 0.7 dim and full display width.
 */
package com.obnevio.general_framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.obnevio.general_framework.base.BaseDialogFragment;
import com.ydzx.driver.R;

public class CommonDialogFragment extends BaseDialogFragment {

    private OnDialogCancelListener mCancelListener;
    private OnCallDialog mOnCallDialog;


    /**
     * Returns the same fragment as the one-argument factory.
     */
    public static CommonDialogFragment newInstance(OnCallDialog onCallDialog, boolean CANCELABLE) {
        return newInstance(onCallDialog);
    }

    public static CommonDialogFragment newInstance(OnCallDialog onCallDialog) {
        CommonDialogFragment d = new CommonDialogFragment();
        d.mOnCallDialog = onCallDialog;
        return d;
    }

    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a callback the base class builds the dialog; otherwise the callback receives the
        // host activity as its Context.
        if (mOnCallDialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        return mOnCallDialog.getDialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();

        // 先调用父类，再进行设置
        setStyle(STYLE_NORMAL, R.style.MyDialog);
        if (getDialog() != null) { // 有时候getDialog会返回空，导致程序崩溃，所以加个判断
            // Clears the window's default background so only the dialog's own layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            params.dimAmount = 0.7f;//灰度(取值0-1，0不暗，1最暗)
            // Multiplying by 1 keeps the width equal to the full display width in pixels.
            params.width = window.getWindowManager().getDefaultDisplay().getWidth() * 1;

            window.setAttributes(params);
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation is forwarded only when a cancel listener has been set.
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

}
