package com.tencent.navix.ui.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDayNightMode;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavTTSMode;

/**
 * The navigation settings panel: map orientation, how much is spoken, day/night style, close. The
 * choice in effect is highlighted.
 */
public class NavSettingView extends NavBaseLayout {

    /** What the user picked. */
    public interface SettingCallback {
        void onNavModeSelected(NavMode navMode);

        void onTtsModeSelected(NavTTSMode ttsMode);

        void onDayNightModeSelected(NavDayNightMode dayNightMode);

        void onCloseSetting();
    }

    private final TextView[] navModeItems = new TextView[2];
    private final TextView[] ttsItems = new TextView[NavTTSMode.values().length];
    private final TextView[] dayNightItems = new TextView[NavDayNightMode.values().length];
    private SettingCallback callback;
    private NavMode preferredNavMode = NavMode.MODE_3D_TOWARDS_UP;

    public NavSettingView(Context context) {
        this(context, null);
    }

    public NavSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        NavMode[] modes = {NavMode.MODE_3D_TOWARDS_UP, NavMode.MODE_2D_TOWARDS_NORTH};
        String[] modeNames = {"车头朝上", "正北朝上"};
        for (int i = 0; i < modes.length; i++) {
            NavMode mode = modes[i];
            navModeItems[i] = item(list, modeNames[i], () -> {
                preferredNavMode = mode;
                mark(navModeItems, mode == NavMode.MODE_3D_TOWARDS_UP ? 0 : 1);
                if (callback != null) {
                    callback.onNavModeSelected(mode);
                }
            });
        }
        String[] ttsNames = {"详细播报", "简洁播报", "静音"};
        for (NavTTSMode mode : NavTTSMode.values()) {
            ttsItems[mode.ordinal()] = item(list, ttsNames[mode.ordinal()], () -> {
                if (callback != null) {
                    callback.onTtsModeSelected(mode);
                }
            });
        }
        String[] dayNightNames = {"自动", "白天", "黑夜"};
        for (NavDayNightMode mode : NavDayNightMode.values()) {
            dayNightItems[mode.ordinal()] = item(list, dayNightNames[mode.ordinal()], () -> {
                if (callback != null) {
                    callback.onDayNightModeSelected(mode);
                }
            });
        }
        item(list, "关闭", () -> {
            if (callback != null) {
                callback.onCloseSetting();
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        mark(navModeItems, 0);
        setVisibility(GONE);
    }

    private static TextView item(LinearLayout list, String text, Runnable onClick) {
        TextView t = new TextView(list.getContext());
        t.setText(text);
        t.setPadding(32, 24, 32, 24);
        t.setOnClickListener(v -> onClick.run());
        list.addView(t);
        return t;
    }

    private static void mark(TextView[] items, int selected) {
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(i == selected ? 0xFF3385FF : Color.DKGRAY);
        }
    }

    public void setSettingCallback(SettingCallback callback) {
        this.callback = callback;
    }

    /** The map orientation the user chose (3D heading up until one is chosen). */
    public NavMode getPreferredNavMode() {
        return preferredNavMode;
    }

    public void updateTtsMode(NavTTSMode mode) {
        if (mode != null) {
            mark(ttsItems, mode.ordinal());
        }
    }

    public void updateDayNightMode(NavDayNightMode mode) {
        if (mode != null) {
            mark(dayNightItems, mode.ordinal());
        }
    }
}
