package com.tencent.navix.core.location;

/**
 * The SDK's location source as the navigators use it: besides delivering fixes, it runs the
 * location fusion of a travel mode (0 drive, 1 walk, 2 ride) whose handle the engine is given.
 */
public interface LocationApi extends com.tencent.navix.api.location.LocationApi {

    void startLocationFusion(int travelMode);

    void stopLocationFusion(int travelMode);

    /** The handle of the running fusion, 0 when none runs. */
    long getFusionLocationHandle();

    /** Stops delivering fixes to every observer. */
    void stopLocation();
}
