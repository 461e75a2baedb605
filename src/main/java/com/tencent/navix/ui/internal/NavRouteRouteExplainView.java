/*
 * Shows why a route was chosen, taking the first explain entry of a route. It presents the entry
 * as a title-and-content panel that hides itself after five seconds, and can place a matching
 * marker on the map. showExplain builds a RouteExplainInfo and stores it as currentExplain;
 * showMarker and the detail button read that stored value later. The map API arrives through
 * onMapApiInjected. A manual mode change removes the marker, and stopping navigation hides the
 * panel; drive-data updates are ignored.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavRouteExplain;
import com.tencent.navix.core.map.MapApi2;
import com.tencent.navix.publish.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class NavRouteRouteExplainView extends NavBaseLayout implements
        NavDataListener, NavModeListener, MapApiInjectable {

    /**
     * Set by onMapApiInjected and null until then; while null, showMarker neither adds a marker
     * nor moves the camera.
     */
    public        MapApi2 mapApi;
    /**
     * The one marker this view has on the map, replaced on each showMarker and cleared by
     * removeMarker.
     */
    public        Marker  marker;
    // message that hides the explain panel after a delay
    public  final int     hideWhat = 1001;

    /**
     * Receives detail clicks for valid explains; set through setActionCallback.
     */
    public ExplainActionListener actionListener;

    /**
     * Main-looper handler whose only handled message, hideWhat, calls hideExplain.
     */
    public Handler          handler;
    /**
     * Last info built by showExplain, null until then. It is kept even when invalid.
     */
    public RouteExplainInfo currentExplain;

    public NavRouteRouteExplainView(Context context) {
        super(context);
        // Bound to the main looper, so the delayed hide runs on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == hideWhat) {
                    hideExplain();
                }
            }
        };
        initView();
    }

    public NavRouteRouteExplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == hideWhat) {
                    hideExplain();
                }
            }
        };
        initView();
    }

    public NavRouteRouteExplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == hideWhat) {
                    hideExplain();
                }
            }
        };
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.navix_ui_navigation_route_explain,
                this
        );
        // Starts hidden until a valid explain is shown.
        setVisibility(View.GONE);
    }

    @Override public void onNavDataInfoUpdate(final NavDriveDataInfo driveDataInfo) {
    }

    public void showExplain(final NavDriveRoute driveRouteInfo) {
        if (driveRouteInfo == null) {
            return;
        }
        List<NavRouteExplain> navRouteExplainList = driveRouteInfo.getRouteExplains();
        // Only the first entry is used. A null or empty list leaves both the panel and
        // currentExplain unchanged.
        if (navRouteExplainList != null && navRouteExplainList.size() > 0) {

            NavRouteExplain navRouteExplain = navRouteExplainList.get(0);
            currentExplain = RouteExplainInfo.fromExplain(navRouteExplain);
            // An invalid explain still replaces currentExplain, so later showMarker calls and
            // detail clicks do nothing.
            if (!currentExplain.valid) {
                return;
            }
            setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.navix_ui_route_explain_title)).setText(
                    currentExplain.title);
            ((TextView) findViewById(R.id.navix_ui_route_explain_content)).setText(
                    currentExplain.content);
            // Listeners are set again on every show, replacing the earlier ones.
            findViewById(R.id.navix_ui_route_explain_close).setOnClickListener(
                    (this::onCloseClick));
            findViewById(R.id.navix_ui_route_explain_go_detail).setOnClickListener(
                    (this::onDetailClick));

            // The handler hides the panel 5000 ms later; the close button can hide it sooner.
            handler.sendEmptyMessageDelayed(hideWhat, 5000);
        }
    }

    public void hideExplain() {
        setVisibility(View.GONE);
    }

    public void showMarker() {
        if (currentExplain == null) {
            return;
        }
        if (!currentExplain.valid) {
            return;
        }
        // Clearing the previous marker first keeps at most one explain marker on the map.
        removeMarker();
        if (mapApi != null) {
            // Anchors are fractions of the icon: 0.5 and 0.5 centre it on the position, while 0
            // and 1 put its bottom-left corner there.
            marker = mapApi.addMarker(new MarkerOptions(currentExplain.position)
                    .icon(BitmapDescriptorFactory.fromResource(currentExplain.iconRes))
                    .anchor(currentExplain.anchorX, currentExplain.anchorY))
            ;
        }
        if (mapApi != null) {
            // Centres the camera on the same position the marker uses.
            mapApi.moveCamera(
                    CameraUpdateFactory.newLatLng(currentExplain.position));
        }
    }

    private void onCloseClick(View view) {
        hideExplain();
    }

    private void onDetailClick(View view) {
        // Only valid explains reach the listener.
        if (actionListener != null && currentExplain.valid) {
            actionListener.onExplainClick(currentExplain);
        }
    }

    @Override public void onMapApiInjected(MapApi2 map) {
        this.mapApi = map;
    }

    @Override
    public void onNavModeChange(NavMode mode, boolean touch) {
        // Only a manual mode change removes the marker; the panel is left as it is.
        if (touch) {
            removeMarker();
        }
    }

    private void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override public void onViewBound() {

    }

    @Override public void onViewUnBound() {

    }

    @Override public void onNavigationStartReal() {

    }

    @Override public void onNavigationStopReal() {
        // Hides the panel only; the marker is not touched here.
        this.setVisibility(View.GONE);
    }

    public void setActionCallback(ExplainActionListener callback) {
        this.actionListener = callback;
    }

    public interface ExplainActionListener {
        void onExplainClick(RouteExplainInfo explainInfo);
    }

    /**
     * Display data derived from one NavRouteExplain. valid becomes true only when the explain has
     * points and one of the listed types.
     */
    public static class RouteExplainInfo {
        public boolean      valid   = false;
        public LatLng       position;
        public List<LatLng> points;
        public String       title;
        public String       content;
        public int          iconRes;
        public float        anchorX;
        public float        anchorY;

        /**
         * Chooses the icon, anchor and position by type value. With no points, or with an unlisted
         * type, it returns an info whose valid is false and which has no title or content. For
         * example, type 22 with three points gives the no-left-turn icon at the third point with
         * anchor (0, 1).
         */
        public static RouteExplainInfo fromExplain(NavRouteExplain explain) {
            RouteExplainInfo info = new RouteExplainInfo();
            final List<LatLng> points = explain.getPoints();
            if (points == null || points.size() == 0) {
                return info;
            }

            // -1 means no icon. It survives only on the unlisted-type path, which returns an
            // invalid info.
            info.iconRes = -1;
            final int type = explain.getType().asValue();
            switch (type) {
                default:
                    // unsupported explain types stay invalid
                    return info;
                case 2:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_jam_type;
                    info.anchorX = 0.5f;
                    info.anchorY = 0.5f;
                    // Types with a centred anchor use the first point of the explain.
                    info.position = points.get(0);
                    break;

                case 3:
                case 17:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_new_closing_road;
                    info.anchorX = 0.5f;
                    info.anchorY = 0.5f;
                    info.position = points.get(0);
                    break;

                case 5:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_narrow_road_type;
                    info.anchorX = 0.5f;
                    info.anchorY = 0.5f;
                    info.position = points.get(0);
                    break;
                case 18:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_limit_road;
                    info.anchorX = 0.5f;
                    info.anchorY = 0.5f;
                    info.position = points.get(0);
                    break;
                case 19:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_prohibited_enter;
                    info.anchorX = 0.5f;
                    info.anchorY = 0.5f;
                    info.position = points.get(0);
                    break;
                case 7:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_mountain_road;
                    info.anchorX = 0.5f;
                    info.anchorY = 0.5f;
                    info.position = points.get(0);
                    break;

                // turn restrictions are anchored at the last point, bottom-left
                case 20:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_no_turning_bigger;
                    info.anchorX = 0;
                    info.anchorY = 1;
                    info.position = points.get(points.size() - 1);
                    break;
                case 22:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_no_left_turning_bigger;
                    info.anchorX = 0;
                    info.anchorY = 1;
                    info.position = points.get(points.size() - 1);
                    break;
                case 21:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_no_right_turning_bigger;
                    info.anchorX = 0;
                    info.anchorY = 1;
                    info.position = points.get(points.size() - 1);
                    break;
                case 23:
                    info.iconRes = R.drawable.navix_ui_icon_explain_avoid_no_straight_ahead_bigger;
                    info.anchorX = 0;
                    info.anchorY = 1;
                    info.position = points.get(points.size() - 1);
                    break;
            }
            info.valid = true;
            info.title = explain.getTitle();
            info.content = explain.getContent();
            // Points are copied into a new list owned by the info.
            info.points = new ArrayList<>();
            info.points.addAll(points);
            return info;
        }

    }
}
