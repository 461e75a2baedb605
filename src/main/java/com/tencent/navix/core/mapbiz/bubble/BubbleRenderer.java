package com.tencent.navix.core.mapbiz.bubble;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.pangu.mapbiz.api.resource.BubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.internal.util.MBBitmapUtil;

/**
 * Draws one kind of map bubble as a bitmap from what the map business layer describes.
 */
public abstract class BubbleRenderer<D extends BubbleDrawDescriptor> {

    /** The bubble as a bitmap, or null when there is nothing to draw. */
    public abstract Bitmap createBitmap(D descriptor);

    /** The view measured at its natural size and drawn. */
    protected Bitmap viewToBitmap(View view) {
        return MBBitmapUtil.getViewDrawingCache(view);
    }
}
