package com.tencent.navix.ui.internal.toast;

import android.content.Context;
import android.widget.Toast;

import com.tencent.navix.api.model.NavDayNightStatus;

/**
 * Shows the navigation layer's short tips (GPS lost or back, route switched...) as toasts; a tip
 * of the same type is not repeated within 3 seconds.
 */
public class ToastTipsManager {

    private boolean enabled = true;
    private int lastType = -1;
    private long lastTime;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showTips(Context context, int type, String text, NavDayNightStatus status) {
        long now = System.currentTimeMillis();
        if (!enabled || context == null || (type == lastType && now - lastTime < 3000)) {
            return;
        }
        lastType = type;
        lastTime = now;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
