package com.tencent.navix.api.model;

/**
 * Route request parameters: the travel modes and the reasons a route is requested.
 */
public final class NavRouteReqParam {

    private NavRouteReqParam() {
    }

    /** How the user travels; the value is the engine's travel mode. */
    public enum TravelMode implements NavEnum {
        TravelModeDriving(0), TravelModeRiding(1), TravelModeWalking(2);

        private final int value;

        TravelMode(int value) {
            this.value = value;
        }

        @Override
        public int asValue() {
            return value;
        }
    }

    /** Why a route is (re)requested; the values are the engine's route search reasons. */
    public enum RequestReason implements NavEnum {
        INIT(0), OFF_ROUTE(1), SWITCH_PARALLEL_ROAD(2), REFRESH(3), CHANGE_DEST(4), CHANGE_WAYPOINTS(5),
        CHANGE_DEST_AND_WAYPOINTS(6), CHANGE_SEARCH_PREFERENCE(7), RESTORE_ROUTE(8);

        private final int value;

        RequestReason(int value) {
            this.value = value;
        }

        @Override
        public int asValue() {
            return value;
        }
    }
}
