/*
 * Builds and shows a single login prompt as a CommonDialogFragment holding a CustomDialog with a
 * message and one confirm button. setLogin does nothing while the static dialogFragment is set.
 * The fragment's dialog callback runs later, when the fragment creates its dialog. That reference
 * is cleared either on confirm with a listener or when the confirm button leaves the window.
 */
package com.obnevio.general_framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obnevio.general_framework.interfaces.IDialogResultListener;
import com.ydzx.driver.R;

public class DialogFragmentHelper {

    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();
    /**
     * Tag under which the fragment is added to the FragmentManager.
     */
    private static final String CONfIRM_TAG = TAG_HEAD + ":confirm";

    /**
     * Static guard allowing only one login dialog at a time; it holds the fragment until the sure
     * button clears it or the dialog's views leave the window.
     */
    public static CommonDialogFragment dialogFragment;

    public static void setLogin(final FragmentActivity _mActivity, FragmentManager fragmentManager, final String title,
                                final String message, final String sureText, final IDialogResultListener<Integer> listener) {
        if (dialogFragment == null) {
            dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
                @Override
                public Dialog getDialog(final Context context) {
                    // Called from the fragment's onCreateDialog, so dialogFragment already refers
                    // to the fragment shown below.
                    com.obnevio.general_framework.ui.dialog.CustomDialog dialog = new CustomDialog(context, R.style.MyDialog, R.layout.fragment_login_dialog);

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(true);

                    dialog.show();
                    // Consuming every key, back included, means keys cannot dismiss the dialog
                    // even though it is cancelable; touches outside are ignored too. Only the
                    // confirm button or the window going away clears the guard.
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            //拦截所有按键，包括返回键
                            return true;
                        }

                    });

                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The width is the host activity's full display width, and the dialog is
                    // centred.
                    params.width = _mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);

                    TextView tv_setlogin_message = dialog.findViewById(R.id.tv_setlogin_message);
                    TextView tv_setlogin_sure = dialog.findViewById(R.id.tv_setlogin_sure);
                    // Concatenating with an empty string turns a null argument into the text null
                    // rather than passing null to setText.
                    tv_setlogin_message.setText(message + "");
                    tv_setlogin_sure.setText(sureText + "");

                    tv_setlogin_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With a null listener the reference is only reset once the dialog
                            // closes.
                            if (listener != null) {
                                // The listener receives result code -2 and the fragment; the guard
                                // is cleared right after, so a later setLogin can show a new
                                // prompt.
                                listener.onDataResult(-2, dialogFragment);
                                dialogFragment = null;
                            }

                        }
                    });

                    // Captures the fragment this dialog belongs to, so when an old dialog detaches
                    // it leaves a newer prompt's reference alone.
                    final CommonDialogFragment owner = dialogFragment;
                    tv_setlogin_sure.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            if (dialogFragment == owner) {
                                dialogFragment = null;
                            }
                        }
                    });

                    return dialog;
                }
            });
            dialogFragment.show(fragmentManager, CONfIRM_TAG);

        }
    }

    public static void clearDialogFragment() {
    }


    public static void clear() {
    }
}
