package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel of the navigation layer laid out as a linear layout. Switched off through
 * UIComponentConfig, it stays hidden.
 */
public class SimpleConfigurableLinearLayout extends LinearLayout implements ComponentToggleView {

    protected boolean enabled = true;

    public SimpleConfigurableLinearLayout(Context context) {
        super(context);
    }

    public SimpleConfigurableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleConfigurableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
