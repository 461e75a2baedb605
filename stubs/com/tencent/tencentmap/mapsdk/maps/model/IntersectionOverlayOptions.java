// Stand-in for the Tencent Map SDK's IntersectionOverlayOptions (com.tencent.tencentmap.mapsdk.maps.model):
// the settings of a junction close-up overlay, kept as plain values.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Rect;

/** Settings of an {@link IntersectionOverlay}: screen bounds and initial visibility. */
public final class IntersectionOverlayOptions {
    private Rect bounds;
    private boolean visibility = true;

    public IntersectionOverlayOptions bounds(Rect bounds) { this.bounds = bounds; return this; }

    public IntersectionOverlayOptions visibility(boolean visibility) { this.visibility = visibility; return this; }

    public Rect getBounds() { return bounds; }

    public boolean isVisibility() { return visibility; }
}
