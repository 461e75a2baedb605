// Stand-in for the navigation SDK's NavigatorJNI (com.tencent.navix.core.jni), the bridge to the
// native route planning and guidance engine, which cannot load here. This plain engine lets the
// SDK run: a planned route is the straight legs between the requested points (start, waypoints,
// end), with its length from great-circle distances and its time from a fixed speed per travel
// mode; navigation follows the fixes given by setGpsLocation (snapped onto the route, reporting
// progress, replanning from the fix when it is off the route, and arrival), or a simulated drive
// along the route. Callbacks arrive on the main thread, as the engine's do.
package com.tencent.navix.core.jni;

import android.os.Handler;
import android.os.Looper;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCDestAndWaypointRerouteParam;
import com.tencent.navix.core.common.jce.navcore.JCDestinationRerouteParam;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfo;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfoEx;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavRoute;
import com.tencent.navix.core.common.jce.navcore.JCDriveRoute;
import com.tencent.navix.core.common.jce.navcore.JCDriverRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCDriverRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCError;
import com.tencent.navix.core.common.jce.navcore.JCLatLon;
import com.tencent.navix.core.common.jce.navcore.JCLocation;
import com.tencent.navix.core.common.jce.navcore.JCNavRouteLocation;
import com.tencent.navix.core.common.jce.navcore.JCNavTTSInfo;
import com.tencent.navix.core.common.jce.navcore.JCNavWaypoint;
import com.tencent.navix.core.common.jce.navcore.JCNaviPOI;
import com.tencent.navix.core.common.jce.navcore.JCNaviSearchPoint;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorMarker;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorNavDataInfo;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorNavRoute;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoute;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCRoutePoint;
import com.tencent.navix.core.common.jce.navcore.JCRouteSegmentItem;
import com.tencent.navix.core.common.jce.navcore.JCRouteSegmentRoadName;
import com.tencent.navix.core.common.jce.navcore.JCStartNavigationFailError;
import com.tencent.navix.core.common.jce.navcore.JCWaypointRerouteParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NavigatorJNI {

    /** Receives a route plan (JCDriverRoutePlan or JCNonMotorRoutePlan) or the error. */
    public interface RouteCallback {
        void onResult(JceStruct result, JCError error);
    }

    private static final NavigatorJNI INSTANCE = new NavigatorJNI();
    /** Planning speeds in metres per minute: drive, ride, walk. */
    private static final int[] SPEED_M_PER_MIN = {500, 250, 80};
    private static final double EARTH_RADIUS = 6378137.0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, JceStruct> routes = new HashMap<>();
    private int nextId = 1;
    private NativeCallback observer;

    // the running navigation
    private int naviMode = -1;
    private JceStruct naviRoute;
    private List<JCLatLon> naviPoints;
    private double[] cumulative;
    private int passedIdx;
    private double passed;
    private JCLocation lastLocation;
    private boolean arrived;
    private Runnable simulation;

    // settings
    private int arriveRadius = 30, offRouteRadius = 50;
    private int ttsMode = 1;
    /** The last reroute asked for (whether or not navigation ran). */
    private NavRerouteReqParam lastReroute;

    private NavigatorJNI() {
    }

    public static NavigatorJNI instance() {
        return INSTANCE;
    }

    public void setNavigatorJNIObserver(NativeCallback observer) {
        this.observer = observer;
    }

    // ---- planning

    public void requestRoute(int travelMode, JceStruct request, RouteCallback callback) {
        JceStruct plan = plan(travelMode, request);
        main.post(() -> {
            if (plan == null) {
                callback.onResult(null, new JCError(2001, "算路参数错误: 缺少起点或终点"));
            } else {
                callback.onResult(plan, null);
            }
        });
    }

    public void requestRouteStandAlone(int travelMode, JceStruct request, RouteCallback callback) {
        requestRoute(travelMode, request, callback);
    }

    private JceStruct plan(int travelMode, JceStruct request) {
        JCNaviSearchPoint start, dest;
        List<JCNaviSearchPoint> waypoints;
        if (request instanceof JCDriverRouteReqParam) {
            JCDriverRouteReqParam r = (JCDriverRouteReqParam) request;
            start = r.start_;
            dest = r.dest_;
            waypoints = r.waypoints_;
        } else if (request instanceof JCNonMotorRouteReqParam) {
            JCNonMotorRouteReqParam r = (JCNonMotorRouteReqParam) request;
            start = r.start_;
            dest = r.dest_;
            waypoints = r.waypoints_;
        } else {
            return null;
        }
        return planBetween(travelMode, start, dest, waypoints);
    }

    private synchronized JceStruct planBetween(int travelMode, JCNaviSearchPoint start, JCNaviSearchPoint dest,
                                               List<JCNaviSearchPoint> waypoints) {
        if (latLon(start) == null || latLon(dest) == null) {
            return null;
        }
        ArrayList<JCLatLon> points = new ArrayList<>();
        points.add(latLon(start));
        List<JCNaviSearchPoint> via = waypoints == null ? new ArrayList<>() : waypoints;
        for (JCNaviSearchPoint w : via) {
            if (latLon(w) != null) {
                points.add(latLon(w));
            }
        }
        points.add(latLon(dest));
        double[] cum = cumulate(points);
        int distance = (int) Math.round(cum[cum.length - 1]);
        int speed = SPEED_M_PER_MIN[Math.max(0, Math.min(2, travelMode))];
        String routeId = "route-" + nextId;
        String session = "session-" + nextId++;
        if (travelMode == 0) {
            JCDriveRoute route = new JCDriveRoute();
            route.route_id_ = routeId;
            route.points_ = points;
            route.start_ = start.theSuper;
            route.end_ = dest.theSuper;
            route.distance_ = distance;
            route.time_ = minutes(distance, speed);
            route.waypoints_ = new ArrayList<>();
            route.segment_items_ = new ArrayList<>();
            for (int i = 0; i + 1 < points.size(); i++) {
                int leg = (int) Math.round(cum[i + 1] - cum[i]);
                if (i + 1 < points.size() - 1) {
                    JCNaviSearchPoint w = via.get(i);
                    route.waypoints_.add(new JCNavWaypoint(w, new JCRoutePoint(points.get(i + 1), i + 1, 0), minutes((int) cum[i + 1], speed), (int) cum[i + 1]));
                }
                ArrayList<JCRouteSegmentRoadName> names = new ArrayList<>();
                names.add(new JCRouteSegmentRoadName(i, i + 1, points.get(i), "", 0, 0, 0, 0, leg));
                route.segment_items_.add(new JCRouteSegmentItem(i, i + 1, leg, "", "", "", 0, names, 0));
            }
            routes.put(routeId, route);
            JCDriverRoutePlan plan = new JCDriverRoutePlan();
            plan.session_id_ = session;
            plan.session_id_v2_ = session;
            plan.drive_routes_ = new ArrayList<>();
            plan.drive_routes_.add(route);
            return plan;
        }
        JCNonMotorRoute route = new JCNonMotorRoute();
        route.route_id_ = routeId;
        route.points_ = points;
        route.start_ = start.theSuper;
        route.end_ = dest.theSuper;
        route.distance_ = distance;
        route.time_ = minutes(distance, speed);
        route.markers_ = new ArrayList<>();
        for (int km = 1000; km < distance; km += 1000) {
            int i = segmentAt(cum, km);
            route.markers_.add(new JCNonMotorMarker(km, interpolate(points, cum, i, km), i));
        }
        routes.put(routeId, route);
        JCNonMotorRoutePlan plan = new JCNonMotorRoutePlan();
        plan.session_id_ = session;
        plan.routes_ = new ArrayList<>();
        plan.routes_.add(route);
        return plan;
    }

    // ---- navigation

    public synchronized void startNavi(int travelMode, String routeId) {
        JceStruct route = routeId == null ? null : routes.get(routeId);
        if (route == null || naviMode >= 0) {
            JCStartNavigationFailError e = route == null
                    ? new JCStartNavigationFailError(1002, "未找到路线 " + routeId)
                    : new JCStartNavigationFailError(1001, "导航已开启");
            post(o -> o.onDidStartNavigationFail(e));
            return;
        }
        naviMode = travelMode;
        follow(route);
        post(NativeCallback::onDidStartNavigation);
        tts("开始导航，全程" + (int) Math.round(total()) + "米");
        reportProgress(null);
    }

    /** Starts navigation and, at speed km/h, drives the route by itself (a fix a second). */
    public synchronized void startSimulateNavi(int travelMode, String routeId, int speed, String replayPath, boolean autoEnd) {
        startNavi(travelMode, routeId);
        if (naviMode < 0 || speed <= 0) {
            return;
        }
        double step = speed / 3.6;
        simulation = new Runnable() {
            double at;

            @Override
            public void run() {
                synchronized (NavigatorJNI.this) {
                    if (simulation != this || naviPoints == null) {
                        return;
                    }
                    at = Math.min(total(), at + step);
                    int i = segmentAt(cumulative, at);
                    JCLocation l = new JCLocation();
                    l.latLng_ = interpolate(naviPoints, cumulative, i, at);
                    l.speed_ = (float) step;
                    l.timestamp_ = System.currentTimeMillis();
                    l.is_simulated_ = true;
                    setGpsLocation(naviMode, l);
                    if (at >= total() && autoEnd) {
                        stopNavi(naviMode);
                    } else if (simulation == this) {
                        main.postDelayed(this, 1000);
                    }
                }
            }
        };
        main.postDelayed(simulation, 1000);
    }

    public synchronized void stopNavi(int travelMode) {
        if (naviMode < 0) {
            return;
        }
        naviMode = -1;
        naviRoute = null;
        naviPoints = null;
        simulation = null;
        post(NativeCallback::onDidStopNavigation);
    }

    /** The running navigation's data: JCDriveNavDataInfoEx or JCNonMotorNavDataInfo; null when none runs. */
    public synchronized JceStruct getCurrentNavDataInfo(int travelMode) {
        if (naviMode < 0 || naviMode != travelMode) {
            return null;
        }
        if (naviRoute instanceof JCDriveRoute) {
            ArrayList<JCDriveRoute> list = new ArrayList<>();
            list.add((JCDriveRoute) naviRoute);
            return new JCDriveNavDataInfoEx(driveData(), list);
        }
        return nonMotorData();
    }

    /** A device fix: snapped onto the route, progress reported; off the route it replans. */
    public synchronized void setGpsLocation(int travelMode, JCLocation location) {
        if (location == null || location.latLng_ == null) {
            return;
        }
        lastLocation = location;
        if (naviMode < 0 || naviPoints == null) {
            return;
        }
        int best = 0;
        double bestDist = Double.MAX_VALUE, bestAlong = 0;
        for (int i = 0; i + 1 < naviPoints.size(); i++) {
            double[] p = project(naviPoints.get(i), naviPoints.get(i + 1), location.latLng_);
            if (p[0] < bestDist) {
                bestDist = p[0];
                best = i;
                bestAlong = p[1];
            }
        }
        if (bestDist > offRouteRadius) {
            rerouteFrom(location, null, null, 1);
            return;
        }
        passedIdx = best;
        passed = cumulative[best] + bestAlong;
        reportProgress(location);
        if (!arrived && total() - passed <= arriveRadius) {
            arrived = true;
            post(NativeCallback::onWillArriveDestination);
            tts("即将到达目的地");
        }
    }

    public synchronized void reroute(int travelMode, NavRerouteReqParam param) {
        lastReroute = param;
        if (naviMode < 0 || param == null) {
            return;
        }
        JceStruct data = param.getData();
        JCNaviSearchPoint dest = null;
        List<JCNaviSearchPoint> waypoints = null;
        if (data instanceof JCDestinationRerouteParam) {
            dest = ((JCDestinationRerouteParam) data).dest_;
        } else if (data instanceof JCDestAndWaypointRerouteParam) {
            dest = ((JCDestAndWaypointRerouteParam) data).dest_;
            waypoints = ((JCDestAndWaypointRerouteParam) data).waypoints_;
        } else if (data instanceof JCWaypointRerouteParam) {
            waypoints = ((JCWaypointRerouteParam) data).waypoints_;
        }
        JCLocation from = lastLocation;
        if (from == null) {
            from = new JCLocation();
            from.latLng_ = interpolate(naviPoints, cumulative, passedIdx, passed);
        }
        rerouteFrom(from, dest, waypoints, param.getReasonEnum() == null ? 0 : param.getReasonEnum().asValue());
    }

    /** The last reroute request given to reroute(). */
    public synchronized NavRerouteReqParam getLastReroute() {
        return lastReroute;
    }

    private void rerouteFrom(JCLocation from, JCNaviSearchPoint dest, List<JCNaviSearchPoint> waypoints, int reason) {
        post(o -> o.onStartRerouting(reason));
        JCNaviPOI end = naviRoute instanceof JCDriveRoute ? ((JCDriveRoute) naviRoute).end_ : ((JCNonMotorRoute) naviRoute).end_;
        JCNaviSearchPoint start = new JCNaviSearchPoint(new JCNaviPOI(from.latLng_, "", ""), 0, "", 0);
        JCNaviSearchPoint target = dest != null ? dest : new JCNaviSearchPoint(end, 0, "", 0);
        if (waypoints == null && naviRoute instanceof JCDriveRoute) {
            waypoints = new ArrayList<>();
            for (JCNavWaypoint w : ((JCDriveRoute) naviRoute).waypoints_) {
                if (w.distance_ > passed) {
                    waypoints.add(w.orig_search_point_);
                }
            }
        }
        JceStruct plan = planBetween(naviMode, start, target, waypoints);
        if (plan == null) {
            post(o -> o.onRerouteDidFail(reason, new JCError(2001, "重算失败")));
            return;
        }
        follow(plan instanceof JCDriverRoutePlan ? ((JCDriverRoutePlan) plan).drive_routes_.get(0)
                : ((JCNonMotorRoutePlan) plan).routes_.get(0));
        post(o -> o.onRerouteDidSucceed(reason, plan));
        tts("已为您重新规划路线");
        reportProgress(from);
    }

    private void follow(JceStruct route) {
        naviRoute = route;
        naviPoints = route instanceof JCDriveRoute ? ((JCDriveRoute) route).points_ : ((JCNonMotorRoute) route).points_;
        cumulative = cumulate(naviPoints);
        passedIdx = 0;
        passed = 0;
        arrived = false;
    }

    private void reportProgress(JCLocation fix) {
        JCLatLon onRoute = interpolate(naviPoints, cumulative, passedIdx, passed);
        JCLocation adsorb = new JCLocation();
        adsorb.latLng_ = onRoute;
        JCLatLon next = naviPoints.get(Math.min(passedIdx + 1, naviPoints.size() - 1));
        adsorb.course_ = (float) bearing(onRoute, next);
        adsorb.phone_dir_ = -1;
        adsorb.timestamp_ = fix == null ? System.currentTimeMillis() : fix.timestamp_;
        adsorb.speed_ = fix == null ? 0 : fix.speed_;
        JCNavRouteLocation location = new JCNavRouteLocation();
        location.orig_location_ = fix == null ? adsorb : fix;
        location.adsorb_location_ = adsorb;
        location.point_idx_ = passedIdx;
        JceStruct info = naviRoute instanceof JCDriveRoute ? driveData() : nonMotorData();
        post(o -> o.onNavLocationInfoUpdate(location));
        post(o -> o.onNavDataInfoUpdate(info));
    }

    private JCDriveNavDataInfo driveData() {
        JCDriveRoute route = (JCDriveRoute) naviRoute;
        JCDriveNavRoute nav = new JCDriveNavRoute();
        nav.route_id_ = route.route_id_;
        nav.total_distance_ = route.distance_;
        nav.remaining_distance_ = (int) Math.round(total() - passed);
        nav.remaining_time_ = minutes(nav.remaining_distance_, SPEED_M_PER_MIN[0]);
        nav.next_intersection_distance_ = (int) Math.round(cumulative[Math.min(passedIdx + 1, cumulative.length - 1)] - passed);
        JCDriveNavDataInfo info = new JCDriveNavDataInfo();
        info.main_route_id_ = route.route_id_;
        info.nav_routes_ = new ArrayList<>();
        info.nav_routes_.add(nav);
        info.passed_distance_ = (int) Math.round(passed);
        info.speed_kmh_ = lastLocation == null ? 0 : Math.round(lastLocation.speed_ * 3.6f);
        return info;
    }

    private JCNonMotorNavDataInfo nonMotorData() {
        JCNonMotorRoute route = (JCNonMotorRoute) naviRoute;
        JCNonMotorNavRoute nav = new JCNonMotorNavRoute();
        nav.route_id_ = route.route_id_;
        nav.route_ = route;
        nav.remaining_distance_ = (int) Math.round(total() - passed);
        nav.remaining_time_ = minutes(nav.remaining_distance_, SPEED_M_PER_MIN[Math.max(1, Math.min(2, naviMode))]);
        nav.next_intersection_distance_ = (int) Math.round(cumulative[Math.min(passedIdx + 1, cumulative.length - 1)] - passed);
        ArrayList<JCNonMotorNavRoute> list = new ArrayList<>();
        list.add(nav);
        return new JCNonMotorNavDataInfo(list, route.route_id_, lastLocation == null ? 0 : Math.round(lastLocation.speed_ * 3.6f));
    }

    // ---- settings the engine keeps

    public void setMapHandle(int travelMode, long mapHandle, long mapBizHandle, boolean bind) {
    }

    public void setAppState(int travelMode, int state) {
    }

    public synchronized void setDestArriveOffRouteRadius(int travelMode, int arriveRadius, int offRouteRadius) {
        if (arriveRadius > 0) {
            this.arriveRadius = arriveRadius;
        }
        if (offRouteRadius > 0) {
            this.offRouteRadius = offRouteRadius;
        }
    }

    /** Switches the main route to a route of the running navigation's plans. */
    public synchronized void setMainRoute(int travelMode, String routeId, int index) {
        JceStruct route = routes.get(routeId);
        if (naviMode >= 0 && route != null && route != naviRoute) {
            follow(route);
            post(o -> o.onMainRouteDidChange(routeId, 0));
            reportProgress(lastLocation);
        }
    }

    public void setMultiRoute(int travelMode, boolean enable, boolean showOnStart) {
    }

    /** Keeps at most size planned routes (the oldest go first). */
    public synchronized void setRoutePlanCacheSize(int travelMode, int size) {
        while (size > 0 && routes.size() > size) {
            String oldest = null;
            for (String id : routes.keySet()) {
                if (oldest == null || Integer.parseInt(id.substring(6)) < Integer.parseInt(oldest.substring(6))) {
                    oldest = id;
                }
            }
            routes.remove(oldest);
        }
    }

    public void setWaypointArriveMode(int travelMode, int mode) {
    }

    /** Backup routes: the plain engine plans one route per request, so there are none to delete. */
    public void deleteAllFollowRoutes(int travelMode) {
    }

    public int deleteFollowRoute(int travelMode, String routeId) {
        return -1;
    }

    public void setDayNightMode(int travelMode, int mode) {
    }

    public synchronized void setTtsMode(int travelMode, int mode) {
        this.ttsMode = mode;
    }

    /** Speaks the current guidance again. */
    public synchronized void repeatTts(int travelMode) {
        if (naviMode >= 0) {
            tts("剩余" + (int) Math.round(total() - passed) + "米");
        }
    }

    public void setMapPadding(int travelMode, long padding, float left, float top, float right, float bottom) {
    }

    public void setFusionLocationHandle(int travelMode, long handle) {
    }

    // ---- helpers

    private void post(java.util.function.Consumer<NativeCallback> event) {
        NativeCallback o = observer;
        if (o != null) {
            main.post(() -> event.accept(o));
        }
    }

    private void tts(String text) {
        if (ttsMode != 3) {
            JCNavTTSInfo info = new JCNavTTSInfo(0, text, 0);
            post(o -> o.onPlayTts(info));
        }
    }

    private double total() {
        return cumulative[cumulative.length - 1];
    }

    private static JCLatLon latLon(JCNaviSearchPoint p) {
        return p == null || p.theSuper == null ? null : p.theSuper.latLng_;
    }

    private static int minutes(int metres, int metresPerMinute) {
        return (int) Math.ceil(metres / (double) metresPerMinute);
    }

    private static double[] cumulate(List<JCLatLon> points) {
        double[] cum = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            cum[i] = cum[i - 1] + distance(points.get(i - 1), points.get(i));
        }
        return cum;
    }

    private static int segmentAt(double[] cum, double along) {
        int i = 0;
        while (i + 2 < cum.length && cum[i + 1] < along) {
            i++;
        }
        return i;
    }

    private static JCLatLon interpolate(List<JCLatLon> points, double[] cum, int i, double along) {
        if (points.size() == 1) {
            return points.get(0);
        }
        double len = cum[i + 1] - cum[i];
        double f = len <= 0 ? 0 : Math.max(0, Math.min(1, (along - cum[i]) / len));
        JCLatLon a = points.get(i), b = points.get(i + 1);
        return new JCLatLon(a.lat_ + (b.lat_ - a.lat_) * f, a.lon_ + (b.lon_ - a.lon_) * f);
    }

    /** Distance (m) from p to segment ab and the distance along ab to the closest point. */
    private static double[] project(JCLatLon a, JCLatLon b, JCLatLon p) {
        double k = Math.cos(Math.toRadians(a.lat_)) * Math.PI * EARTH_RADIUS / 180;
        double m = Math.PI * EARTH_RADIUS / 180;
        double bx = (b.lon_ - a.lon_) * k, by = (b.lat_ - a.lat_) * m;
        double px = (p.lon_ - a.lon_) * k, py = (p.lat_ - a.lat_) * m;
        double len2 = bx * bx + by * by;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
        double dx = px - t * bx, dy = py - t * by;
        return new double[]{Math.sqrt(dx * dx + dy * dy), t * Math.sqrt(len2)};
    }

    private static double distance(JCLatLon a, JCLatLon b) {
        double dLat = Math.toRadians(b.lat_ - a.lat_), dLon = Math.toRadians(b.lon_ - a.lon_);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat_)) * Math.cos(Math.toRadians(b.lat_)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double bearing(JCLatLon a, JCLatLon b) {
        double y = Math.sin(Math.toRadians(b.lon_ - a.lon_)) * Math.cos(Math.toRadians(b.lat_));
        double x = Math.cos(Math.toRadians(a.lat_)) * Math.sin(Math.toRadians(b.lat_))
                - Math.sin(Math.toRadians(a.lat_)) * Math.cos(Math.toRadians(b.lat_)) * Math.cos(Math.toRadians(b.lon_ - a.lon_));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
