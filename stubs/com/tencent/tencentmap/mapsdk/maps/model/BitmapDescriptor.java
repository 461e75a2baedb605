// Stand-in for the Tencent Map SDK's BitmapDescriptor (com.tencent.tencentmap.mapsdk.maps.model):
// keeps where a marker/line image comes from (resource id, asset path or bitmap); the native
// renderer that would draw it is absent here.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** An image for the map, made by {@link BitmapDescriptorFactory}. */
public final class BitmapDescriptor {
    /** Drawable resource id, or 0. */
    public final int resourceId;
    /** Path in the app's assets, or null. */
    public final String assetName;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, String assetName, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.assetName = assetName;
        this.bitmap = bitmap;
    }

    /** Decodes the image on first use (null when the source holds no decodable bitmap). */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        } else if (bitmap == null && assetName != null) {
            try (InputStream in = context.getAssets().open(assetName)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        return bitmap;
    }
}
