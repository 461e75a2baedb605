package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavNonMotorRoutePlan;
import com.tencent.navix.api.model.NavRoutePlan;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;

/**
 * A route request: travel mode, start, end and (for driving) the options. Built with
 * newBuilder(mode).start(..).end(..).build() and handed to Navigator.searchRoute().
 */
public final class RoutePlanRequester {

    private final NavRouteReqParam.TravelMode travelMode;
    private final NavSearchPoint start;
    private final NavSearchPoint end;
    private final DriveRoutePlanOptions options;

    private RoutePlanRequester(Builder b) {
        this.travelMode = b.travelMode;
        this.start = b.start;
        this.end = b.end;
        this.options = b.options;
    }

    public static Builder newBuilder(NavRouteReqParam.TravelMode travelMode) {
        return new Builder(travelMode);
    }

    public NavRouteReqParam.TravelMode getTravelMode() {
        return travelMode;
    }

    public NavSearchPoint getStart() {
        return start;
    }

    public NavSearchPoint getEnd() {
        return end;
    }

    public DriveRoutePlanOptions getOptions() {
        return options;
    }

    /** A new, still empty plan of this request: NavDriveRoutePlan for driving, else NavNonMotorRoutePlan. */
    public NavRoutePlan<?> obtainRoutePlan() {
        NavRoutePlan<?> plan;
        if (travelMode == NavRouteReqParam.TravelMode.TravelModeDriving) {
            NavDriveRoutePlan drive = new NavDriveRoutePlan();
            drive.setOptions(options);
            plan = drive;
        } else {
            plan = new NavNonMotorRoutePlan(travelMode);
        }
        plan.setStartPoi(start);
        plan.setEndPoi(end);
        return plan;
    }

    public static final class Builder {
        private final NavRouteReqParam.TravelMode travelMode;
        private NavSearchPoint start;
        private NavSearchPoint end;
        private DriveRoutePlanOptions options = DriveRoutePlanOptions.newBuilder().build();

        private Builder(NavRouteReqParam.TravelMode travelMode) {
            this.travelMode = travelMode;
        }

        public Builder start(NavSearchPoint start) {
            this.start = start;
            return this;
        }

        public Builder end(NavSearchPoint end) {
            this.end = end;
            return this;
        }

        public Builder options(DriveRoutePlanOptions options) {
            this.options = options;
            return this;
        }

        public RoutePlanRequester build() {
            return new RoutePlanRequester(this);
        }
    }
}
