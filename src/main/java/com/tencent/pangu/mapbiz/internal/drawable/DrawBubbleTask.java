/*
 * Renders map bubbles (route names, route labels, companion route comparisons, destination name
 * with arrival time, and turn arrows) into bitmaps and converts them into raw pixel buffers for
 * the map. drawBubble dispatches on the descriptor's bubble type to one drawing routine. Each
 * routine returns a three-element list of bitmap, width and height, which drawBubble unpacks,
 * reads into an int array, recycles, reorders and packs into bytes. Every routine reads resources,
 * assets or layouts through the static context stored by init, so init must be called before any
 * drawing. All public methods are static synchronized on the class, so only one bubble is drawn at
 * a time, and the nested calls from drawBubble re-enter the same lock.
 */
package com.tencent.pangu.mapbiz.internal.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.BubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.CompanionBubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.DestNameEtaDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.MapResourceContentDescriptor;
import com.tencent.pangu.mapbiz.internal.util.DimensionUtil;
import com.tencent.pangu.mapbiz.internal.util.MBAssetUtil;
import com.tencent.pangu.mapbiz.internal.util.MBBitmapUtil;
import com.tencent.pangu.mapbiz.internal.util.MBLogUtil;
import com.tencent.pangu.mapbiz.internal.util.MBStringUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class DrawBubbleTask {
    private static final String TAG = "[DrawBubbleTask]";
    private static final int DEFAULT_DESIGN_ICON_DENSITY = 2;
    /**
     * Shared context set by init and read by every resource, asset and layout lookup; while it is
     * null, getNinePatchDrawable, getBitmap and layout inflation throw NullPointerException, and
     * getTurnArrowIcon returns null.
     */
    public static Context ctx;
    /**
     * These drawable fields are final and initialised to null, so getNinePatchDrawable receives
     * null for each of them and loads the drawable from resources on every call.
     */
    private static final NinePatchDrawable name_bubble_day_left_top = null;
    private static final NinePatchDrawable name_bubble_day_right_top = null;
    private static final NinePatchDrawable name_bubble_day_left_bottom = null;
    private static final NinePatchDrawable name_bubble_day_right_bottom = null;
    private static final NinePatchDrawable name_bubble_night_left_top = null;
    private static final NinePatchDrawable name_bubble_night_right_top = null;
    private static final NinePatchDrawable name_bubble_night_left_bottom = null;
    private static final NinePatchDrawable name_bubble_night_right_bottom = null;
    private static final NinePatchDrawable companion_bubble_day_better_left_top = null;
    private static final NinePatchDrawable companion_bubble_day_better_right_top = null;
    private static final NinePatchDrawable companion_bubble_day_better_left_bottom = null;
    private static final NinePatchDrawable companion_bubble_day_better_right_bottom = null;
    private static final NinePatchDrawable companion_bubble_night_better_left_top = null;
    private static final NinePatchDrawable companion_bubble_night_better_right_top = null;
    private static final NinePatchDrawable companion_bubble_night_better_left_bottom = null;
    private static final NinePatchDrawable companion_bubble_night_better_right_bottom = null;
    private static final NinePatchDrawable companion_bubble_night_normal_left_top = null;
    private static final NinePatchDrawable companion_bubble_night_normal_right_top = null;
    private static final NinePatchDrawable companion_bubble_night_normal_left_bottom = null;
    private static final NinePatchDrawable companion_bubble_night_normal_right_bottom = null;

    /**
     * Returns null for a null descriptor, an unhandled bubble type, or a routine that fails;
     * otherwise returns a descriptor that holds the packed pixels, the size and the map screen
     * density.
     */
    public synchronized static MapResourceContentDescriptor drawBubble(BubbleDrawDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }

        ArrayList<Object> resultList = null;

        // Types 2 and 6 are cast to their descriptor subclasses, so a descriptor that reports one
        // of these types must be an instance of that subclass, or a ClassCastException is thrown.
        short bubbleType = descriptor.getBubbleType();
        switch (bubbleType){
            case 0: // route name
                resultList = drawRouteNameBubble(descriptor);
                break;
            case 2: // route companion
                resultList = drawRouteCompanionBubble((CompanionBubbleDrawDescriptor)descriptor);
                break;
            case 6: // destination name and eta
                resultList = drawDestNameEtaBubble((DestNameEtaDrawDescriptor) descriptor);
                break;
            case 7: // route label
                resultList = drawRouteLabelBubble(descriptor);
                break;
            case 10: // turn arrow
                resultList = drawTurnArrowBubble(descriptor);
                break;
            default:
                return null;
        }

        // Each drawing routine returns exactly bitmap, width, height in this order, or null; any
        // other shape is treated as a failure.
        if (resultList == null || resultList.size() != 3) {
            return null;
        }
        Bitmap bmp = (Bitmap) resultList.get(0);
        int width = (int) resultList.get(1);
        int height = (int) resultList.get(2);

        // The pixels must be copied out before recycle, because a recycled bitmap can no longer be
        // read. For a 100 by 40 bubble the array holds 4000 ints, with a row stride equal to the
        // width.
        int[] argbData = new int[width * height];
        bmp.getPixels(argbData, 0, width, 0, 0, width, height);
        bmp.recycle();

        // argbData is handed to convertArgbToABGR, and the same array is then packed into the byte
        // buffer, so the bytes reflect whatever that call leaves in the array.
        MBBitmapUtil.convertArgbToABGR(argbData);

        MapResourceContentDescriptor descriptorRet = new MapResourceContentDescriptor();
        // Width and height are narrowed to short, so the descriptor can hold sizes only up to
        // 32767 pixels.
        descriptorRet.setWidth((short) width);
        descriptorRet.setHeight((short) height);
        byte[] byteBuffer = MBBitmapUtil.convertToByteArray(argbData);
        descriptorRet.setBuffer(byteBuffer);

        // The output carries the density the bubble was drawn at, so the consumer can relate the
        // pixel size to the screen scale.
        descriptorRet.setScale(descriptor.getMapScreenDensity());
        return descriptorRet;
    }

    // Draw route label bubble by text
    public synchronized static ArrayList<Object> drawRouteLabelBubble(BubbleDrawDescriptor descriptor) {
        // Draws a single line of text on a day or night background chosen by direction 0 to 3. It
        // reuses the companion bubble backgrounds and returns the bitmap with its size. Any other
        // direction leaves the background null, and the method returns null.
        NinePatchDrawable nine_patch_bitmap = null;
        if(descriptor.isDayMode()){
            switch (descriptor.getBubbleDirection()) {
                case 0:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_left_top, R.drawable.companion_bubble_day_better_left_top);
                    break;
                case 1:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_right_top, R.drawable.companion_bubble_day_better_right_top);
                    break;
                case 2:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_left_bottom, R.drawable.companion_bubble_day_better_left_bottom);
                    break;
                case 3:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_right_bottom, R.drawable.companion_bubble_day_better_right_bottom);
                    break;
                default:
                    break;
            }
        }else{
            switch (descriptor.getBubbleDirection()) {
                case 0:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_left_top, R.drawable.companion_bubble_night_better_left_top);
                    break;
                case 1:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_right_top, R.drawable.companion_bubble_night_better_right_top);
                    break;
                case 2:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_left_bottom, R.drawable.companion_bubble_night_better_left_bottom);
                    break;
                case 3:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_right_bottom, R.drawable.companion_bubble_night_better_right_bottom);
                    break;
                default:
                    break;
            }
        }


        //padding of bubble
        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;

        // The padding is in raw pixels and is not scaled by density. Both top directions share one
        // set, and both bottom directions share another that differs only in the bottom value, 16
        // against 12.
        switch (descriptor.getBubbleDirection()) {
            case 0:
            case 1:
                paddingLeft = 20;
                paddingTop = 22;
                paddingRight = 22;
                paddingBottom = 16;
                break;
            case 2:
            case 3:
                paddingLeft = 20;
                paddingTop = 22;
                paddingRight = 22;
                paddingBottom = 12;
                break;
            default:
                break;
        }

        // Checked after the padding switch; a direction outside 0 to 3 ends here with a logged
        // error and null.
        if (nine_patch_bitmap == null) {
            MBLogUtil.e("[DrawBubbleTask]Failed to load bubble image");
            return null;
        }
        String text = descriptor.getTextContent();
        int fontSize = (int) descriptor.getFontSizeForMainTitle();
        int fontColor = descriptor.getFontColor();

        Typeface typeface = DrawUtil.createTypeFace(descriptor.getFontName());
        //default title text paint
        Paint mainTitlePaint = new Paint();
        mainTitlePaint.reset();
        mainTitlePaint.setSubpixelText(true);
        mainTitlePaint.setAntiAlias(true);
        mainTitlePaint.setTypeface(typeface);
        // Unlike the other text bubbles, the size here is the font size multiplied directly by
        // density, with no sp2px call. For example, font 14 at density 2 gives a 28 px text size.
        float textSize = fontSize * descriptor.getMapScreenDensity();
        mainTitlePaint.setTextSize(textSize);
        mainTitlePaint.setStrokeCap(Paint.Cap.ROUND);
        mainTitlePaint.setStrokeJoin(Paint.Join.ROUND);
        mainTitlePaint.setStyle(Paint.Style.FILL);
        mainTitlePaint.setColor(fontColor);
        mainTitlePaint.setAlpha(255);

        Paint.FontMetrics mainTitleFontMetric = mainTitlePaint.getFontMetrics();

        int mainTitleTextWidth = (int) mainTitlePaint.measureText(text);
        // The line height is descent minus ascent, rounded up. Ascent is negative, so the result
        // is the full glyph box height.
        int mainTitleTextHeight = (int) Math.ceil(mainTitleFontMetric.descent - mainTitleFontMetric.ascent);

        // The bubble hugs the text. For a 100 px wide, 33 px tall text in a top direction, the
        // size is 20+22+100 = 142 by 22+16+33 = 71 pixels.
        int finalBubbleWidth = paddingLeft + paddingRight + mainTitleTextWidth;
        int finalBubbleHeight = paddingTop + paddingBottom + mainTitleTextHeight;

        //create bubble canvas
        Bitmap bubbleBitmap = Bitmap.createBitmap(finalBubbleWidth, finalBubbleHeight, Bitmap.Config.ARGB_8888);

        Canvas bubbleCanvas = new Canvas(bubbleBitmap);

        bubbleCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The nine-patch is stretched to the computed size and drawn before the text, so the text
        // lies on top of the background.
        nine_patch_bitmap.setBounds(0, 0, finalBubbleWidth, finalBubbleHeight);
        nine_patch_bitmap.draw(bubbleCanvas);
        // The baseline is the top padding plus the ascent height plus one pixel, which places the
        // top of the tallest glyph just below the top padding.
        bubbleCanvas.drawText(text, paddingLeft, paddingTop - mainTitleFontMetric.ascent + 1, mainTitlePaint);

        //collect bitmap and its size
        ArrayList<Object> resultList = new ArrayList<>();

        // This order is the contract drawBubble depends on: index 0 is the bitmap, index 1 the
        // width and index 2 the height, with the sizes boxed as Integer.
        resultList.add(bubbleBitmap);
        resultList.add(finalBubbleWidth);
        resultList.add(finalBubbleHeight);

        return resultList;
    }

    // Draw route name bubble by text
    public synchronized static ArrayList<Object> drawRouteNameBubble(BubbleDrawDescriptor descriptor) {

        // Draws a single-line route name on a day or night nine-patch chosen by direction 0 to 3,
        // with padding that depends on the direction. Any other direction yields null.
        NinePatchDrawable nine_patch_bitmap = null;

        //padding of bubble
        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        if(descriptor.isDayMode()){
            switch (descriptor.getBubbleDirection()) {
                // The padding mirrors the direction. Left directions use 18 left and 30 right,
                // while right directions swap these. Top directions use 10 top and 22 bottom,
                // while bottom directions swap these. The night branch repeats the same values.
                case 0:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_day_left_top, R.drawable.name_bubble_day_left_top);
                    paddingLeft = 18;
                    paddingTop = 10;
                    paddingRight = 30;
                    paddingBottom = 22;
                    break;
                case 1:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_day_right_top, R.drawable.name_bubble_day_right_top);
                    paddingLeft = 30;
                    paddingTop = 10;
                    paddingRight = 18;
                    paddingBottom = 22;
                    break;
                case 2:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_day_left_bottom, R.drawable.name_bubble_day_left_bottom);
                    paddingLeft = 18;
                    paddingTop = 22;
                    paddingRight = 30;
                    paddingBottom = 10;
                    break;
                case 3:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_day_right_bottom, R.drawable.name_bubble_day_right_bottom);
                    paddingLeft = 30;
                    paddingTop = 22;
                    paddingRight = 18;
                    paddingBottom = 10;
                    break;
                default:
                    break;
            }
        }else{

            switch (descriptor.getBubbleDirection()) {
                case 0:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_night_left_top, R.drawable.name_bubble_night_left_top);
                    paddingLeft = 18;
                    paddingTop = 10;
                    paddingRight = 30;
                    paddingBottom = 22;
                    break;
                case 1:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_night_right_top,R.drawable.name_bubble_night_right_top);
                    paddingLeft = 30;
                    paddingTop = 10;
                    paddingRight = 18;
                    paddingBottom = 22;
                    break;
                case 2:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_night_left_bottom,R.drawable.name_bubble_night_left_bottom);
                    paddingLeft = 18;
                    paddingTop = 22;
                    paddingRight = 30;
                    paddingBottom = 10;
                    break;
                case 3:
                    nine_patch_bitmap = getNinePatchDrawable(name_bubble_night_right_bottom, R.drawable.name_bubble_night_right_bottom);
                    paddingLeft = 30;
                    paddingTop = 22;
                    paddingRight = 18;
                    paddingBottom = 10;
                    break;
                default:
                    break;
            }
        }

        // Reached with a null background only when the direction is outside 0 to 3, because that
        // case leaves both the drawable and the padding at zero.
        if (nine_patch_bitmap == null) {
            MBLogUtil.e("[DrawBubbleTask]Failed to load bubble image");
            return null;
        }
        String text = descriptor.getTextContent();
        int fontSize = (int) descriptor.getFontSizeForMainTitle();
        int fontColor = descriptor.getFontColor();

        Typeface typeface = DrawUtil.createTypeFace(descriptor.getFontName());
        //default title text paint
        Paint mainTitlePaint = new Paint();
        mainTitlePaint.reset();
        mainTitlePaint.setSubpixelText(true);
        mainTitlePaint.setAntiAlias(true);
        mainTitlePaint.setTypeface(typeface);
        // The text size goes through sp2px with the screen density, which is a different route
        // from the route label bubble's plain multiplication.
        mainTitlePaint.setTextSize(DimensionUtil.sp2px(fontSize, descriptor.getMapScreenDensity()));
        mainTitlePaint.setStrokeCap(Paint.Cap.ROUND);
        mainTitlePaint.setStrokeJoin(Paint.Join.ROUND);
        mainTitlePaint.setStyle(Paint.Style.FILL);
        mainTitlePaint.setColor(fontColor);
        mainTitlePaint.setAlpha(255);

        Paint.FontMetrics mainTitleFontMetric = mainTitlePaint.getFontMetrics();

        int mainTitleTextWidth = (int) mainTitlePaint.measureText(text);
        int mainTitleTextHeight = (int) Math.ceil(mainTitleFontMetric.descent - mainTitleFontMetric.ascent);

        // Example: direction 1 with text 80 px wide and 30 px tall gives 30+18+80 = 128 by
        // 10+22+30 = 62 pixels.
        int finalBubbleWidth = paddingLeft + paddingRight + mainTitleTextWidth;
        int finalBubbleHeight = paddingTop + paddingBottom + mainTitleTextHeight;

        //create bubble canvas
        Bitmap bubbleBitmap = Bitmap.createBitmap(finalBubbleWidth, finalBubbleHeight, Bitmap.Config.ARGB_8888);

        Canvas bubbleCanvas = new Canvas(bubbleBitmap);

        bubbleCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        nine_patch_bitmap.setBounds(0, 0, finalBubbleWidth, finalBubbleHeight);
        nine_patch_bitmap.draw(bubbleCanvas);
        bubbleCanvas.drawText(text, paddingLeft, paddingTop - mainTitleFontMetric.ascent + 1, mainTitlePaint);

        //collect bitmap and its size
        ArrayList<Object> resultList = new ArrayList<>();

        resultList.add(bubbleBitmap);
        resultList.add(finalBubbleWidth);
        resultList.add(finalBubbleHeight);

        return resultList;
    }

    // Draw route companion bubble by text and two small icons
    public synchronized static ArrayList<Object> drawRouteCompanionBubble(CompanionBubbleDrawDescriptor descriptor) {
        // A null descriptor, or one that reports itself invalid, ends the method before any
        // resource is loaded.
        if(descriptor == null || !descriptor.isValid()){
            return null;
        }
        NinePatchDrawable nine_patch_bitmap = null;
        Bitmap recommendBitmap = null;
        Bitmap trafficLightIcon = null;
        Bitmap rmbIcon = null;
        // The recommended flag decides whether the recommend icon is loaded and placed to the left
        // of the text. At night it also decides which drawable field is consulted.
        boolean isRecommended = descriptor.is_recommended;

        if(descriptor.isDayMode()) {
            switch (descriptor.getBubbleDirection()) {
                case 0:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_left_top, R.drawable.companion_bubble_day_better_left_top);
                    break;
                case 1:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_right_top,R.drawable.companion_bubble_day_better_right_top);
                    break;
                case 2:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_left_bottom,R.drawable.companion_bubble_day_better_left_bottom);
                    break;
                case 3:
                    nine_patch_bitmap = getNinePatchDrawable(companion_bubble_day_better_right_bottom,R.drawable.companion_bubble_day_better_right_bottom);
                    break;
                default:
                    break;
            }
            // The day branch loads the traffic light and rmb icons in both cases; only the
            // recommend icon depends on the flag. The density is truncated to int before scaling.
            if(isRecommended) {
                recommendBitmap = getBitmap(R.drawable.ic_recommend, (int)descriptor.getMapScreenDensity());
                trafficLightIcon = getBitmap(R.drawable.ic_traffic_light, (int)descriptor.getMapScreenDensity());
                rmbIcon = getBitmap(R.drawable.ic_rmb, (int)descriptor.getMapScreenDensity());
            }else{
                trafficLightIcon = getBitmap(R.drawable.ic_traffic_light, (int)descriptor.getMapScreenDensity());
                rmbIcon = getBitmap(R.drawable.ic_rmb, (int)descriptor.getMapScreenDensity());
            }

        }else {
            // At night, each direction picks its background through the recommended flag, using
            // the same resource ids in both branches.
            switch (descriptor.getBubbleDirection()) {
                case 0:
                    if (isRecommended)
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_left_top, R.drawable.companion_bubble_night_better_left_top);
                    else
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_normal_left_top, R.drawable.companion_bubble_night_better_left_top);
                    break;
                case 1:
                    if (isRecommended)
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_right_top,R.drawable.companion_bubble_night_better_right_top);
                    else
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_normal_right_top, R.drawable.companion_bubble_night_better_right_top);
                    break;
                case 2:
                    if (isRecommended)
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_left_bottom,R.drawable.companion_bubble_night_better_left_bottom);
                    else
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_normal_left_bottom, R.drawable.companion_bubble_night_better_left_bottom);
                    break;
                case 3:
                    if (isRecommended)
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_better_right_bottom,R.drawable.companion_bubble_night_better_right_bottom);
                    else
                        nine_patch_bitmap = getNinePatchDrawable(companion_bubble_night_normal_right_bottom, R.drawable.companion_bubble_night_better_right_bottom);
                    break;
                default:
                    break;
            }
            if(isRecommended){
                recommendBitmap = getBitmap(R.drawable.ic_recommend, (int)descriptor.getMapScreenDensity());
            }
            trafficLightIcon = getBitmap(R.drawable.ic_traffic_light, (int)descriptor.getMapScreenDensity());
            rmbIcon = getBitmap(R.drawable.ic_rmb, (int)descriptor.getMapScreenDensity());
        }

        //padding of bubble
        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;

        // The padding is in raw pixels. Top directions use 22 top and 16 bottom, bottom directions
        // use 22 top and 12 bottom, and both use 20 left and 22 right.
        switch (descriptor.getBubbleDirection()) {
            case 0:
            case 1:
                paddingLeft = 20;
                paddingTop = 16 + 6;
                paddingRight = 22;
                paddingBottom = 16;
                break;
            case 2:
            case 3:
                paddingLeft = 20;
                paddingTop = 22;
                paddingRight = 22;
                paddingBottom = 12;
                break;
            default:
                break;
        }

        if (nine_patch_bitmap == null) {
            MBLogUtil.e("[DrawBubbleTask]Failed to load bubble image");
            return null;
        }
        // The main line is the time difference, followed by a full-width bar and the recommend
        // label when one is present; the later measurement and drawing use this combined string.
        String timeDiff = descriptor.time_diff;
        if(!TextUtils.isEmpty(descriptor.recommend_label)) {
            timeDiff += "｜" + descriptor.recommend_label;
        }
        String distanceDiff = descriptor.distance_diff;
        String feeDiff = descriptor.fee_diff;
        String lightDiff = descriptor.light_diff;

        int fontSizeMainTitle = (int) descriptor.getFontSizeForMainTitle();
        int fontSizeSubTitle = (int) descriptor.getFontSizeForSubTitle();
        int fontColor = descriptor.getFontColor();

        Typeface typeface = DrawUtil.createTypeFace(descriptor.getFontName());
        //default title text paint
        Paint textPaint = new Paint();
        textPaint.reset();
        textPaint.setSubpixelText(true);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(DimensionUtil.sp2px(fontSizeMainTitle, descriptor.getMapScreenDensity()));
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(fontColor);
        textPaint.setAlpha(255);

        // The recommend icon reserves its width plus an 8 px gap before the text column. With no
        // icon, it adds nothing to the width or the height.
        int recommendBitmapWidth = 0;
        int recommendBitmapHeight = 0;
        if(recommendBitmap != null){
            recommendBitmapWidth = recommendBitmap.getWidth() + 8;
            recommendBitmapHeight = recommendBitmap.getHeight();
        }

        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        int timeTextWidth = (int) textPaint.measureText(timeDiff);
        int timeTextHeight = (int) Math.ceil(textFontMetrics.descent - textFontMetrics.ascent);
        int secondTextWidth = 0;
        int secondTextHeight = 0;
        int thirdTextWidth = 0;
        int thridTextHeight = 0;
        int interval = 0;
        // The second line starts with the distance text, measured at the sub-title size. Any
        // second-line content adds a 5 px gap below the main line.
        if(distanceDiff.length() > 0) {
            textPaint.setTextSize(DimensionUtil.sp2px(fontSizeSubTitle, descriptor.getMapScreenDensity()));
            textFontMetrics = textPaint.getFontMetrics();
            secondTextWidth = (int) textPaint.measureText(distanceDiff);
            secondTextHeight = (int) Math.ceil(textFontMetrics.descent - textFontMetrics.ascent);
            interval = 5;
        }

        // Fee information has priority: the traffic light text is measured only when the fee text
        // is empty or the rmb icon is missing. The extra width is the text plus the icon, plus an
        // 8 px gap when distance text is present.
        if(!TextUtils.isEmpty(feeDiff) && rmbIcon != null){
            textPaint.setTextSize(DimensionUtil.sp2px(fontSizeSubTitle, descriptor.getMapScreenDensity()));
            textFontMetrics = textPaint.getFontMetrics();
            thirdTextWidth = (int) textPaint.measureText(feeDiff) + rmbIcon.getWidth() + (secondTextWidth > 0? 8: 0);
            thridTextHeight = (int) Math.ceil(textFontMetrics.descent - textFontMetrics.ascent);
            interval = 5;

        }else if(!TextUtils.isEmpty(lightDiff) && trafficLightIcon != null){
            textPaint.setTextSize(DimensionUtil.sp2px(fontSizeSubTitle, descriptor.getMapScreenDensity()));
            textFontMetrics = textPaint.getFontMetrics();
            thirdTextWidth = (int) textPaint.measureText(lightDiff) + trafficLightIcon.getWidth() + (secondTextWidth > 0? 8: 0);
            thridTextHeight = (int) Math.ceil(textFontMetrics.descent - textFontMetrics.ascent);
            interval = 5;
        }

        // The text column is the wider of the main line and the second line. Example: no recommend
        // icon, a 120 px main line and 60 + 70 px on the second line gives 20+22+130 = 172 px.
        int finalBubbleWidth = paddingLeft + paddingRight + recommendBitmapWidth +  Math.max(timeTextWidth, secondTextWidth + thirdTextWidth);
        // The icon and the text column share one row, so the taller of the two decides the height.
        // Example: text 33 + 5 + 24 = 62 in a top direction gives 22+16+62 = 100 px.
        int finalBubbleHeight = paddingTop + paddingBottom + Math.max(recommendBitmapHeight, timeTextHeight + interval + Math.max(secondTextHeight, thridTextHeight));

        //create bubble canvas
        Bitmap bubbleBitmap = Bitmap.createBitmap(finalBubbleWidth, finalBubbleHeight, Bitmap.Config.ARGB_8888);

        Canvas bubbleCanvas = new Canvas(bubbleBitmap);

        bubbleCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        nine_patch_bitmap.setBounds(0, 0, finalBubbleWidth, finalBubbleHeight);
        nine_patch_bitmap.draw(bubbleCanvas);

        // The text starts at the left padding and moves right past the recommend icon and its 8 px
        // gap when that icon is drawn.
        int baseLeft = paddingLeft;
        if(recommendBitmap != null){
            // The recommend icon is centred vertically in the whole bubble, including the padding.
            bubbleCanvas.drawBitmap(recommendBitmap, baseLeft, (finalBubbleHeight - recommendBitmap.getHeight()) / 2f , textPaint);
            baseLeft += recommendBitmap.getWidth() + 8;
        }

        textPaint.setTextSize(DimensionUtil.sp2px(fontSizeMainTitle, descriptor.getMapScreenDensity()));
        // textFontMetrics is refreshed here so the baseline uses the main title's ascent, not the
        // sub-title metrics left over from the measuring step.
        textFontMetrics = textPaint.getFontMetrics();
        // This baseline anchors the main line, and the sub-title lines below are placed relative
        // to it.
        float timeBaseline = paddingTop - textFontMetrics.ascent + 1;
        bubbleCanvas.drawText(timeDiff, baseLeft, timeBaseline, textPaint);
        if(distanceDiff.length() > 0) {
            textPaint.setTextSize(DimensionUtil.sp2px(fontSizeSubTitle, descriptor.getMapScreenDensity()));
            textFontMetrics = textPaint.getFontMetrics();
            // The distance baseline sits 5 px plus one sub-title line height below the main
            // baseline.
            bubbleCanvas.drawText(distanceDiff, baseLeft, timeBaseline + 5 + textFontMetrics.descent - textFontMetrics.ascent, textPaint);
        }
        if(!TextUtils.isEmpty(feeDiff) && rmbIcon != null) {
            textPaint.setTextSize(DimensionUtil.sp2px(fontSizeSubTitle, descriptor.getMapScreenDensity()));
            textFontMetrics = textPaint.getFontMetrics();
            // The third item starts after the measured distance text plus 8 px. The icon is drawn
            // there, and its text follows after the icon width plus 2 px, on the distance
            // baseline.
            int tmp = (int) textPaint.measureText(distanceDiff) + 8;
            bubbleCanvas.drawText(feeDiff, tmp + rmbIcon.getWidth() + 2 + baseLeft, timeBaseline + 5 + textFontMetrics.descent - textFontMetrics.ascent, textPaint);
            // The icon's top is placed 5 px below the main line box, raised by half the gap
            // between the sub-title's top and ascent.
            bubbleCanvas.drawBitmap(rmbIcon, tmp + baseLeft, paddingTop + timeTextHeight + 5 - ((textFontMetrics.ascent - textFontMetrics.top) / 2f), textPaint);

        }else if(!TextUtils.isEmpty(lightDiff) && trafficLightIcon != null) {
            textPaint.setTextSize(DimensionUtil.sp2px(fontSizeSubTitle, descriptor.getMapScreenDensity()));
            textFontMetrics = textPaint.getFontMetrics();
            int tmp = (int) textPaint.measureText(distanceDiff) + 8;
            bubbleCanvas.drawText(lightDiff, tmp + trafficLightIcon.getWidth() + 2 + baseLeft, timeBaseline + 5 + textFontMetrics.descent - textFontMetrics.ascent, textPaint);
            bubbleCanvas.drawBitmap(trafficLightIcon, tmp + baseLeft, paddingTop + timeTextHeight + 5 - ((textFontMetrics.ascent - textFontMetrics.top) / 2f), textPaint);
        }

        //collect bitmap and its size
        ArrayList<Object> resultList = new ArrayList<>();

        resultList.add(bubbleBitmap);
        resultList.add(finalBubbleWidth);
        resultList.add(finalBubbleHeight);

        return resultList;
    }

    // Draw destination name bubble by text
    public synchronized static ArrayList<Object> drawDestNameEtaBubble(DestNameEtaDrawDescriptor descriptor) {
        //inflate layout
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(LocalizedContextWrapper.wrap(ctx, (int) (descriptor.getMapScreenDensity() * 160.0F)))
                .inflate(R.layout.dest_name_eta_layout, null);

        //init views
        StrokeTextView destName = contentView.findViewById(R.id.tv_dest_name);
        // The views come from the layout inflated with a context wrapped for a dpi of density
        // times 160, so the same layout can be rendered at the map's density instead of the
        // device's.
        StrokeTextView destName2 = contentView.findViewById(R.id.tv_dest_name2);
        TextView destEta = contentView.findViewById(R.id.tv_dest_eta);

        // Both name lines use the main title size and the same stroke, so a name split across two
        // views looks like one block.
        destName.setTextSize(DimensionUtil.sp2px(descriptor.getFontSizeForMainTitle(), descriptor.getMapScreenDensity()));
        destName.setTextColor(descriptor.getFontColor());
        destName.setStrokeWidthAndColor(descriptor.destNameStrokeWidth, descriptor.destNameStrokeColor);

        destName2.setTextSize(DimensionUtil.sp2px(descriptor.getFontSizeForMainTitle(), descriptor.getMapScreenDensity()));
        destName2.setTextColor(descriptor.getFontColor());
        destName2.setStrokeWidthAndColor(descriptor.destNameStrokeWidth, descriptor.destNameStrokeColor);

        destEta.setTextColor(descriptor.arriveTextColor);
        destEta.setTextSize(DimensionUtil.sp2px(descriptor.getFontSizeForSubTitle(), descriptor.getMapScreenDensity()));
        ((GradientDrawable)destEta.getBackground()).setColor(descriptor.arriveBackgroundColor);

        LinearLayout destNameContainer = contentView.findViewById(R.id.ll_dest_name);
        LinearLayout destName2Container = contentView.findViewById(R.id.ll_dest_name2);
        LinearLayout destEtaContainer = contentView.findViewById(R.id.ll_dest_eta);

        // Direction 5 aligns all three rows to the end, direction 7 aligns them to the start, and
        // any other value centres them.
        if(descriptor.getBubbleDirection() == 5) {
            destNameContainer.setGravity(Gravity.END);
            destName2Container.setGravity(Gravity.END);
            destEtaContainer.setGravity(Gravity.END);
        } else if(descriptor.getBubbleDirection() == 7){
            destNameContainer.setGravity(Gravity.START);
            destName2Container.setGravity(Gravity.START);
            destEtaContainer.setGravity(Gravity.START);
        }else{
            destNameContainer.setGravity(Gravity.CENTER);
            destName2Container.setGravity(Gravity.CENTER);
            destEtaContainer.setGravity(Gravity.CENTER);
        }

        //set contents

        String[] destNameArr = processDestName(descriptor.getTextContent());

        // processDestName returns null for an empty name, hiding both name views, or returns one
        // or two parts that are shown line by line.
        if(destNameArr == null) {
            destName.setVisibility(View.GONE);
            destName2.setVisibility(View.GONE);
        }else if(destNameArr.length == 1){
            destName.setVisibility(View.VISIBLE);
            destName2.setVisibility(View.GONE);
            destName.setText(destNameArr[0]);
        }else{
            destName.setVisibility(View.VISIBLE);
            destName2.setVisibility(View.VISIBLE);

            destName.setText(destNameArr[0]);
            destName2.setText(destNameArr[1]);
        }

        // The arrival row is hidden when there is no arrival time, but the text is still set, so
        // the view state always matches the descriptor.
        destEta.setVisibility(TextUtils.isEmpty(descriptor.arriveTime) ? View.GONE:View.VISIBLE);
        destEta.setText(descriptor.arriveTime);

        //get drawing cache
        Bitmap bmp = MBBitmapUtil.getViewDrawingCache(contentView);

        // The drawing cache helper may return null; that failure is passed up as null, and
        // drawBubble then returns null.
        if (bmp == null) {
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();

        //collect bitmap and its size
        ArrayList<Object> resultList = new ArrayList<>();

        resultList.add(bmp);
        resultList.add(width);
        resultList.add(height);
        return resultList;
    }


    // Draw turn arrow bubble
    public synchronized static ArrayList<Object> drawTurnArrowBubble(BubbleDrawDescriptor descriptor) {

        // Composes a fixed-size background asset and an arrow icon chosen by the descriptor's
        // optional type. All offsets are in dp multiplied by density. Only directions 0 and 1 have
        // a background; any other direction returns null.
        float scaler = descriptor.getMapScreenDensity();

        int paddingLeft = 0;
        int paddingTop = 0;
        Bitmap nine_patch_bitmap = null;
        paddingTop = (int) (12 * scaler);//icon offset from the top, 12dp
        paddingLeft = (int) (20 * scaler);//icon offset from the left, 20dp
        switch (descriptor.getBubbleDirection()) {
            case 0:
                nine_patch_bitmap = getTurnArrowIcon("turn_bubble_bg_left_top.png", ctx, scaler, 64);
                // Direction 0 moves the icon in from the left by the same distance as the top
                // offset. For density 2 that is 24 px instead of 40 px.
                paddingLeft = paddingTop;
                break;
            case 1:
                nine_patch_bitmap = getTurnArrowIcon("turn_bubble_bg_right_top.png", ctx, scaler, 64);
                break;
            default:
                break;
        }

        int iconSize = 32;
        // The icon file name embeds the optional type. Locale.US keeps the digits ASCII on every
        // device locale, so the asset name resolves the same everywhere.
        Bitmap arrow_bitmap = getTurnArrowIcon(String.format(Locale.US, "navi_icon_%d.png", descriptor.getOptionalType()), ctx, scaler, iconSize);
        // Both images must load: a missing asset, a null context or a decode failure for either
        // image ends the method with null.
        if (nine_patch_bitmap == null || arrow_bitmap == null) {
            MBLogUtil.e("[DrawBubbleTask]Failed to load bubble image");
            return null;
        }

        int finalbubblewidth = 0, finalbubbleheight = 0;
        Paint bitmap_paint = new Paint();

        // The output size equals the scaled background, whose width is 64 dp times density. The
        // arrow is drawn inside it at the padding offsets without resizing the canvas.
        finalbubblewidth = nine_patch_bitmap.getWidth();
        finalbubbleheight = nine_patch_bitmap.getHeight();

        //create bubble canvas
        Bitmap bubble_bitmap = Bitmap.createBitmap(finalbubblewidth, finalbubbleheight, Bitmap.Config.ARGB_8888);
        // The composed bitmap is tagged with the same dpi as its source images, which is density
        // times 160.
        bubble_bitmap.setDensity(getDensityDpi(scaler));

        Canvas bubble_canvas = new Canvas(bubble_bitmap);

        bubble_canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        bubble_canvas.drawBitmap(nine_patch_bitmap, 0, 0, bitmap_paint);
        bubble_canvas.drawBitmap(arrow_bitmap, paddingLeft, paddingTop, bitmap_paint);

        // Both source bitmaps are recycled once they have been drawn into the new bitmap, and only
        // the composed bitmap is returned. drawBubble later recycles the composed bitmap after
        // reading its pixels.
        nine_patch_bitmap.recycle();
        arrow_bitmap.recycle();


        //collect bitmap and its size

        ArrayList<Object> resultList = new ArrayList<>();

        resultList.add(bubble_bitmap);
        resultList.add(finalbubblewidth);
        resultList.add(finalbubbleheight);

        return resultList;
    }

    public synchronized static void init(Context context) {
        // Stores the context used by all later drawing, so this call must come before drawBubble.
        ctx = context;
    }

    private static int getDensityDpi(float scaler) {
        // Converts a density scale to dpi. For example, 2.0 gives 320 and 2.75 gives 440,
        // truncated toward zero.
        return (int)(160.0F * scaler);
    }

    /**
     * 1. Characters below 255 count as 1, all others count as 2
     * 2. A name longer than 12 is split into two lines
     * 3. A name of 24 or more is cut before reaching 24 and ends with "..."
     */
    private static String[] processDestName(String name) {
        // Returns null for a null or empty name. The returned array has one element when the name
        // fits in 12 units, otherwise two.
        if(TextUtils.isEmpty(name)) return null;

        int nameLength = 0;//按照中文长度来计算 一个中文算两个字母 一个数字也算一半

        for (int i = 0; i < name.length(); i++) {
            if(name.charAt(i) < 255) nameLength += 1;
            else nameLength += 2;
        }

        // Example: "Station 12" counts 10 units and is returned whole. Four characters at or above
        // 255 count 8 units and are also returned whole.
        if(nameLength <= 12) {
            return new String[]{name};
        }else{
            boolean hasOmit = false;
            // Example: 15 characters at or above 255 count 30 units. The scan reaches 24 at index
            // 11 and keeps the first 11 characters, leaving 22 units. Because the cut stops before
            // the unit count reaches 24, the kept part is at most 23 units.
            if(nameLength > 24) {
                nameLength = 0;
                for (int i = 0; i < name.length(); i++) {
                    int length = 1;
                    if(name.charAt(i) < 255) length = 1;
                    else length = 2;
                    nameLength += length;
                    if(nameLength >= 24) {
                        name = name.substring(0, i);
                        nameLength -= length;
                        break;
                    }
                }
                hasOmit = true;
            }

            boolean hadFound = false;
            // The first line takes characters until it holds at least half the units. With 22
            // units, halfLength is 11, which is reached at index 5, giving 6 wide characters on
            // the first line and 5 on the second. With ASCII text "abcdefghijklmno" (15 units),
            // halfLength is 8, giving "abcdefgh" and "ijklmno".
            int halfLength = (nameLength + 1)/2;
            int count = 0;
            int i = 0;
            for (i = 0; i < name.length(); i++) {
                if(name.charAt(i) < 255) count += 1;
                else count += 2;

                if(count >= halfLength) {
                    i++;
                    hadFound = true;
                    break;
                }
            }

            String name0 = "";
            String name1 = "";
            // If the half point is never reached, the whole name goes to the second line and the
            // first line stays empty, so the array still has two elements.
            if(hadFound) {
                name0 = name.substring(0, i);
                name1 = name.substring(i);
            } else {
                name1 = name;
            }

            // The ellipsis goes on the second line only, and only when the name was truncated.
            if(hasOmit) {
                name1 = name1 + "...";
            }

            return new String[] {name0, name1};
        }
    }


    /**
     * Decodes a drawable resource and scales it relative to the 2x design density.
     *
     * @param resId
     * @param requireWidth screen density
     * @return
     */
    private static Bitmap getBitmap(int resId, int requireWidth) {

        // Decodes the resource, then scales it by the given value divided by the design density of
        // 2. The callers pass the map density truncated to int, so 3.0 gives a 1.5 scale, while
        // 2.75 becomes 2 and gives 1.0.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap src = BitmapFactory.decodeResource(ctx.getResources(), resId, options);

        float scale = requireWidth / 2.f;
        return MBBitmapUtil.scaleBitmap(src, scale);
    }

    /**
     * Returns the given drawable, or loads it from resources when it is null.
     * @param drawable
     * @param drawableResId
     * @return
     */
    private static NinePatchDrawable getNinePatchDrawable(NinePatchDrawable drawable, int drawableResId) {

        // A non-null argument is returned unchanged. A null argument is replaced by a fresh load
        // from the context's resources, cast to NinePatchDrawable, so the resource must be a
        // nine-patch.
        if(drawable == null) {
            drawable = (NinePatchDrawable) ctx.getResources().getDrawable(drawableResId);
        }
        return drawable;
    }

    //get icon from assets directory
    private static Bitmap getTurnArrowIcon(String iconFileName, Context context, float scaler, int iconSizeForXHDPI) {
        // Returns null without throwing when the name is empty, the context is null, the asset
        // stream is missing or the decode fails.
        if (MBStringUtil.isEmpty(iconFileName) || context == null) {
            return null;
        }

        InputStream istream = MBAssetUtil.getAssetFile(iconFileName, context);
        if (istream == null) {
            return null;
        }

        // The image is decoded at full resolution in ARGB_8888. Sizing is done afterwards by the
        // scale step, not by sample size.
        BitmapFactory.Options boptions = new BitmapFactory.Options();
        boptions.inJustDecodeBounds = false;
        boptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        boptions.inPurgeable = true;
        boptions.inInputShareable = true;
        boptions.inSampleSize = 1;

        Bitmap viewBitmap;
        try {
            viewBitmap = BitmapFactory.decodeStream(istream, null, boptions);
            if (viewBitmap == null) {
                return null;
            }
            // The decoded bitmap is tagged with density times 160 as its dpi before it is scaled.
            viewBitmap.setDensity(getDensityDpi(scaler));

        } catch (OutOfMemoryError err) {
            MBLogUtil.e("[DrawBubbleTask]Failed to get camera icon" + err.getMessage());
            return null;
        }
        // The icon is scaled so its width becomes the requested dp size times density. Example: a
        // 128 px asset with a request of 64 at density 3 is scaled by 192/128 = 1.5.
        return MBBitmapUtil.scaleBitmap(viewBitmap, (iconSizeForXHDPI * scaler) / viewBitmap.getWidth());
    }
}
