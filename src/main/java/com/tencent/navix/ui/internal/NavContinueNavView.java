package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.navix.publish.R;

/**
 * The "continue navigation" button shown while the map does not follow the car.
 */
public class NavContinueNavView extends AppCompatTextView {

    public NavContinueNavView(Context context) {
        this(context, null);
    }

    public NavContinueNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.navix_ui_continue_nav);
        setBackgroundResource(R.drawable.navix_ui_bg_white_r22);
    }
}
