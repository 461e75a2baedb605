package com.tencent.pangu.mapbiz.internal.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Canvas helpers of the bubble drawing: fonts, text boxes, round rectangles and the bubble body
 * with its anchor.
 */
final class DrawUtil {

    private DrawUtil() {
    }

    /** The named font, or the default bold font when none is named. */
    static Typeface createTypeFace(String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            return Typeface.DEFAULT_BOLD;
        }
        return Typeface.create(fontName, Typeface.NORMAL);
    }

    static float getFontHeight(Paint.FontMetrics fm) {
        return fm.descent - fm.ascent;
    }

    /** Draws text with its box's top-left at (x, y). */
    static void canvasDrawText(Paint paint, Canvas canvas, float x, float y, String text, Paint.FontMetrics fm) {
        if (text != null) {
            canvas.drawText(text, x, y - fm.ascent, paint);
        }
    }

    /** A rectangle with its own radius per corner: top-left, top-right, bottom-right, bottom-left. */
    static void drawRoundRect(Canvas canvas, Paint paint, RectF rect, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Path path = new Path();
        path.addRoundRect(rect, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /** A pill: a rectangle whose short ends are half circles. */
    static void drawSemicircleRect(Canvas canvas, Paint paint, int color, float x, float y, float width, float height) {
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(x, y, x + width, y + height), height / 2, height / 2, paint);
    }

    /**
     * The bubble body (round rectangle, with a shadow) and its anchor at a corner: direction 0
     * bottom-left, 1 bottom-right, 2 top-left, 3 top-right. The lower half of the body is filled
     * with secondColor inset by secondMargin when that differs from the main colour. Returns the
     * body's rectangle.
     */
    static RectF drawNormalRoundBackground(int direction, Canvas canvas, Paint paint, int width, int height, float radius,
                                           float leftOffset, float bottomOffset, float anchorOffset, int color,
                                           float shadowRadius, int shadowColor, float shadowDx, float shadowDy,
                                           int secondColor, float secondMargin, int mainColor) {
        boolean top = direction == 2 || direction == 3, right = direction == 1 || direction == 3;
        RectF body = new RectF(shadowRadius, (top ? bottomOffset : 0) + shadowRadius, width - shadowRadius,
                height - (top ? 0 : bottomOffset) - shadowRadius);
        Path path = new Path();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        float ax = right ? body.right - leftOffset : body.left + leftOffset;
        if (top) {
            path.moveTo(ax - anchorOffset / 2, body.top);
            path.lineTo(right ? body.right : body.left, body.top - bottomOffset + shadowRadius);
            path.lineTo(ax + anchorOffset / 2, body.top);
        } else {
            path.moveTo(ax - anchorOffset / 2, body.bottom);
            path.lineTo(right ? body.right : body.left, body.bottom + bottomOffset - shadowRadius);
            path.lineTo(ax + anchorOffset / 2, body.bottom);
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        canvas.drawPath(path, paint);
        paint.clearShadowLayer();
        if (secondColor != mainColor) {
            paint.setColor(secondColor);
            RectF lower = new RectF(body.left + secondMargin, body.centerY(), body.right - secondMargin, body.bottom - secondMargin);
            drawRoundRect(canvas, paint, lower, 0, 0, radius, radius);
        }
        return body;
    }
}
