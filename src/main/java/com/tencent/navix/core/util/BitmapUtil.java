package com.tencent.navix.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap helpers for the navigation panels.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * A copy of src with rounded corners; radii are 8 values (x, y of top-left, top-right,
     * bottom-right, bottom-left) as Path.addRoundRect takes them. Null stays null.
     */
    public static Bitmap roundCorners(Bitmap src, float[] radii) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return src;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radii, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }

    /** Same as roundCorners. */
    public static Bitmap toRoundedBitmap(Bitmap src, float[] radii) {
        return roundCorners(src, radii);
    }
}
