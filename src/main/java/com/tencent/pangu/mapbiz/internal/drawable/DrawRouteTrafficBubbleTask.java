/*
 * Renders a traffic bubble described by a TrafficBubbleDrawDescriptor into an ARGB bitmap, then
 * repackages its pixels as a byte buffer inside a MapResourceContentDescriptor. drawBubble checks
 * its input and the context stored by init, then draw sizes the bitmap with calcBitmapSize and
 * paints the rounded background, the first text line and, when light_text is non-empty, a second
 * band that may hold a traffic-light icon and a second text. SizeHelper turns fixed dp and sp
 * constants into pixels for the descriptor's density, and ColorHelper picks day or night colors
 * from resources. init must run first, or drawBubble returns null. One Paint is shared by every
 * step, and each step changes its text size and color, so the steps depend on the order used in
 * draw.
 */
package com.tencent.pangu.mapbiz.internal.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.BubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.MapResourceContentDescriptor;
import com.tencent.pangu.mapbiz.api.resource.TrafficBubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.internal.util.DimensionUtil;
import com.tencent.pangu.mapbiz.internal.util.MBBitmapUtil;
import com.tencent.pangu.mapbiz.internal.util.MBLogUtil;

/**
 * All members are static, so ctx is the only state kept between calls; init and drawBubble are
 * both synchronized on the class.
 */
public class DrawRouteTrafficBubbleTask {

    private static final String TAG = "[DrawRouteTrafficBubbleTask]";
    /**
     * Set by init and read by draw to build the ColorHelper; drawBubble returns null while it is
     * still null.
     */
    public static Context ctx;

    /**
     * Raw constants are in dp, or sp for the two font sizes; each instance holds their pixel
     * values for one density. The constructor is private, so only this class creates instances.
     */
    public static class SizeHelper {
        private static final float raw_first_font_size = 28f;
        private static final float raw_second_font_size = 24f;
        private static final float raw_background_corner_radius = 12f;
        private static final float raw_corner_radius_rectangle = 12f;
        private static final float raw_second_rectangle_padding_top_bottom = 10f;
        private static final float raw_padding_left_right_font_rectangle = 16f;
        private static final float raw_padding_top_bottom_font_rectangle = 10f;
        private static final float raw_second_rectangle_padding_left_right = 16f;
        private static final float raw_left_right_icon_padding = 16f;
        private static final float raw_left_offset = 17f;
        private static final float raw_bottom_offset = 17f;
        private static final float raw_first_second_font_padding = 10f;
        private static final float raw_anchor_offset = 17f;
        private static final float raw_shadowRadius = 6f;
        private static final float rawAnchorShadowOffsetX = 0f;
        private static final float rawAnchorShadowOffsetY = 3f;
        private static final float raw_second_bg_margin = 1f;
        private static final float raw_light_background_width = 38f;
        private static final float raw_light_background_height = 17.27f;
        private static final float raw_light_radius = 4.32f;
        private static final float raw_light_margin_left_right = 4.32f;
        private static final float raw_light_light_margin = 1.73f;
        private float first_font_size;
        private float second_font_size;
        private float background_corner_radius;
        private float corner_radius_rectangle;
        private float second_rectangle_padding_top_bottom;
        private float padding_left_right_font_rectangle;
        private float padding_top_bottom_font_rectangle;
        private float second_rectangle_padding_left_right;
        private float left_right_icon_padding;
        private float left_offset;
        private float bottom_offset;
        private float first_second_font_padding;
        private float anchor_offset;
        private float shadowRadius;
        private float anchorShadowOffsetX;
        private float anchorShadowOffsetY;
        private float second_bg_margin;               // 第二行背景到整个气泡的边距

        private float light_background_width;          // 交通灯矩形的宽
        private float light_background_height;          // 交通灯矩形的高
        private float light_radius;                     // 交通灯圆圈的 半径
        private float light_margin_left_right;          // 交通灯左右边距
        private float light_light_margin;               // 交通灯间的间距

        private SizeHelper(float density) {
            reset(density);
        }

        /**
         * Recomputes every pixel field from its raw constant with the given scale, so calling it
         * again with the same scale gives the same values.
         */
        public void reset(float scale) {
            this.first_font_size = DimensionUtil.sp2px(raw_first_font_size, scale);
            this.second_font_size = DimensionUtil.sp2px(raw_second_font_size, scale);

            this.background_corner_radius = DimensionUtil.dp2px(raw_background_corner_radius, scale);
            this.corner_radius_rectangle = DimensionUtil.dp2px(raw_corner_radius_rectangle, scale);
            this.second_rectangle_padding_top_bottom = DimensionUtil.dp2px(raw_second_rectangle_padding_top_bottom, scale);

            this.padding_left_right_font_rectangle = DimensionUtil.dp2px(raw_padding_left_right_font_rectangle, scale);
            this.padding_top_bottom_font_rectangle = DimensionUtil.dp2px(raw_padding_top_bottom_font_rectangle, scale);
            this.second_rectangle_padding_left_right = DimensionUtil.dp2px(raw_second_rectangle_padding_left_right, scale);
            this.left_right_icon_padding = DimensionUtil.dp2px(raw_left_right_icon_padding, scale);

            this.left_offset = DimensionUtil.dp2px(raw_left_offset, scale);
            this.bottom_offset = DimensionUtil.dp2px(raw_bottom_offset, scale);
            this.first_second_font_padding = DimensionUtil.dp2px(raw_first_second_font_padding, scale);
            this.anchor_offset = DimensionUtil.dp2px(raw_anchor_offset, scale);
            this.shadowRadius = DimensionUtil.dp2px(raw_shadowRadius, scale);
            // Copied without conversion; its raw value is zero, so scaling would not change it.
            this.anchorShadowOffsetX = rawAnchorShadowOffsetX;
            this.anchorShadowOffsetY = DimensionUtil.dp2px(rawAnchorShadowOffsetY, scale);
            this.second_bg_margin = DimensionUtil.dp2px(raw_second_bg_margin, scale);

            this.light_background_width = DimensionUtil.dp2px(raw_light_background_width, scale);
            this.light_background_height = DimensionUtil.dp2px(raw_light_background_height, scale);
            this.light_radius = DimensionUtil.dp2px(raw_light_radius, scale);
            this.light_margin_left_right = DimensionUtil.dp2px(raw_light_margin_left_right, scale);
            this.light_light_margin = DimensionUtil.dp2px(raw_light_light_margin, scale);
        }
    }

    /**
     * Holds the resolved color ints for one drawing; the public fields are read directly by the
     * drawing methods.
     */
    public static class ColorHelper {
        public int color_background;                  // 背景色
        public int color_second_background;           // 第二行背景
        public int color_light_background;            // 交通灯背景
        public int color_light_red;                   // 交通灯红色点
        public int color_light_yellow;                // 交通灯黄色点
        public int color_light_green;                 // 交通灯绿色点
        public int color_font_first;                  // 字体一色值
        public int color_font_second;                 // 字体二色值
        public int shadowColor;                       // 投影色值

        /**
         * 色值获得
         * @param context
         * @param isDayMode
         */
        public ColorHelper(Context context, boolean isDayMode){
            // The shadow color is the same in both modes; every other field comes from a day or
            // night resource depending on isDayMode.
            this.shadowColor = context.getResources().getColor(R.color.mapbiz_bubble_shadow);
            if (isDayMode) {
                this.color_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_bg_color);
                this.color_font_first = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_text_first_color);
                this.color_font_second = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_text_second_color);
                this.color_second_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_second_bg_color);
                this.color_light_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_bg_color);
                this.color_light_red = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_red_color);
                this.color_light_yellow = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_yellow_color);
                this.color_light_green = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_green_color);
            } else {
                this.color_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_bg_color);
                this.color_font_first = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_text_first_color);
                this.color_font_second = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_text_second_color);
                this.color_second_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_second_bg_color);

                this.color_light_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_bg_color);
                this.color_light_red = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_red_color);
                this.color_light_yellow = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_yellow_color);
                this.color_light_green = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_green_color);
            }

        }

    }

    /**
     * Width is the wider of the first text and the second line, plus left_offset, two horizontal
     * paddings and two shadow radii. Height sums the first text height, bottom_offset, two
     * vertical paddings, the second band and two shadow radii. left_offset and bottom_offset are
     * reserved whatever the direction. Example in pixels: text 100 wide, left_offset 17, padding
     * 16, shadowRadius 6, no light_text gives width 100+17+32+12 = 161.
     */
    private static int[] calcBitmapSize(Paint paint, SizeHelper sizeHelper, TrafficBubbleDrawDescriptor trafficBubbleDrawDescriptor) {
        paint.setTextSize(sizeHelper.first_font_size);
        float firstRectWidth = paint.measureText(trafficBubbleDrawDescriptor.getTextContent());

        Paint.FontMetrics firstFontMetrics = paint.getFontMetrics();
        float firstRectHeight = DrawUtil.getFontHeight(firstFontMetrics);
        float secondRectHeight = 0;
        float secondRectWidth = 0;

        if (!TextUtils.isEmpty(trafficBubbleDrawDescriptor.light_text)){
            // 第二个矩形 宽度及高度
            paint.setTextSize(sizeHelper.second_font_size);
            secondRectWidth = paint.measureText(trafficBubbleDrawDescriptor.light_text);

            // The band is widened by the light icon plus its gap so the text, which drawSecondLine
            // shifts right by the same amount, still fits.
            if (trafficBubbleDrawDescriptor.extra_type == 27){      // 拥堵气泡 矩形宽度
                secondRectWidth += sizeHelper.light_background_width + sizeHelper.left_right_icon_padding;
            }

            Paint.FontMetrics rectFontMetrics = paint.getFontMetrics();
            // The band height is the second font height plus top and bottom padding plus the gap
            // between the two lines; with no light_text it stays 0.
            secondRectHeight = DrawUtil.getFontHeight(rectFontMetrics) + sizeHelper.second_rectangle_padding_top_bottom * 2 + sizeHelper.first_second_font_padding;
        }

        //背景形状的宽/高
        float totalRectWidth = Math.max(firstRectWidth, secondRectWidth) + sizeHelper.left_offset + sizeHelper.padding_left_right_font_rectangle * 2
                + sizeHelper.shadowRadius * 2;
        float totalRectHeight = firstRectHeight + sizeHelper.bottom_offset
                + sizeHelper.padding_top_bottom_font_rectangle * 2 + secondRectHeight
                + sizeHelper.shadowRadius * 2;

        // The cast truncates toward zero, so fractional pixels are dropped from both sizes.
        totalRectWidth = (int) (totalRectWidth);
        totalRectHeight = (int) (totalRectHeight);

        return new int[]{(int) totalRectWidth, (int) totalRectHeight};
    }

    /**
     * Storing the application context rather than the given one keeps the static field from
     * holding on to a shorter-lived context.
     */
    public synchronized static void init(Context context) {
        ctx = context.getApplicationContext();
    }

    public static Bitmap draw(TrafficBubbleDrawDescriptor trafficBubbleDrawDescriptor) {
        MBLogUtil.i(TAG + "draw descriptor:" + trafficBubbleDrawDescriptor.toString());
        Paint paint = new Paint();
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Typeface typeface = DrawUtil.createTypeFace(trafficBubbleDrawDescriptor.getFontName());
        paint.setTypeface(typeface);
        // 资源尺寸与参数
        SizeHelper sizeHelper = new SizeHelper(trafficBubbleDrawDescriptor.getMapScreenDensity());
        sizeHelper.reset(trafficBubbleDrawDescriptor.getMapScreenDensity());

        // calcBitmapSize leaves the paint at the second font size when light_text is present;
        // drawFirstText sets its own size again.
        int[] params = calcBitmapSize(paint, sizeHelper, trafficBubbleDrawDescriptor);
        int avoidRepeatDrawWidth = params[0];
        int avoidRepeatDrawHeight = params[1];
        Bitmap bitmap = Bitmap.createBitmap(avoidRepeatDrawWidth, avoidRepeatDrawHeight,Bitmap.Config.ARGB_8888);
        // 160 is the Android baseline density, so a map density of 3.0 marks the bitmap as 480
        // dpi.
        bitmap.setDensity((int)(160 * trafficBubbleDrawDescriptor.getMapScreenDensity()));
        Canvas canvas = new Canvas(bitmap);
        // draw itself does not check ctx; drawBubble returns null before reaching here when init
        // has not run.
        ColorHelper colorHelper = new ColorHelper(ctx, trafficBubbleDrawDescriptor.isDayMode());

        // 背景图
        RectF rectF = drawBackground(trafficBubbleDrawDescriptor, paint,sizeHelper,
                avoidRepeatDrawWidth,avoidRepeatDrawHeight, canvas, colorHelper);
        // Order matters: the background returns the content rect that both text steps position
        // against, and the first text returns its origin, which the second line builds on.
        float[] firstTextCoordinate = drawFirstText(trafficBubbleDrawDescriptor,paint,
                sizeHelper, canvas, colorHelper, rectF);
        drawSecondLine(trafficBubbleDrawDescriptor, paint,sizeHelper,
                canvas, colorHelper, firstTextCoordinate, rectF);
        return bitmap;
    }

    /**
     * Starts at the shadowRadius corner, adds the fixed horizontal padding, and centers the text
     * vertically in the content height, which is halved when a second line exists. Example: rect
     * height 80 with light_text gives 40, text height 30 gives a space of 5, and direction 0 with
     * shadowRadius 6 and padding 16 yields origin (22, 11).
     */
    private static float[] drawFirstText(TrafficBubbleDrawDescriptor trafficBubbleDrawDescriptor,
                                       Paint paint, SizeHelper sizeHelper, Canvas canvas,
                                       ColorHelper colorHelper, RectF rectF) {
        // 第一个文本
        paint.setTextSize(sizeHelper.first_font_size);
        paint.setColor(colorHelper.color_font_first);
        float currentDrawXCoordinate = sizeHelper.shadowRadius, currentDrawYCoordinate = sizeHelper.shadowRadius;
        float contentWidth = rectF.width(), contentHeight = rectF.height();

        // 分割线的Y坐标
        if (!TextUtils.isEmpty(trafficBubbleDrawDescriptor.light_text)){
            contentHeight = rectF.height()/2;
        }

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = paint.measureText(trafficBubbleDrawDescriptor.getTextContent());
        // The rounded-up ascent-to-descent span is the height used for vertical centering.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        // 水平居中不存在,垂直居中存在
        float currentXSpace =  sizeHelper.padding_left_right_font_rectangle;
        float currentYSpace = (contentHeight - textHeight) / 2;

        // The direction adds left_offset on X for 1 and 3 and an extra Y offset for 2 and 3; any
        // other value leaves the origin at the shadowRadius corner.
        if ( trafficBubbleDrawDescriptor.getBubbleDirection() == 0) {
            currentDrawXCoordinate += (currentXSpace);
            currentDrawYCoordinate += (currentYSpace);
        } else if (1 == trafficBubbleDrawDescriptor.getBubbleDirection()) {
            currentDrawXCoordinate += (sizeHelper.left_offset + currentXSpace);
            currentDrawYCoordinate += (currentYSpace);
        } else if (2 == trafficBubbleDrawDescriptor.getBubbleDirection()) {
            currentDrawXCoordinate += (currentXSpace);
            currentDrawYCoordinate += (currentYSpace + sizeHelper.bottom_offset);
        } else if (3 == trafficBubbleDrawDescriptor.getBubbleDirection()) {
            currentDrawXCoordinate += (sizeHelper.left_offset + currentXSpace);
            currentDrawYCoordinate += (currentYSpace + sizeHelper.left_offset);
        }

        DrawUtil.canvasDrawText(paint, canvas, currentDrawXCoordinate,
                currentDrawYCoordinate, trafficBubbleDrawDescriptor.getTextContent(),
                paint.getFontMetrics());
        return new float[]{currentDrawXCoordinate, currentDrawYCoordinate};
    }

    /**
     * With second text and direction 0 or 1, the second band gets its own color and an inset
     * margin so it stands out. Directions 2 and 3, or no second text, use the main color with zero
     * margin. DrawUtil paints the shape and shadow and returns the content rect.
     */
    private static RectF drawBackground(TrafficBubbleDrawDescriptor descriptor, Paint paint, SizeHelper sizeHelper, int width, int height, Canvas canvas, ColorHelper colorHelper) {
        boolean hasSecondText = !TextUtils.isEmpty(descriptor.light_text);
        RectF rectF = null;

        int color_background = colorHelper.color_background;
        int color_second_background = colorHelper.color_background;
        float second_bg_margin = 0;

        if (hasSecondText) {
            if (descriptor.getBubbleDirection() == 0) {
                color_second_background = colorHelper.color_second_background;        // 第二个背景图的颜色
                second_bg_margin = sizeHelper.second_bg_margin;                       // 设置外边框 从而达到背景颜色的差别显示
                color_background = colorHelper.color_background;                      // 第一个背景图
            } else if (1 == descriptor.getBubbleDirection()) {
                color_second_background = colorHelper.color_second_background;
                second_bg_margin = sizeHelper.second_bg_margin;
                color_background = colorHelper.color_background;
            } else if (2 == descriptor.getBubbleDirection()) {
                color_background = colorHelper.color_background;
                color_second_background = colorHelper.color_background;
            } else if (3 == descriptor.getBubbleDirection()) {
                color_background = colorHelper.color_background;
                color_second_background = colorHelper.color_background;
            }
        }

        rectF = DrawUtil.drawNormalRoundBackground(
                descriptor.getBubbleDirection(), canvas, paint, width, height,
                sizeHelper.background_corner_radius,
                sizeHelper.left_offset, sizeHelper.bottom_offset,
                sizeHelper.anchor_offset,
                colorHelper.color_background,
                sizeHelper.shadowRadius, colorHelper.shadowColor,
                sizeHelper.anchorShadowOffsetX, sizeHelper.anchorShadowOffsetY,
                color_second_background, second_bg_margin, color_background);

        return rectF;
    }

    /**
     * Does nothing without light_text. Otherwise it fills the lower half of the content rect and
     * draws the optional light icon and the second text there.
     */
    private static void drawSecondLine(TrafficBubbleDrawDescriptor descriptor, Paint paint, SizeHelper sizeHelper, Canvas canvas, ColorHelper colorHelper, float[] firstTextCoordinate, RectF rectF) {
        if(TextUtils.isEmpty(descriptor.light_text)) {
            return;
        }
        float currentDrawXCoordinate = 0f, currentDrawYCoordinate = 0f;
        currentDrawXCoordinate = firstTextCoordinate[0];
        // The paint still has the first font size left by drawFirstText, so this adds the first
        // line's height; it must run before the text size changes below.
        currentDrawYCoordinate = firstTextCoordinate[1] + DrawUtil.getFontHeight(paint.getFontMetrics()) + sizeHelper.first_second_font_padding;

        // 构造矩形
        paint.setTextSize(sizeHelper.second_font_size);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float mRectTextHeight = DrawUtil.getFontHeight(fontMetrics);
        String secondText = descriptor.light_text;

        // Keeps the band color in line with drawBackground: directions 2 and 3 reuse the main
        // background color.
        paint.setColor((descriptor.getBubbleDirection() == 2 || descriptor.getBubbleDirection() == 3)
                ? colorHelper.color_background : colorHelper.color_second_background);
        // The band starts at the vertical middle of the content rect and is inset by
        // second_bg_margin on the left, right and bottom.
        RectF rectF_second = new RectF(
                rectF.left + sizeHelper.second_bg_margin,
                rectF.top + rectF.height()/2,
                rectF.right - sizeHelper.second_bg_margin,
                rectF.bottom - sizeHelper.second_bg_margin);
        DrawUtil.drawRoundRect(canvas, paint, rectF_second,
                0,0,
                sizeHelper.corner_radius_rectangle, sizeHelper.corner_radius_rectangle);

        // 仅拥堵气泡
        if (descriptor.extra_type == 27) {
            // 构造交通灯
            float light_bg_y = currentDrawYCoordinate + (rectF_second.height() - sizeHelper.light_background_height)/2;
            // The light background is centered vertically in the band, measured from the second
            // line's starting Y, and placed at the same X as the first text.
            DrawUtil.drawSemicircleRect(canvas, paint, colorHelper.color_light_background,
                    currentDrawXCoordinate,light_bg_y,sizeHelper.light_background_width,sizeHelper.light_background_height);

            // 红
            paint.setColor(colorHelper.color_light_red);
            // Each circle sits on the background's vertical center; the first center is
            // light_margin_left_right plus one radius in from the icon's left edge.
            canvas.drawCircle(sizeHelper.light_margin_left_right + currentDrawXCoordinate + sizeHelper.light_radius,
                    light_bg_y + sizeHelper.light_background_height / 2,
                    sizeHelper.light_radius, paint);
            // 黄
            paint.setColor(colorHelper.color_light_yellow);
            // Centers are spaced by one diameter plus light_light_margin. Example with margin 4,
            // radius 4 and gap 2: the centers sit 8, 18 and 28 pixels right of the icon's left
            // edge.
            canvas.drawCircle(sizeHelper.light_margin_left_right + currentDrawXCoordinate + sizeHelper.light_radius * 3 + sizeHelper.light_light_margin,
                    light_bg_y + sizeHelper.light_background_height / 2,
                    sizeHelper.light_radius, paint);
            // 绿
            paint.setColor(colorHelper.color_light_green);
            canvas.drawCircle(sizeHelper.light_margin_left_right + currentDrawXCoordinate + sizeHelper.light_radius * 5 + sizeHelper.light_light_margin * 2,
                    light_bg_y + sizeHelper.light_background_height / 2,
                    sizeHelper.light_radius, paint);

            // 文字右移，让出交通灯的位置
            currentDrawXCoordinate += sizeHelper.light_background_width + sizeHelper.left_right_icon_padding;
        }

        // 文本
        currentDrawYCoordinate += (rectF_second.height() - mRectTextHeight)/2;
        // The Y just above was centered using the second font height within the band height,
        // starting from the second line's base Y.
        paint.setColor(colorHelper.color_font_second);
        DrawUtil.canvasDrawText(paint, canvas, currentDrawXCoordinate,
                currentDrawYCoordinate, secondText, fontMetrics);
    }

    /**
     * Returns null for a null descriptor, for a descriptor that is not a
     * TrafficBubbleDrawDescriptor, while ctx is unset, or if drawing yields no bitmap; otherwise
     * it returns the pixels as bytes with the size and scale.
     */
    public static synchronized MapResourceContentDescriptor drawBubble(BubbleDrawDescriptor bubbleDrawDescriptor) {
        if (bubbleDrawDescriptor == null) {
            return null;
        }
        if (!(bubbleDrawDescriptor instanceof TrafficBubbleDrawDescriptor)) {
            MBLogUtil.w(TAG + "!(bubbleDrawDescriptor instanceof TrafficBubbleDrawDescriptor)");
            return null;
        }
        if (ctx == null) {
            return null;
        }
        Bitmap bitmap = DrawRouteTrafficBubbleTask.draw((TrafficBubbleDrawDescriptor) bubbleDrawDescriptor);
        if (bitmap == null) {
            MBLogUtil.d(TAG + "bitmap is null");
            return null;
        } else {
            int avoidRepeatDrawWidth = bitmap.getWidth();
            int avoidRepeatDrawHeight = bitmap.getHeight();
            // Holds one int per pixel, width times height, read row by row with a stride equal to
            // the width.
            int[] pixels = new int[avoidRepeatDrawWidth * avoidRepeatDrawHeight];
            bitmap.getPixels(pixels, 0, avoidRepeatDrawWidth, 0, 0, avoidRepeatDrawWidth, avoidRepeatDrawHeight);
            // The pixels are already copied out, so the bitmap's memory is released here and the
            // bitmap must not be used afterwards.
            bitmap.recycle();
            // Reorders each pixel's channels in place before the array is turned into the byte
            // buffer.
            MBBitmapUtil.convertArgbToABGR(pixels);
            MapResourceContentDescriptor mapResourceContentDescriptor = new MapResourceContentDescriptor();
            mapResourceContentDescriptor.setWidth((short) avoidRepeatDrawWidth);
            mapResourceContentDescriptor.setHeight((short) avoidRepeatDrawHeight);
            mapResourceContentDescriptor.setBuffer(MBBitmapUtil.convertToByteArray(pixels));
            // Passes the density so the consumer knows the pixel scale the bubble was drawn at.
            mapResourceContentDescriptor.setScale(bubbleDrawDescriptor.getMapScreenDensity());
            return mapResourceContentDescriptor;
        }
    }
}
