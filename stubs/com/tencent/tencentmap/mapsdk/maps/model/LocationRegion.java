// Stand-in for the Tencent Map SDK's LocationRegion (com.tencent.tencentmap.mapsdk.maps.model, newer
// SDKs): the region the device is located in, which decides the service hosts the SDK talks to.
package com.tencent.tencentmap.mapsdk.maps.model;

/** The device's service region; an unset region is {@link RegionName#UNKNOWN}. */
public class LocationRegion {

    /** Service regions with their own hosts. */
    public enum RegionName { UNKNOWN, CHINA_MAINLAND, HONGKONG, MACAO, TAIWAN, OVERSEA }

    /** Told when the located region changes. */
    public interface LocationRegionChangedListener {
        void onLocationRegionChanged(LocationRegion prevRegion, LocationRegion currentRegion);
    }

    private final RegionName name;

    public LocationRegion() {
        this(RegionName.UNKNOWN);
    }

    public LocationRegion(RegionName name) {
        this.name = name == null ? RegionName.UNKNOWN : name;
    }

    public RegionName getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocationRegion && ((LocationRegion) o).name == name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "LocationRegion{" + name + "}";
    }
}
