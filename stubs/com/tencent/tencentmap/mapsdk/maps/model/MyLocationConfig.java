// Stand-in for the Tencent Map SDK's MyLocationConfig (com.tencent.tencentmap.mapsdk.maps.model, newer
// SDKs): the my-location layer's source, on/off switch and style in one value.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;

/** Settings for {@link com.tencent.tencentmap.mapsdk.maps.TencentMap#setMyLocationConfig}. */
public final class MyLocationConfig {
    private final LocationSource locationSource;
    private final Boolean myLocationEnabled;
    private final MyLocationStyle myLocationStyle;

    private MyLocationConfig(Builder b) {
        locationSource = b.locationSource;
        myLocationEnabled = b.myLocationEnabled;
        myLocationStyle = b.myLocationStyle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public LocationSource getLocationSource() { return locationSource; }

    /** Whether the layer is switched on, or null when this config leaves it as it is. */
    public Boolean getMyLocationEnabled() { return myLocationEnabled; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public static final class Builder {
        private LocationSource locationSource;
        private Boolean myLocationEnabled;
        private MyLocationStyle myLocationStyle;

        public Builder setLocationSource(LocationSource source) { locationSource = source; return this; }

        public Builder setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; return this; }

        public Builder setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; return this; }

        public MyLocationConfig build() {
            return new MyLocationConfig(this);
        }
    }
}
