// Stand-in for the Tencent map utilities' HoneyCombVectorOverlayProvider
// (com.tencent.map.sdk.utilities.visualization.aggregation): the data and style of a honeycomb
// (hexagon grid) aggregation overlay, kept as plain values; the native map would draw it.
package com.tencent.map.sdk.utilities.visualization.aggregation;

import com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlayProvider;

import java.util.Arrays;
import java.util.List;

/** Weighted points aggregated into hexagons of a given size (metres), coloured by weight. */
public class HoneyCombVectorOverlayProvider extends VectorOverlayProvider {
    private List<WeightedLatLng> nodes = Arrays.asList();
    private double minHeight, maxHeight;
    private int[] colors;
    private double[] colorPoints;
    private float size = 2000f, gap;
    private int minZoom = 3, maxZoom = 22, zIndex;

    public HoneyCombVectorOverlayProvider nodes(WeightedLatLng... nodes) { this.nodes = Arrays.asList(nodes); return this; }

    public HoneyCombVectorOverlayProvider setHeightRange(double min, double max) { minHeight = min; maxHeight = max; return this; }

    /** Colours and their start points in [0, 1] of the weight range. */
    public HoneyCombVectorOverlayProvider colors(int[] colors, double[] startPoints) {
        if (colors.length != startPoints.length) throw new IllegalArgumentException("colors and startPoints differ in length");
        this.colors = colors;
        this.colorPoints = startPoints;
        return this;
    }

    public HoneyCombVectorOverlayProvider size(float size) { this.size = size; return this; }

    public HoneyCombVectorOverlayProvider gap(float gap) { this.gap = gap; return this; }

    public HoneyCombVectorOverlayProvider minZoom(int minZoom) { this.minZoom = minZoom; return this; }

    public HoneyCombVectorOverlayProvider maxZoom(int maxZoom) { this.maxZoom = maxZoom; return this; }

    public HoneyCombVectorOverlayProvider zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    public List<WeightedLatLng> getNodes() { return nodes; }

    public int[] getColors() { return colors; }

    public float getSize() { return size; }
}
