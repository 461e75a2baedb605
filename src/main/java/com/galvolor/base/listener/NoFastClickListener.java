package com.galvolor.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a second click arriving within {@link #MIN_CLICK_DELAY_TIME} ms.
 */
public abstract class NoFastClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 500L;
    private long lastClickTime = 0L;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0L || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSimpleClick(v);
        }
    }

    public abstract void onSimpleClick(View v);
}
