// Stand-in for the Tencent Map SDK's MarkerOptions (com.tencent.tencentmap.mapsdk.maps.model): the
// settings of a marker, kept as plain values.
package com.tencent.tencentmap.mapsdk.maps.model;

/** Builder-style settings for {@link com.tencent.tencentmap.mapsdk.maps.TencentMap#addMarker}. */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title, snippet;
    private float anchorU = 0.5f, anchorV = 1f, alpha = 1f;
    private boolean draggable, flat, visible = true;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MarkerOptions alpha(float alpha) { this.alpha = alpha; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }

    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public LatLng getPosition() { return position; }

    public BitmapDescriptor getIcon() { return icon; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }

    public float getAlpha() { return alpha; }

    public boolean isDraggable() { return draggable; }

    public boolean isFlat() { return flat; }

    public boolean isVisible() { return visible; }
}
