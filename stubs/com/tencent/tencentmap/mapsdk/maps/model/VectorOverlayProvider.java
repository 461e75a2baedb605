// Stand-in for the Tencent Map SDK's VectorOverlayProvider (com.tencent.tencentmap.mapsdk.maps.model,
// newer SDKs): the data source of a vector overlay (heat map, honeycomb grid...).
package com.tencent.tencentmap.mapsdk.maps.model;

/** Describes what a {@link VectorOverlay} shows; subclasses hold the data and the style. */
public abstract class VectorOverlayProvider {
}
