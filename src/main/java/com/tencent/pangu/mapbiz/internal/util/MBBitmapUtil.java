package com.tencent.pangu.mapbiz.internal.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of the map business layer: views drawn to bitmaps, scaling, and the pixel layout
 * the map engine takes (ABGR bytes).
 */
public final class MBBitmapUtil {

    private MBBitmapUtil() {
    }

    /** Swaps red and blue of each ARGB pixel in place, giving ABGR. */
    public static void convertArgbToABGR(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF00FF00) | ((p & 0xFF) << 16) | ((p >> 16) & 0xFF);
        }
    }

    /** The pixels as bytes, each pixel's four bytes lowest first (R, G, B, A for ABGR ints). */
    public static byte[] convertToByteArray(int[] pixels) {
        byte[] out = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            out[i * 4] = (byte) p;
            out[i * 4 + 1] = (byte) (p >> 8);
            out[i * 4 + 2] = (byte) (p >> 16);
            out[i * 4 + 3] = (byte) (p >> 24);
        }
        return out;
    }

    /** The view measured at its natural size, laid out and drawn into a bitmap; null when empty. */
    public static Bitmap getViewDrawingCache(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap src, float scale) {
        if (src == null || scale <= 0 || scale == 1f) {
            return src;
        }
        int w = Math.max(1, Math.round(src.getWidth() * scale)), h = Math.max(1, Math.round(src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, w, h, true);
    }

    /** The drawable resource decoded at the device density, then scaled to the map's density. */
    public static Bitmap scaleBitmap(Resources resources, int resId, float density) {
        Bitmap src = BitmapFactory.decodeResource(resources, resId);
        float deviceDensity = resources.getDisplayMetrics().density;
        return scaleBitmap(src, deviceDensity > 0 ? density / deviceDensity : 1f);
    }
}
