// Stand-in for the Tencent map utilities' WeightedLatLng (com.tencent.map.sdk.utilities.visualization.datamodels):
// a point with a weight for heat and aggregation overlays.
package com.tencent.map.sdk.utilities.visualization.datamodels;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A point and its weight (1.0 by default). */
public class WeightedLatLng {
    private final LatLng point;
    private final double intensity;

    public WeightedLatLng(LatLng point, double intensity) {
        this.point = point;
        this.intensity = intensity >= 0 ? intensity : 1.0;
    }

    public WeightedLatLng(LatLng point) {
        this(point, 1.0);
    }

    public LatLng getPoint() { return point; }

    public double getIntensity() { return intensity; }
}
