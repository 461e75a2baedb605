// Stand-in for the Tencent Map SDK's VectorOverlay (com.tencent.tencentmap.mapsdk.maps.model, newer
// SDKs): a data-driven overlay, kept with its provider on the map until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.Collection;

/** A vector overlay on the map, made by {@link com.tencent.tencentmap.mapsdk.maps.TencentMap#addVectorOverlay}. */
public final class VectorOverlay extends IOverlay.Base {
    private final VectorOverlayProvider provider;

    public VectorOverlay(VectorOverlayProvider provider, Collection<? super IOverlay> owner) {
        super("vector_", owner);
        this.provider = provider;
    }

    public VectorOverlayProvider getProvider() {
        return provider;
    }
}
