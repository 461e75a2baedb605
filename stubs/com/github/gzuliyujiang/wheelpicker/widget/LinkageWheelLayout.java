// Stand-in for AndroidPicker's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker.widget,
// AndroidPicker 4.x; no registry serves it): three side-by-side wheels whose lists follow each
// other through a LinkageProvider.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;

/** Three linked wheels: choosing on one reloads the ones after it. */
public class LinkageWheelLayout extends LinearLayout {

    private final WheelView first, second, third;
    private LinkageProvider provider;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) { this(context, null); }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        first = wheel(0);
        second = wheel(1);
        third = wheel(2);
    }

    private WheelView wheel(int level) {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> reload(level + 1));
        return wheel;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        first.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        third.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        first.setData(provider.provideFirstData());
        reload(1);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) { this.listener = listener; }

    /** Reloads the wheels from the given level on, then reports the selection. */
    private void reload(int fromLevel) {
        if (provider == null) return;
        if (fromLevel <= 1) second.setData(provider.linkageSecondData(first.getCurrentPosition()));
        if (fromLevel <= 2) {
            boolean has = provider.thirdLevelVisible() && second.getCurrentItem() != null;
            third.setData(has ? provider.linkageThirdData(first.getCurrentPosition(), second.getCurrentPosition())
                    : Collections.emptyList());
        }
        if (listener != null) {
            listener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(), third.getCurrentItem());
        }
    }
}
