// Stand-in for the Tencent Map SDK's Marker (com.tencent.tencentmap.mapsdk.maps.model): a marker
// kept as data (its options, position, visibility) on the map until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.Collection;

/** A marker on the map, made by {@link com.tencent.tencentmap.mapsdk.maps.TencentMap#addMarker}. */
public final class Marker extends IOverlay.Base {
    private final MarkerOptions options;
    private LatLng position;
    private boolean visible;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options, Collection<? super IOverlay> owner) {
        super("marker_", owner);
        this.options = options;
        this.position = options.getPosition();
        this.visible = options.isVisible();
    }

    public MarkerOptions getOptions() { return options; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isInfoWindowEnable() { return infoWindowEnable; }

    public void setInfoWindowEnable(boolean enable) { this.infoWindowEnable = enable; }
}
