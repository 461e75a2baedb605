/*
 * Draws a walking or riding route on the map and keeps the camera, and the erased part of the
 * route already travelled, in step with the matched location. Session events arrive on the main
 * looper through routeListener. Starting navigation or a successful reroute resets state and draws
 * the route line and milestone markers, and stopping resets. Each valid location update moves the
 * previous current location into lastLocation and calls refresh. refresh pushes the location to
 * the map locator, schedules erasing up to the new point, and moves the camera for the current nav
 * mode. Every drawn overlay is kept in overlays so that reset can remove it.
 */
package com.tencent.navix.core;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gaya.foundation.api.interfaces.Removable;
import com.tencent.navix.api.model.NavLocation;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavNonMotorMilestone;
import com.tencent.navix.api.model.NavNonMotorRoute;
import com.tencent.navix.api.model.NavNonMotorRouteData;
import com.tencent.navix.api.model.NavNonMotorRoutePlan;
import com.tencent.navix.api.model.NavRouteLocation;
import com.tencent.navix.core.common.jce.navcore.LogEvent;
import com.tencent.navix.core.util.DimenUtil;
import com.tencent.navix.core.util.LogUtils2;
import com.tencent.navix.internal.NavEventListener;
import com.tencent.navix.internal.NavSession;
import com.tencent.navix.publish.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

abstract class NonMotorNavView<T extends NavSession> extends BaseNavView<T> {

    /**
     * Main non-motor route of the session, read when navigation starts and on reroute; it is null
     * after reset.
     */
    private NavNonMotorRoute route;
    private Polyline routeLine;
    /**
     * Previous and latest valid matched locations. The erase step needs both, so nothing is erased
     * until the second update after a reset.
     */
    private NavRouteLocation lastLocation;
    private NavRouteLocation currentLocation;

    /**
     * When true, moveCameraToMode animates toward the location instead of moving at once. refresh
     * sets it while following; reset clears it, and so does setNavMode while following.
     */
    private boolean animating;
    private LocationAnimator animator;
    /**
     * Last point the route line was erased to. It is used to skip erasures that would move less
     * than 0.00002 degrees in both latitude and longitude.
     */
    private LatLng lastAnimPoint;

    /**
     * Markers and the route polyline added by this view, all removed together in clearOverlays.
     */
    private final List<Removable> overlays = new ArrayList<>();

    private final NavEventListener routeListener = new NavEventListener() {

        @Override
        public void onNavLocationInfoUpdate(NavLocationInfo locationInfo) {
            super.onNavLocationInfoUpdate(locationInfo);
            final NavRouteLocation location = locationInfo.getMainRouteLocation();
            // Invalid locations are dropped before they can replace currentLocation, so both
            // stored locations are always valid ones.
            if (!location.isValid()) {
                return;
            }
            LogUtils2.d(LogEvent.Navigator,
                    "onNavLocationInfoUpdate " + " location:" + location.getAdsorbLocation().getLatLng().toString()
                            + " phoneDir:" + location.getAdsorbLocation().getPhoneDirection());
            // On the first update after reset, currentLocation is null, so lastLocation stays
            // null.
            if (currentLocation != null) {
                lastLocation = currentLocation;
            }
            currentLocation = location;
            NonMotorNavView.this.refresh();
        }

        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();

            // Resetting first removes old overlays, nulls routeLine and sets needsInitialFollow.
            // The checks below then pass, and the new route is drawn whenever the session has one.
            NonMotorNavView.this.reset();
            if (session.getNavRouteDataInfo() != null) {
                NavNonMotorRouteData mainRouteData = session.getNavRouteDataInfo().getMainRouteData();
                if (mainRouteData != null) {
                    route = mainRouteData.getMonMotorRoute();
                    if (route != null && routeLine == null) {
                        if (needsInitialFollow) {
                            setupMapLayer(route);
                        }
                    }
                }
            }
            // Empty in this class; subclasses override it to request a route plan built from the
            // session's route data.
            NonMotorNavView.this.onFollowChanged(false);
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            NonMotorNavView.this.reset();
        }

        @Override
        public void onRerouteDidSucceed(int routeIdx, NavNonMotorRoutePlan navAnyRoutePlan) {
            super.onRerouteDidSucceed(routeIdx, navAnyRoutePlan);
            // A reroute clears and redraws the same way a start does, but it does not call
            // onFollowChanged.
            NonMotorNavView.this.reset();
            if (session.getNavRouteDataInfo() != null) {
                NavNonMotorRouteData mainRouteData = session.getNavRouteDataInfo().getMainRouteData();
                if (mainRouteData != null) {
                    route = mainRouteData.getMonMotorRoute();
                    if (route != null && routeLine == null) {
                        if (needsInitialFollow) {
                            setupMapLayer(route);
                        }
                    }
                }
            }
        }

    };

    /**
     * Pixel padding around the route when fitting it for the overview modes, leaving more room on
     * the right and bottom.
     */
    private int paddingRight = DimenUtil.dpToPx(180.0F);
    private int paddingBottom = DimenUtil.dpToPx(120.0F);
    private int paddingLeft = DimenUtil.dpToPx(20.0F);
    private int paddingTop = DimenUtil.dpToPx(20.0F);

    /**
     * True from reset until the first refresh, which then turns following on and applies the nav
     * mode; it also gates drawing of the route layer.
     */
    private boolean needsInitialFollow = true;

    /**
     * LocationAnimator frames are posted to this handler and removed from it on cancel.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NonMotorNavView(Context context) {
        super(context);
        initLocationStyle();
    }

    public NonMotorNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLocationStyle();
    }

    @Override
    public void onFollowChanged(boolean followed) {

    }

    public NonMotorNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLocationStyle();
    }

    @Override
    public void onViewBound(T session) {
        super.onViewBound(session);
        // Callbacks arrive on the main looper, the same thread as mainHandler, so the listener and
        // the animator both touch this view's fields from one thread.
        session.registerObserver(routeListener, Looper.getMainLooper());
    }

    @Override
    public void onViewUnBound() {
        session.unregisterObserver(routeListener);
        super.onViewUnBound();
    }

    @Override
    public void onNavModeChanged(NavMode mode, boolean changedByAppUI) {
        // changedByAppUI is ignored; only the mode is applied.
        setNavMode(mode);
    }

    @Override
    public void setFollowed(boolean followed) {
        super.setFollowed(followed);
        // Turning following on snaps the camera to the current mode. With animating false, this is
        // an immediate move.
        if (followed) {
            moveCameraToMode(navMode);
        }
    }

    @Override
    public void applyFollowed(boolean followed, boolean changedByAppUI) {
        setFollowed(followed);
    }

    @Override
    public void setNavMode(NavMode mode) {
        super.setNavMode(mode);
        // While following, a mode change makes the next camera move immediate; the following
        // refresh sets animating again.
        if (followed) {
            animating = false;
        }
    }

    private void reset() {
        // clearOverlays also nulls routeLine and cancels any running animator.
        clearOverlays();
        needsInitialFollow = true;
        animating = false;

        route = null;
        lastLocation = null;
        currentLocation = null;
    }

    /**
     * Runs for each valid location in a fixed order: first it schedules erasing of the travelled
     * line, then it updates the map locator, then it moves the camera.
     */
    private void refresh() {
        updateLocationInterval();

        syncSystemLocation();

        // First update after reset: animating is false here, so setFollowed moves the camera at
        // once to the new location. Later updates animate while following.
        if (needsInitialFollow) {
            setFollowed(true);
            setNavMode(navMode);

            needsInitialFollow = false;
        } else {
            if (followed) {
                animating = true;
                moveCameraToMode(navMode);
            }
        }
    }

    /**
     * Chooses the erase frame interval from the zoom: above 19 gives 33 ms, above 16 gives 67 ms,
     * and otherwise 1000 ms, which scheduleAnimation treats as one direct erase. For example, at
     * zoom 18 the interval is 67 ms. It needs a route, a drawn line and both locations.
     */
    private void updateLocationInterval() {
        if (route != null && routeLine != null && currentLocation != null && lastLocation != null) {
            long delayTime = 1000;
            if (tencentMap.getCameraPosition().zoom > 19) {
                // 1秒/30帧
                delayTime = 33;
            } else if (tencentMap.getCameraPosition().zoom > 16) {
                // 1秒/15帧
                delayTime = 67;
            }
            scheduleAnimation(delayTime);
        }

    }

    /**
     * Draws the route start from the first point, the bearing toward the second point and the last
     * point, then adds the polyline and the milestone markers.
     */
    private void setupMapLayer(NavNonMotorRoute routInfo) {
        if (routInfo == null) {
            return;
        }

        List<LatLng> points = routInfo.getRoutePoints();
        if (points == null || points.isEmpty()) {
            return;
        }

        final LatLng startPoint = points.get(0);
        final LatLng nextPoint = points.get(1);
        final LatLng endPoint = points.get(points.size() - 1);
        final float[] result = new float[2];
        Location.distanceBetween(startPoint.latitude, startPoint.longitude, nextPoint.latitude, nextPoint.longitude,
                result);

        // distanceBetween stores the distance in result[0] and the initial bearing, in degrees, in
        // result[1].
        float bearing = result[1];
        setRouteStart(startPoint, bearing, endPoint);

        setupRouteLine(points);

        final List<NavNonMotorMilestone> milestones = routInfo.getMilestones();

        this.setupMilestones(milestones);
    }

    /**
     * Adds one marker per milestone, labelled with its distance divided by 1000 as km. A multiple
     * of 1000 prints as a whole number, so 3000 gives 3km; other values get one decimal, so 1500
     * gives 1.5km.
     */
    private void setupMilestones(List<NavNonMotorMilestone> milestones) {
        if (milestones == null) {
            return;
        }
        for (NavNonMotorMilestone milestone : milestones) {
            int distance = milestone.getDistance();
            LatLng position = milestone.getLatlon();
            String displayDistance = "";
            if (distance % 1000 == 0) {
                displayDistance = distance / 1000 + "km";
            } else {
                DecimalFormat format = new DecimalFormat("0.0");
                double disKm = distance * 0.001;
                displayDistance = format.format(disKm) + "km";
            }

            // The inflated label view is rendered into a bitmap icon, and the anchor puts the
            // bottom centre of the icon on the milestone position.
            View milestoneMarkerView =
                    LayoutInflater.from(getContext()).inflate(R.layout.navix_milestones_marker_layout, null);
            ((TextView) milestoneMarkerView.findViewById(R.id.tv_mil_distance)).setText(displayDistance);

            Marker marker = naviMap.addMarker(
                    new MarkerOptions(position).icon(BitmapDescriptorFactory.fromView(milestoneMarkerView))
                            .anchor(0.5F, 1.F));
            // Markers have no info window and are tracked in overlays so that reset removes them.
            marker.setInfoWindowEnable(false);
            overlays.add(marker);
        }
    }

    public void setupRouteLine(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }

        // Only one polyline is created per drawn route. When routeLine already exists, the points
        // argument is ignored and only the level is set. The erase colour paints the part erased
        // by eraseTo.
        if (routeLine == null) {
            PolylineOptions options = new PolylineOptions().addAll(points)
                    .arrow(true)
                    .arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
                    .color(0xFF00CC66)
                    .eraseColor(0xFFC2CBD6)
                    .lineType(0)
                    .arrowSpacing(100);
            routeLine = naviMap.addPolyline(options);
            overlays.add(routeLine);
        }

        routeLine.setLevel(1);
    }

    /**
     * Nulling routeLine lets the next setupRouteLine create a fresh line, and cancelling the
     * animator stops pending frames from erasing a removed line.
     */
    public void clearOverlays() {
        for (Removable removable : overlays) {
            if (removable != null) {
                removable.remove();
            }
        }
        overlays.clear();

        routeLine = null;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Copies the matched location into an android Location and hands it to updateLocation.
     */
    public void syncSystemLocation() {
        if (currentLocation != null) {
            final NavLocation adsorbLocation = currentLocation.getAdsorbLocation();
            final Location source = new Location("Provider:" + adsorbLocation.getProvider());
            source.setLatitude(adsorbLocation.getLatLng().latitude);
            source.setLongitude(adsorbLocation.getLatLng().longitude);
            source.setAltitude(adsorbLocation.getLatLng().altitude);
            source.setAccuracy(adsorbLocation.getAccuracy());
            // A phone direction of -1 is treated as absent, and the location's own direction is
            // used instead.
            if (adsorbLocation.getPhoneDirection() != -1) {
                source.setBearing(adsorbLocation.getPhoneDirection());
            } else {
                source.setBearing(adsorbLocation.getDirection());
            }
            source.setSpeed(adsorbLocation.getSpeed());
            source.setTime(adsorbLocation.getTimestamp());
            updateLocation(source);
        }
    }

    private void initLocationStyle() {
        // Turns the locator circle off and animates locator moves over 1000 ms.
        locationStyle =
                new MyLocationStyle().setEnableLocatorCircle(false).setAnimation(true).setDuration(1000).myLocationType(
                        1);
    }

    /**
     * Used for MODE_OVERVIEW: fits every route point inside the map with the padding fields. A
     * missing or empty route leaves the camera unchanged.
     */
    private void fitRouteBounds() {
        if (route == null) {
            return;
        }

        final List<LatLng> points = route.getRoutePoints();
        if (points == null || points.isEmpty()) {
            return;
        }

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(points);
        naviMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), paddingLeft, paddingTop,
                paddingRight, paddingBottom));
    }

    /**
     * Used for MODE_REMAINING_OVERVIEW: fits the points from the current matched index to the end.
     * With index 40 of 100 points, points 40 to 99 are included. An index outside the list leaves
     * the camera unchanged.
     */
    private void fitRemainingRoute() {
        if (route == null || currentLocation == null) {
            return;
        }
        List<LatLng> points = route.getRoutePoints();
        if (points == null || points.isEmpty()) {
            return;
        }

        int startIndex = currentLocation.getPointIdx();
        if (startIndex < 0 || startIndex >= points.size()) {
            return;
        }

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(points.subList(startIndex, points.size()));
        naviMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), paddingLeft, paddingTop,
                paddingRight, paddingBottom));
    }

    /**
     * Cancels the previous animator first, so only one animator posts frames at a time. Intervals
     * under 1000 ms start a LocationAnimator from the last point to the current one; otherwise the
     * line is erased straight to the current point. The only caller has already checked that
     * currentLocation is set.
     */
    private void scheduleAnimation(long delayMillis) {
        if (animator != null) {
            animator.cancel();
        }
        if (delayMillis < 1000) {
            animator = new LocationAnimator(System.currentTimeMillis(),
                    this.lastLocation == null ? null : this.lastLocation.getAdsorbLocation().getLatLng(),
                    this.currentLocation.getAdsorbLocation().getLatLng(), delayMillis);
            animator.start();
        } else {
            trimRouteToPoint(this.currentLocation.getAdsorbLocation().getLatLng());
        }
    }

    /**
     * 擦除已走过的路线至指定点
     * @param toPoint 擦除终点
     */
    private void trimRouteToPoint(LatLng toPoint) {
        // lastLocation supplies the point index the erase works from, so nothing happens without
        // it.
        if (route != null && routeLine != null && lastLocation != null) {
            if (lastAnimPoint != null && toPoint != null && Math.abs(toPoint.latitude - lastAnimPoint.latitude) < 0.00002
                    && Math.abs(toPoint.longitude - lastAnimPoint.longitude) < 0.00002) {
                // 距离太小不做刷新
                return;
            }
            // Stored before the erase, so the next call compares against this point.
            lastAnimPoint = toPoint;
            // eraseTo receives the previous location's route point index together with the target
            // point; -1 means there is no index.
            int episodeIdx = lastLocation.getPointIdx();
            List<LatLng> points = routeLine.getPoints();
            if (points == null || points.isEmpty()) {
                return;
            }

            // 倒数第二个点到终点时，不再刷新已走过路线
            if (episodeIdx > -1 && toPoint != null && episodeIdx < points.size() - 1) {
                routeLine.eraseTo(episodeIdx, toPoint);
            }
        }
    }


    /**
     * The overview modes refit the bounds and ignore animating. Both follow modes use zoom 18. 2D
     * keeps north up with no tilt; 3D tilts 40 degrees and turns the map against the heading, so a
     * direction of 90 gives bearing 270.
     */
    private void moveCameraToMode(NavMode mode) {
        if (currentLocation == null) {
            return;
        }
        final NavLocation adsorbLocation = currentLocation.getAdsorbLocation();
        final float degree = 360 - adsorbLocation.getDirection();
        final LatLng destination = adsorbLocation.getLatLng();
        switch (mode) {
            case MODE_2D_TOWARDS_NORTH: {
                if (animating) {
                    naviMap.animateToNaviPosition(destination, 0, 0, 18, false);
                } else {
                    CameraPosition position = CameraPosition.builder().target(destination).bearing(0).tilt(0).zoom(18).build();
                    CameraUpdate moveUpdate = CameraUpdateFactory.newCameraPosition(position);
                    naviMap.moveToNavPosition(moveUpdate, destination);
                }
                break;
            }
            case MODE_3D_TOWARDS_UP: {
                if (animating) {
                    naviMap.animateToNaviPosition(destination, degree, 40, 18, true);
                } else {
                    CameraPosition position = CameraPosition.builder().target(destination).bearing(degree).tilt(40).zoom(18).build();
                    CameraUpdate moveUpdate = CameraUpdateFactory.newCameraPosition(position);
                    naviMap.moveToNavPosition(moveUpdate, destination);
                }
                break;
            }
            case MODE_OVERVIEW: {
                fitRouteBounds();
                break;
            }
            case MODE_REMAINING_OVERVIEW: {
                fitRemainingRoute();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Erases the route line step by step toward a point interpolated between the previous and
     * current locations, re-posting itself on mainHandler every durationMs.
     */
    public class LocationAnimator implements Runnable {
        private final long startTime;
        private final long durationMs;
        private final LatLng fromPoint;
        private final LatLng toPoint;

        /**
         * Once set, run does nothing, so a cancelled instance never erases again.
         */
        private boolean cancelled = false;

        /**
         *
         * @param startTimeMils 起始时间
         * @param from 开始点
         * @param to 终点
         * @param animDuration 刷新间隔
         */
        public LocationAnimator(long startTimeMils, LatLng from, LatLng to, long animDuration) {
            this.startTime = startTimeMils;
            this.fromPoint = from;
            this.toPoint = to;
            this.durationMs = animDuration;
        }

        public void cancel() {
            this.cancelled = true;
            mainHandler.removeCallbacks(this);
        }

        public void start() {
            mainHandler.post(this);
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (toPoint == null) {
                return;
            }
            // Without a previous point there is nothing to interpolate, so the line is erased
            // straight to the target once.
            if (this.fromPoint == null) {
                trimRouteToPoint(this.toPoint);
                return;
            }
            final long currentTime = System.currentTimeMillis();
            // Progress is the elapsed time over a fixed 2000 ms, not over durationMs. Values
            // outside 0 to 1 stop the animation.
            final double progress = ((currentTime - startTime) / 2000f);
            if (progress > 1 || progress < 0) {
                return;
            } else {
                LatLng position = new LatLng(fromPoint.latitude + (toPoint.latitude - fromPoint.latitude) * progress,
                        fromPoint.longitude + (toPoint.longitude - fromPoint.longitude) * progress);
                trimRouteToPoint(position);
                // Re-posting stops once the next frame would pass 1000 ms. With durationMs 67, the
                // frame near 933 ms has progress about 0.47 and posts one more. At about 1000 ms,
                // progress is 0.5 and gap is 1067, which ends it, so erasing reaches roughly the
                // midpoint.
                final long gap = currentTime - startTime + durationMs;
                if (gap > 1000) {
                    return;
                }
                mainHandler.postDelayed(this, durationMs);
            }
        }

    }
}
