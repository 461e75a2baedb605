package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A text panel of the navigation layer (a frame holding its text views). Switched off through
 * UIComponentConfig, it stays hidden.
 */
public class NavBaseTextView extends FrameLayout implements ComponentToggleView {

    protected boolean enabled = true;

    public NavBaseTextView(Context context) {
        super(context);
    }

    public NavBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
