// Stand-in for the Tencent Map SDK's IntersectionOverlay (com.tencent.tencentmap.mapsdk.maps.model): the
// junction close-up drawn by the native engine; here its bounds, data and state are kept as data.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Rect;

import java.util.Collection;

/** A junction close-up overlay in a screen rectangle, fed with the engine's encoded picture data. */
public final class IntersectionOverlay extends IOverlay.Base {
    private Rect bounds;
    private boolean visibility, roundedCorner;
    private float[] cornerSizes = new float[4];
    private byte[] data;
    private int distance;

    public IntersectionOverlay(IntersectionOverlayOptions options, Collection<? super IOverlay> owner) {
        super("intersection_", owner);
        bounds = options.getBounds();
        visibility = options.isVisibility();
    }

    public void setBounds(Rect bounds) { this.bounds = bounds; }

    public void setVisibility(boolean visibility) { this.visibility = visibility; }

    public void setRoundedCorner(boolean rounded) { this.roundedCorner = rounded; }

    public void setRoundedCornerSize(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        cornerSizes = new float[]{leftTop, rightTop, leftBottom, rightBottom};
    }

    public void setData(byte[] data) { this.data = data; }

    public void setDistance(int distance) { this.distance = distance; }

    public Rect getBounds() { return bounds; }

    public boolean isVisibility() { return visibility; }

    public byte[] getData() { return data; }

    public int getDistance() { return distance; }
}
