package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavRecommendRouteInfo;

import java.util.Calendar;
import java.util.Locale;

/**
 * The bottom panel: exit, what remains (distance, time, arrival clock) and settings; above it, a
 * better route offered (tap to switch) or why the route goes where it does.
 */
public class NavBottomView extends SimpleConfigurableLinearLayout implements NavDataListener {

    /** What the panel's buttons ask for. */
    public interface BottomActionCallback {
        void onSwitchRoute(String routeId);

        void onStopNavigation();

        void onOpenSetting();
    }

    private final TextView noticeText;
    private final TextView remainText;
    private BottomActionCallback callback;
    private String recommendRouteId;

    public NavBottomView(Context context) {
        this(context, null);
    }

    public NavBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        noticeText = new TextView(context);
        noticeText.setVisibility(GONE);
        noticeText.setOnClickListener(v -> {
            if (callback != null && recommendRouteId != null) {
                callback.onSwitchRoute(recommendRouteId);
            }
            noticeText.setVisibility(GONE);
        });
        addView(noticeText);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView exit = button(context, "退出", v -> {
            if (callback != null) {
                callback.onStopNavigation();
            }
        });
        remainText = new TextView(context);
        remainText.setGravity(Gravity.CENTER);
        TextView setting = button(context, "设置", v -> {
            if (callback != null) {
                callback.onOpenSetting();
            }
        });
        row.addView(exit);
        row.addView(remainText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(setting);
        addView(row);
    }

    private static TextView button(Context context, String text, View.OnClickListener l) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setPadding(24, 24, 24, 24);
        b.setOnClickListener(l);
        return b;
    }

    public void setActionCallback(BottomActionCallback callback) {
        this.callback = callback;
    }

    public void showRecommendRoute(NavRecommendRouteInfo info) {
        if (info == null) {
            return;
        }
        recommendRouteId = info.getRecommendRouteId();
        noticeText.setText(info.getRecommendText());
        noticeText.setVisibility(VISIBLE);
    }

    public void showRouteExplain(NavRouteRouteExplainView.RouteExplainInfo info) {
        if (info == null || !info.valid) {
            return;
        }
        recommendRouteId = null;
        noticeText.setText(info.title + "\n" + info.content);
        noticeText.setVisibility(VISIBLE);
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
        NavDriveRouteData main = info.getMainRouteData();
        if (main == null) {
            return;
        }
        int dist = main.getRemainingDist();
        int minutes = main.getRemainingTime();
        Calendar arrive = Calendar.getInstance();
        arrive.add(Calendar.MINUTE, minutes);
        String d = dist >= 1000 ? String.format(Locale.getDefault(), "%.1f公里", dist / 1000f) : dist + "米";
        String t = minutes >= 60 ? (minutes / 60) + "小时" + (minutes % 60) + "分钟" : minutes + "分钟";
        remainText.setText(String.format(Locale.getDefault(), "剩余%s %s\n%02d:%02d到达", d, t,
                arrive.get(Calendar.HOUR_OF_DAY), arrive.get(Calendar.MINUTE)));
    }

    @Override
    public void onViewBound() {
    }

    @Override
    public void onViewUnBound() {
    }

    @Override
    public void onNavigationStartReal() {
        noticeText.setVisibility(GONE);
        remainText.setText("");
    }

    @Override
    public void onNavigationStopReal() {
        noticeText.setVisibility(GONE);
    }
}
