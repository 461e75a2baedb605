package com.tencent.navix.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveDataInfoEx;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.ui.api.NavUIComponent;
import com.tencent.navix.ui.internal.ComponentToggleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The traffic bar: the main route as a vertical bar, destination at the top, each stretch in its
 * traffic colour and the part already driven in grey.
 */
public class NavTrafficBar extends View implements NavUIComponent, ComponentToggleView {

    private static final int[] STATUS_COLORS = {0xFF3385FF, 0xFF00CC66, 0xFFFFCC00, 0xFFFF3333, 0xFFB30000};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mainRouteId = "";
    private int totalDistance;
    private int remainingDistance;
    private List<NavDriveRouteData.Traffic> traffics = new ArrayList<>();

    public NavTrafficBar(Context context) {
        this(context, null);
    }

    public NavTrafficBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void enable(boolean enable) {
        setVisibility(enable ? VISIBLE : GONE);
    }

    public void reset() {
        mainRouteId = "";
        totalDistance = remainingDistance = 0;
        traffics = new ArrayList<>();
        invalidate();
    }

    /** Takes the main route's length from the navigation data at start. */
    public void updateNavDataInfo(NavDriveDataInfoEx info) {
        onNavDataInfoUpdate(info);
    }

    /** Takes the progress on the main route. */
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
        NavDriveRouteData main = info == null ? null : info.getMainRouteData();
        if (main == null) {
            return;
        }
        mainRouteId = main.getRouteId();
        totalDistance = main.getTotalDistance();
        remainingDistance = main.getRemainingDist();
        if (!main.getTraffics().isEmpty()) {
            traffics = main.getTraffics();
        }
        invalidate();
    }

    /** Takes the traffic of the main route from the routes' data. */
    public void updateRouteTraffic(List<NavDriveRouteData> routes) {
        if (routes == null) {
            return;
        }
        for (NavDriveRouteData d : routes) {
            if (d.getRouteId().equals(mainRouteId) || mainRouteId.isEmpty()) {
                traffics = d.getTraffics();
                if (d.getTotalDistance() > 0) {
                    totalDistance = d.getTotalDistance();
                }
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight(), w = getWidth();
        if (totalDistance <= 0 || h <= 0) {
            return;
        }
        float perMetre = h / totalDistance;
        paint.setColor(STATUS_COLORS[0]);
        canvas.drawRect(0, 0, w, h, paint);
        float fromStart = 0;
        for (NavDriveRouteData.Traffic t : traffics) {
            int status = Math.max(0, Math.min(STATUS_COLORS.length - 1, t.getStatus()));
            paint.setColor(STATUS_COLORS[status]);
            canvas.drawRect(0, h - (fromStart + t.getDistance()) * perMetre, w, h - fromStart * perMetre, paint);
            fromStart += t.getDistance();
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, h - (totalDistance - remainingDistance) * perMetre, w, h, paint);
    }
}
