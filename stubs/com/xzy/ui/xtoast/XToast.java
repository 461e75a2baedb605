// Stand-in for the XToast library (com.xzy.ui.xtoast): shows the given text in an
// android.widget.Toast. showCustomToast centres the toast on screen, showToast and
// showDefaultToast use the system position. Safe to call from any thread (the toast is shown on
// the main thread); null or empty text shows nothing.
package com.xzy.ui.xtoast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public final class XToast {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XToast() {
    }

    /** The app's styled toast: short, centred on the screen. */
    public static void showCustomToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    /** A short toast at the system position. */
    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    /** The plain system toast. */
    public static void showDefaultToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    private static void show(Context context, final CharSequence text, final int duration, final boolean centred) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> {
            Toast toast = Toast.makeText(appContext, text, duration);
            if (centred) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
