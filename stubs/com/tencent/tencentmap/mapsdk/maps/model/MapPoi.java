// Stand-in for the Tencent Map SDK's MapPoi (com.tencent.tencentmap.mapsdk.maps.model): a POI the
// user tapped on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

/** A map POI: name, position and id. */
public class MapPoi {
    public String name;
    public LatLng position;
    public String poiId;

    public MapPoi(String poiId, String name, LatLng position) {
        this.poiId = poiId;
        this.name = name;
        this.position = position;
    }
}
