package com.tencent.navix.api.model;

import com.tencent.navix.api.plan.DriveRoutePlanOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A drive route plan, with the drive options it was requested with and the engine's extra result
 * flags.
 */
public class NavDriveRoutePlan extends NavRoutePlan<NavDriveRoute> {

    private DriveRoutePlanOptions options;
    private int hitEndAdsorbExtStrategy;
    private int searchByRouteIdWorking;
    private List<String> customRouteReason = new ArrayList<>();

    public NavDriveRoutePlan() {
        super(NavRouteReqParam.TravelMode.TravelModeDriving);
    }

    public DriveRoutePlanOptions getOptions() {
        return options;
    }

    public void setOptions(DriveRoutePlanOptions options) {
        this.options = options;
    }

    /** Extra distance (metres) by which the end point was snapped onto the road. */
    public int getHitEndAdsorbExtStrategy() {
        return hitEndAdsorbExtStrategy;
    }

    public void setHitEndAdsorbExtStrategy(int hitEndAdsorbExtStrategy) {
        this.hitEndAdsorbExtStrategy = hitEndAdsorbExtStrategy;
    }

    public boolean isSearchByRouteIDWorking() {
        return searchByRouteIdWorking != 0;
    }

    public void setIsSearchByRouteIDWorking(int working) {
        this.searchByRouteIdWorking = working;
    }

    /** Ids of the links the custom route was asked to avoid. */
    public List<String> getCustomRouteReason() {
        return customRouteReason;
    }

    public void setCustomRouteReason(List<String> customRouteReason) {
        this.customRouteReason = customRouteReason == null ? new ArrayList<>() : customRouteReason;
    }
}
