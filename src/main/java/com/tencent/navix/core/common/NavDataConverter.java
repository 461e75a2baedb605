package com.tencent.navix.core.common;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveDataInfoEx;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavEnlargedMapInfo;
import com.tencent.navix.api.model.NavHighwayFacility;
import com.tencent.navix.api.model.NavLocation;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavNonMotorDataInfo;
import com.tencent.navix.api.model.NavNonMotorMilestone;
import com.tencent.navix.api.model.NavNonMotorRoute;
import com.tencent.navix.api.model.NavNonMotorRouteData;
import com.tencent.navix.api.model.NavNonMotorRoutePlan;
import com.tencent.navix.api.model.NavPoi;
import com.tencent.navix.api.model.NavRouteExplain;
import com.tencent.navix.api.model.NavRouteLocation;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavRouteSegmentItem;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.model.NavWaypoint;
import com.tencent.navix.core.common.jce.navcore.JCCustomRouteReason;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfo;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfoEx;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavRoute;
import com.tencent.navix.core.common.jce.navcore.JCDriveRoute;
import com.tencent.navix.core.common.jce.navcore.JCDriverRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCDriverRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCHighwayFacility;
import com.tencent.navix.core.common.jce.navcore.JCLatLon;
import com.tencent.navix.core.common.jce.navcore.JCLocation;
import com.tencent.navix.core.common.jce.navcore.JCNavRouteLocation;
import com.tencent.navix.core.common.jce.navcore.JCNavWaypoint;
import com.tencent.navix.core.common.jce.navcore.JCNaviPOI;
import com.tencent.navix.core.common.jce.navcore.JCNaviSearchPoint;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorMarker;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorNavDataInfo;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorNavRoute;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoute;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCRouteExplain;
import com.tencent.navix.core.common.jce.navcore.JCRouteFilterLink;
import com.tencent.navix.core.common.jce.navcore.JCRouteSegmentItem;
import com.tencent.navix.core.common.jce.navcore.JCRouteSegmentRoadName;
import com.tencent.navix.core.common.jce.navcore.JCRouteTrafficItem;
import com.tencent.navix.core.common.jce.navcore.RouteSearchReason;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the API models and the engine's structs.
 */
public final class NavDataConverter {

    private NavDataConverter() {
    }

    // ---- requests: API to engine

    public static JCNaviSearchPoint convertSearchPoint(NavSearchPoint point) {
        if (point == null) {
            return null;
        }
        JCNaviSearchPoint p = new JCNaviSearchPoint();
        p.theSuper = new JCNaviPOI(new JCLatLon(point.getLatitude(), point.getLongitude()), point.getPoiId(), point.getName());
        return p;
    }

    /** The points converted, appended to into (a new list when null). */
    public static ArrayList<JCNaviSearchPoint> convertSearchPoints(List<NavSearchPoint> points, ArrayList<JCNaviSearchPoint> into) {
        ArrayList<JCNaviSearchPoint> out = into == null ? new ArrayList<>() : into;
        if (points != null) {
            for (NavSearchPoint p : points) {
                out.add(convertSearchPoint(p));
            }
        }
        return out;
    }

    private static NavSearchPoint asSearchPoint(NavPoi poi) {
        if (poi == null || poi instanceof NavSearchPoint) {
            return (NavSearchPoint) poi;
        }
        return new NavSearchPoint(poi.getLatitude(), poi.getLongitude(), poi.getPoiId(), poi.getName());
    }

    public static JCDriverRouteReqParam toDriveReqParam(NavDriveRoutePlan plan) {
        JCDriverRouteReqParam req = new JCDriverRouteReqParam();
        req.start_ = convertSearchPoint(asSearchPoint(plan.getStartPoi()));
        req.dest_ = convertSearchPoint(asSearchPoint(plan.getEndPoi()));
        req.waypoints_ = convertSearchPoints(plan.getWayPoints(), null);
        req.navi_scene_ = plan.getOptions() == null ? 0 : plan.getOptions().getNaviScene();
        req.route_search_reason_ = RouteSearchReason.Init.value();
        return req;
    }

    /** The stand-alone route service's request; the same as toDriveReqParam. */
    public static JCDriverRouteReqParam toReqParam(NavDriveRoutePlan plan) {
        return toDriveReqParam(plan);
    }

    public static JCNonMotorRouteReqParam toNonMotorReqParam(NavNonMotorRoutePlan plan) {
        JCNonMotorRouteReqParam req = new JCNonMotorRouteReqParam();
        req.travel_mode_ = plan.getTravelMode().asValue();
        req.start_ = convertSearchPoint(asSearchPoint(plan.getStartPoi()));
        req.dest_ = convertSearchPoint(asSearchPoint(plan.getEndPoi()));
        req.waypoints_ = convertSearchPoints(plan.getWayPoints(), null);
        return req;
    }

    // ---- results: engine to API

    public static LatLng toLatLng(JCLatLon l) {
        return l == null ? null : new LatLng(l.lat_, l.lon_);
    }

    private static List<LatLng> toLatLngs(List<JCLatLon> list) {
        List<LatLng> out = new ArrayList<>();
        if (list != null) {
            for (JCLatLon l : list) {
                out.add(toLatLng(l));
            }
        }
        return out;
    }

    public static NavPoi toPoi(JCNaviPOI poi) {
        if (poi == null || poi.latLng_ == null) {
            return null;
        }
        NavPoi p = new NavPoi(poi.latLng_.lat_, poi.latLng_.lon_);
        p.setPoiId(poi.poi_id_ == null ? "" : poi.poi_id_);
        p.setName(poi.name_ == null ? "" : poi.name_);
        return p;
    }

    private static NavSearchPoint toSearchPoint(JCNaviSearchPoint p) {
        NavPoi poi = p == null ? null : toPoi(p.theSuper);
        return poi == null ? null : new NavSearchPoint(poi.getLatitude(), poi.getLongitude(), poi.getPoiId(), poi.getName());
    }

    public static NavDriveRoute toDriveRoute(JCDriveRoute r) {
        NavDriveRoute route = new NavDriveRoute();
        route.setRouteId(r.route_id_);
        route.setRoutePoints(toLatLngs(r.points_));
        route.setStartPoint(toPoi(r.start_));
        route.setEndPoint(toPoi(r.end_));
        route.setDistance(r.distance_);
        route.setTime(r.time_);
        List<NavWaypoint> waypoints = new ArrayList<>();
        if (r.waypoints_ != null) {
            for (JCNavWaypoint w : r.waypoints_) {
                waypoints.add(new NavWaypoint(toSearchPoint(w.orig_search_point_),
                        w.adsorb_route_point_ == null ? null : toLatLng(w.adsorb_route_point_.latLng_), w.distance_, w.time_));
            }
        }
        route.setWaypoints(waypoints);
        List<NavRouteSegmentItem> segments = new ArrayList<>();
        if (r.segment_items_ != null) {
            for (JCRouteSegmentItem s : r.segment_items_) {
                List<NavRouteSegmentItem.RoadName> names = new ArrayList<>();
                if (s.roadnames_ != null) {
                    for (JCRouteSegmentRoadName n : s.roadnames_) {
                        names.add(new NavRouteSegmentItem.RoadName(n.from_, n.to_, n.name_));
                    }
                }
                segments.add(new NavRouteSegmentItem(s.from_, s.to_, s.distance_, s.road_name_, s.action_, names));
            }
        }
        route.setSegmentItems(segments);
        List<NavRouteExplain> explains = new ArrayList<>();
        if (r.route_explains_ != null) {
            for (JCRouteExplain e : r.route_explains_) {
                explains.add(new NavRouteExplain(e.type_, e.title_, e.content_, toLatLngs(e.points_)));
            }
        }
        route.setRouteExplains(explains);
        return route;
    }

    /** The routes converted, first (when given) the main route. */
    public static List<NavDriveRoute> toDriveRoutes(List<JCDriveRoute> routes, JCDriveRoute mainRoute) {
        List<NavDriveRoute> out = new ArrayList<>();
        if (mainRoute != null) {
            out.add(toDriveRoute(mainRoute));
        }
        if (routes != null) {
            for (JCDriveRoute r : routes) {
                if (r != mainRoute) {
                    out.add(toDriveRoute(r));
                }
            }
        }
        return out;
    }

    public static NavNonMotorRoute toNonMotorRoute(JCNonMotorRoute r) {
        if (r == null) {
            return null;
        }
        NavNonMotorRoute route = new NavNonMotorRoute();
        route.setRouteId(r.route_id_);
        route.setRoutePoints(toLatLngs(r.points_));
        route.setStartPoint(toPoi(r.start_));
        route.setEndPoint(toPoi(r.end_));
        route.setDistance(r.distance_);
        route.setTime(r.time_);
        List<NavNonMotorMilestone> milestones = new ArrayList<>();
        if (r.markers_ != null) {
            for (JCNonMotorMarker m : r.markers_) {
                milestones.add(new NavNonMotorMilestone(m.distance_, toLatLng(m.latlon_)));
            }
        }
        route.setMilestones(milestones);
        return route;
    }

    public static List<NavNonMotorRoute> toNonMotorRoutes(List<JCNonMotorRoute> routes, JCNonMotorRoute mainRoute) {
        List<NavNonMotorRoute> out = new ArrayList<>();
        if (mainRoute != null) {
            out.add(toNonMotorRoute(mainRoute));
        }
        if (routes != null) {
            for (JCNonMotorRoute r : routes) {
                if (r != mainRoute) {
                    out.add(toNonMotorRoute(r));
                }
            }
        }
        return out;
    }

    /** The ids of the links a custom route avoided. */
    public static List<String> toCustomRouteReason(JCCustomRouteReason reason) {
        List<String> out = new ArrayList<>();
        if (reason != null && reason.filter_links_ != null) {
            for (JCRouteFilterLink link : reason.filter_links_) {
                out.add(link.link_id_);
            }
        }
        return out;
    }

    public static NavDriveRoutePlan toDriveRoutePlan(JCDriverRoutePlan plan) {
        NavDriveRoutePlan out = new NavDriveRoutePlan();
        out.setNavSessionId(plan.session_id_v2_);
        out.setRouteDatas(toDriveRoutes(plan.drive_routes_, null));
        if (!out.getRoutes().isEmpty()) {
            out.setStartPoi(out.getRoutes().get(0).getStartPoint());
            out.setEndPoi(out.getRoutes().get(0).getEndPoint());
        }
        return out;
    }

    public static NavNonMotorRoutePlan toNonMotorRoutePlan(JCNonMotorRoutePlan plan, NavRouteReqParam.TravelMode mode) {
        NavNonMotorRoutePlan out = new NavNonMotorRoutePlan(mode);
        out.setNavSessionId(plan.session_id_);
        out.setRouteDatas(toNonMotorRoutes(plan.routes_, null));
        if (!out.getRoutes().isEmpty()) {
            out.setStartPoi(out.getRoutes().get(0).getStartPoint());
            out.setEndPoi(out.getRoutes().get(0).getEndPoint());
        }
        return out;
    }

    public static NavDriveDataInfo toDriveNavDataInfo(JCDriveNavDataInfo jc) {
        return fillDriveDataInfo(new NavDriveDataInfo(), jc, null);
    }

    public static NavDriveDataInfoEx toDriveDataInfo(JCDriveNavDataInfoEx jc) {
        NavDriveDataInfoEx info = new NavDriveDataInfoEx();
        info.setRouteList(toDriveRoutes(jc.routes_, null));
        fillDriveDataInfo(info, jc.nav_data_info, jc.routes_);
        return info;
    }

    private static <I extends NavDriveDataInfo> I fillDriveDataInfo(I info, JCDriveNavDataInfo jc, List<JCDriveRoute> routes) {
        if (jc == null) {
            return info;
        }
        info.setMainRouteId(jc.main_route_id_);
        info.setSpeedKmh(jc.speed_kmh_);
        info.setHighwayExitName(jc.highway_exit_name_);
        info.setHighwayEntranceName(jc.highway_entrance_name_);
        info.setPassedDistance(jc.passed_distance_);
        if (jc.nav_enlarged_map_info_ != null) {
            info.setNavEnlargedMapInfo(new NavEnlargedMapInfo(jc.nav_enlarged_map_info_.isShowing_,
                    jc.nav_enlarged_map_info_.distance_to_map_, jc.nav_enlarged_map_info_.pattern_url_, null));
        }
        List<NavHighwayFacility> facilities = new ArrayList<>();
        if (jc.highway_facilities_ != null) {
            for (JCHighwayFacility f : jc.highway_facilities_) {
                facilities.add(new NavHighwayFacility(f.facility_type_, f.name_, f.distance_));
            }
        }
        info.setHighwayFacilities(facilities);
        List<NavDriveRouteData> dataList = new ArrayList<>();
        if (jc.nav_routes_ != null) {
            for (JCDriveNavRoute r : jc.nav_routes_) {
                dataList.add(toDriveRouteData(r, findRoute(routes, r.route_id_)));
            }
        }
        info.setRouteDataList(dataList);
        return info;
    }

    private static JCDriveRoute findRoute(List<JCDriveRoute> routes, String routeId) {
        if (routes != null) {
            for (JCDriveRoute r : routes) {
                if (r.route_id_ != null && r.route_id_.equals(routeId)) {
                    return r;
                }
            }
        }
        return null;
    }

    private static NavDriveRouteData toDriveRouteData(JCDriveNavRoute r, JCDriveRoute route) {
        NavDriveRouteData d = new NavDriveRouteData();
        d.setRouteId(r.route_id_);
        d.setRemainingDist(r.remaining_distance_);
        d.setRemainingTime(r.remaining_time_);
        d.setCurrRoadName(r.curr_road_name_);
        d.setLimitSpeed(r.limit_speed_);
        d.setNextIntersection(r.next_road_name_, r.next_intersection_distance_, r.next_intersection_type_, null);
        d.setNextNextIntersection(r.next_next_road_name_, r.next_next_intersection_type_, null);
        d.setTotalDistance(r.total_distance_);
        List<NavDriveRouteData.Traffic> traffics = new ArrayList<>();
        if (route != null && route.traffic_items_ != null) {
            for (JCRouteTrafficItem t : route.traffic_items_) {
                traffics.add(new NavDriveRouteData.Traffic(t.distance_, t.traffic_status_));
            }
        }
        d.setTraffics(traffics);
        return d;
    }

    public static NavNonMotorDataInfo toNonMotorDataInfo(JCNonMotorNavDataInfo jc) {
        NavNonMotorDataInfo info = new NavNonMotorDataInfo();
        info.setMainRouteId(jc.main_route_id_);
        info.setSpeedKmh(jc.speed_kmh_);
        List<NavNonMotorRouteData> dataList = new ArrayList<>();
        if (jc.nav_routes_ != null) {
            for (JCNonMotorNavRoute r : jc.nav_routes_) {
                NavNonMotorRouteData d = new NavNonMotorRouteData();
                d.setMonMotorRoute(toNonMotorRoute(r.route_));
                d.setRemainingDist(r.remaining_distance_);
                d.setRemainingTime(r.remaining_time_);
                d.setNextIntersection(r.next_road_name_, r.next_intersection_distance_, null);
                dataList.add(d);
            }
        }
        info.setRouteDataList(dataList);
        return info;
    }

    public static NavLocation toLocation(JCLocation l) {
        if (l == null) {
            return null;
        }
        return new NavLocation(toLatLng(l.latLng_), l.course_, l.phone_dir_, l.accuracy_, l.speed_, l.timestamp_,
                String.valueOf(l.provider_));
    }

    public static NavLocationInfo toLocationInfo(JCNavRouteLocation l) {
        return new NavLocationInfo(new NavRouteLocation(toLocation(l.orig_location_), toLocation(l.adsorb_location_), l.point_idx_));
    }
}
