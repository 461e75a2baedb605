package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel of the navigation layer (a frame of views). Switched off through
 * UIComponentConfig, it stays hidden.
 */
public class NavBaseLayout extends FrameLayout implements ComponentToggleView {

    protected boolean enabled = true;

    public NavBaseLayout(Context context) {
        super(context);
    }

    public NavBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void enable(boolean enable) {
        this.enabled = enable;
        if (!enable) {
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(enabled ? visibility : GONE);
    }
}
