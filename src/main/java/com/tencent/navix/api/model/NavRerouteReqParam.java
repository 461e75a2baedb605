package com.tencent.navix.api.model;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.core.reroute.DestAndWaypointRerouteReqParam;
import com.tencent.navix.core.reroute.DestinationRerouteReqParam;
import com.tencent.navix.core.reroute.OffCourseRerouteReqParam;
import com.tencent.navix.core.reroute.RefreshRerouteReqParam;
import com.tencent.navix.core.reroute.RestoreRouteReqParam;
import com.tencent.navix.core.reroute.SearchPreferenceReqParam;
import com.tencent.navix.core.reroute.SwitchParallelRoadReqParam;
import com.tencent.navix.core.reroute.WaypointRerouteReqParam;

import java.util.List;

/**
 * A reroute request during navigation. Built with newBuilder(XxxParamBuilder.class)...build() and
 * handed to Navigator.reroute(); each kind carries the engine struct it sends.
 */
public abstract class NavRerouteReqParam {

    /** The engine struct of this request. */
    public abstract JceStruct getData();

    public abstract NavRouteReqParam.RequestReason getReasonEnum();

    /** Whether the request has what its kind needs; invalid requests are not sent. */
    public abstract boolean checkValid();

    /** A new builder of the given kind. */
    @SuppressWarnings("unchecked")
    public static <B extends ParamBuilder> B newBuilder(Class<B> kind) {
        Object b;
        if (kind == RefreshParamBuilder.class) {
            b = new RefreshRerouteReqParam.RefreshBuilder();
        } else if (kind == SwitchParallelRoadParamBuilder.class) {
            b = new SwitchParallelRoadReqParam.SwitchParallelRoadBuilder();
        } else if (kind == DestinationParamBuilder.class) {
            b = new DestinationRerouteReqParam.DestinationBuilder();
        } else if (kind == WaypointParamBuilder.class) {
            b = new WaypointRerouteReqParam.WaypointBuilder();
        } else if (kind == DestAndWaypointParamBuilder.class) {
            b = new DestAndWaypointRerouteReqParam.DestAndWaypointBuilder();
        } else if (kind == RestoreParamBuilder.class) {
            b = new RestoreRouteReqParam.RestoreBuilder();
        } else if (kind == SearchPreferenceParamBuilder.class) {
            b = new SearchPreferenceReqParam.SearchPreferenceBuilder();
        } else if (kind == OffCourseParamBuilder.class) {
            b = new OffCourseRerouteReqParam.OffCourseBuilder();
        } else {
            throw new IllegalArgumentException("unknown reroute builder " + kind);
        }
        return (B) b;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getReasonEnum() + "}";
    }

    public interface ParamBuilder {
        NavRerouteReqParam build();
    }

    /** Replans the current route with fresh traffic. */
    public interface RefreshParamBuilder extends ParamBuilder {
    }

    /** Moves to the parallel road the engine hinted (elevated, main or side road). */
    public interface SwitchParallelRoadParamBuilder extends ParamBuilder {
        SwitchParallelRoadParamBuilder userHintType(int hintType);
    }

    public interface DestinationParamBuilder extends ParamBuilder {
        DestinationParamBuilder dest(NavSearchPoint dest);
    }

    public interface WaypointParamBuilder extends ParamBuilder {
        WaypointParamBuilder waypoint(List<NavSearchPoint> waypoints);
    }

    public interface DestAndWaypointParamBuilder extends ParamBuilder {
        DestAndWaypointParamBuilder waypoint(List<NavSearchPoint> waypoints);

        DestAndWaypointParamBuilder dest(NavSearchPoint dest);
    }

    /** Goes back to a route planned before (by its route id and web-service request id). */
    public interface RestoreParamBuilder extends ParamBuilder {
        RestoreParamBuilder routeId(String routeId);

        RestoreParamBuilder webServiceRequestId(String webReqId);

        RestoreParamBuilder dest(NavSearchPoint dest);
    }

    public interface SearchPreferenceParamBuilder extends ParamBuilder {
        SearchPreferenceParamBuilder preferShortTime(boolean s);

        SearchPreferenceParamBuilder preferBigRoad(boolean s);

        SearchPreferenceParamBuilder preferHighway(boolean s);

        SearchPreferenceParamBuilder avoidToll(boolean s);

        SearchPreferenceParamBuilder avoidHighway(boolean s);

        SearchPreferenceParamBuilder avoidTraffic(boolean s);
    }

    /** Replans after leaving the route. */
    public interface OffCourseParamBuilder extends ParamBuilder {
    }
}
