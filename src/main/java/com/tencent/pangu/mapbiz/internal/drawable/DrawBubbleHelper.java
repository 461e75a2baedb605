/*
 * Renders map bubbles as images by filling Android views with text, colors, icons and backgrounds
 * from a bubble descriptor and capturing each view through MBBitmapUtil.getViewDrawingCache. Each
 * nested drawable class keeps a static map of views keyed by bubble direction, so a view is built
 * once per direction and then reused, and each call must reset or overwrite whatever an earlier
 * call left on it. drawBubble dispatches on the bubble type, renders with a context derived from
 * the map density, and turns the bitmap into an ABGR byte buffer inside a
 * MapResourceContentDescriptor. The drawXxx list methods instead return the bitmap with its width
 * and height. Every drawing path reads the static ctx that init(Context) stores.
 */
package com.tencent.pangu.mapbiz.internal.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.BubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.CompanionBubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.DestNameEtaDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.HDLongSolidBubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.LightCountdownTimerDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.MapResourceContentDescriptor;
import com.tencent.pangu.mapbiz.internal.util.DimensionUtil;
import com.tencent.pangu.mapbiz.internal.util.MBBitmapUtil;
import com.tencent.pangu.mapbiz.internal.util.MBStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DrawBubbleHelper {

    private static final String TAG = "[DrawBubbleHelper]";
    public static Resources MapBizResource;
    /**
     * Context stored by init(Context); drawBubble wraps it per call with a dpi derived from the
     * descriptor, while the drawXxx list methods pass it to the drawables unwrapped.
     */
    public static Context ctx;

    public synchronized static void init(Resources res) {
        MapBizResource = res;
    }

    /**
     * Has to run before any draw call, because every bubble creation path below is given ctx or a
     * wrapper built from it.
     */
    public static synchronized void init(Context context) {
        ctx = context;
    }

    /**
     * 绘制气泡元素
     */
    public static synchronized MapResourceContentDescriptor drawBubble(BubbleDrawDescriptor descriptor) {
        // A null descriptor yields null before any context wrapping or view work is done.
        if (descriptor == null) {
            return null;
        }
        float screenDensity = descriptor.getMapScreenDensity();
        // The map density is turned into a dpi on the 160 baseline: density 2.0 gives 320, 2.75
        // gives 440, and 1.33 gives 212.8, which the cast truncates to 212. The wrapped context is
        // what most branches inflate views and resolve resources with.
        int densityDpi = (int) (160 * screenDensity);
        Context currentContext = LocalizedContextWrapper.wrap(ctx, densityDpi);
        Bitmap bubbleBitmap;
        // Only types 0, 7, 2, 12, 11 and 6 produce a bitmap; any other value returns null. Types
        // 2, 12, 11 and 6 cast the descriptor, so it must be the matching descriptor subclass or a
        // ClassCastException is thrown.
        short type = descriptor.getBubbleType();
        switch (type) {
            case 0:
                bubbleBitmap = NameBubbleDrawable.createRouteNameBubbleBitmap(currentContext, descriptor);
                break;
            case 7:
                bubbleBitmap = LabelBubbleDrawable.createRouteLabelBubbleBitmap(currentContext, descriptor);
                break;
            case 2:
                bubbleBitmap = CompanionBubbleDrawable.createCompanionBubbleBitmap(currentContext, (CompanionBubbleDrawDescriptor) descriptor);
                break;
            case 12:
                bubbleBitmap = HDLongSolidBubbleDrawable.createHDLongSolidBubbleBitmap(currentContext, (HDLongSolidBubbleDrawDescriptor) descriptor);
                break;
            case 11:
                // The countdown bubble gets the unwrapped ctx; that method reads the device
                // density itself and rescales its bitmap to the map density afterwards.
                bubbleBitmap = LightCountdownTimerBubbleDrawable.createLightCountdownTimerBubble(ctx, (LightCountdownTimerDrawDescriptor) descriptor);
                break;
            case 6:
                bubbleBitmap = DestNameEtaBubbleDrawable.createDestNameEtaBubble(currentContext, (DestNameEtaDrawDescriptor) descriptor);
                break;
            default:
                return null;
        }
        // A null bitmap from any branch, for example the countdown bubble with an unknown light
        // type, makes the whole call return null.
        if (bubbleBitmap != null) {
            int bubbleWidth = bubbleBitmap.getWidth();
            int bubbleHeight = bubbleBitmap.getHeight();
            // One int per pixel in row-major order with stride equal to the width; a 200 x 80
            // bubble needs 16000 ints.
            int[] pixelArray = new int[bubbleWidth * bubbleHeight];
            bubbleBitmap.getPixels(pixelArray, 0, bubbleWidth, 0, 0, bubbleWidth, bubbleHeight);
            // The pixels now live in the array, so the bitmap is recycled here and nothing after
            // this point touches it.
            bubbleBitmap.recycle();
            // Android hands back pixels as ARGB ints; they are reordered in place to ABGR before
            // being serialized to bytes.
            MBBitmapUtil.convertArgbToABGR(pixelArray);
            MapResourceContentDescriptor rescource = new MapResourceContentDescriptor();
            // The cast keeps only the low 16 bits, so a width or height above 32767 would not be
            // represented as is.
            rescource.setWidth((short) bubbleWidth);
            rescource.setHeight((short) bubbleHeight);
            ///< 需要原始图片
            rescource.setBuffer(MBBitmapUtil.convertToByteArray(pixelArray));
            // The scale recorded with the buffer is the map density the bubble was rendered for,
            // not the device density.
            rescource.setScale(descriptor.getMapScreenDensity());
            return rescource;
        }
        return null;
    }

    /**
     * 绘制路线名称气泡
     */
    public static synchronized ArrayList<Object> drawRouteNameBubble(BubbleDrawDescriptor descriptor) {
        // Uses the raw ctx rather than a density-wrapped one. The list holds the bitmap at index 0
        // and its width and height as boxed Integers at 1 and 2; the bitmap is not recycled here,
        // so the caller owns it. A null descriptor also ends in null.
        Bitmap bubble = NameBubbleDrawable.createRouteNameBubbleBitmap(ctx, descriptor);
        if (bubble != null) {
            ArrayList<Object> result = new ArrayList<Object>();
            result.add(bubble);// 0
            result.add(bubble.getWidth());// 1
            result.add(bubble.getHeight());// 2
            return result;
        }
        return null;
    }

    /**
     * 绘制路线标签气泡
     */
    public static synchronized ArrayList<Object> drawRouteLabelBubble(BubbleDrawDescriptor descriptor) {
        // Same contract as the route name variant: raw ctx, list of bitmap, width and height, or
        // null when no bitmap is produced.
        Bitmap bubble = LabelBubbleDrawable.createRouteLabelBubbleBitmap(ctx, descriptor);
        if (bubble != null) {
            ArrayList<Object> result = new ArrayList<Object>();
            result.add(bubble);// 0
            result.add(bubble.getWidth());// 1
            result.add(bubble.getHeight());// 2
            return result;
        }
        return null;
    }

    /**
     * 绘制伴随气泡
     */
    public static synchronized ArrayList<Object> drawRouteCompanionBubble(CompanionBubbleDrawDescriptor descriptor) {
        // Same three-element list contract; the descriptor is passed straight through, so a null
        // one yields null.
        Bitmap bubble = CompanionBubbleDrawable.createCompanionBubbleBitmap(ctx, descriptor);
        if (bubble != null) {
            ArrayList<Object> result = new ArrayList<Object>();
            result.add(bubble);// 0
            result.add(bubble.getWidth());// 1
            result.add(bubble.getHeight());// 2
            return result;
        }
        return null;
    }


    /**
     * 绘制HD长实线气泡
     */
    public static synchronized ArrayList<Object> drawHDLongSolidBubble(BubbleDrawDescriptor descriptor) {
        // Same three-element list contract as the other drawXxx methods, rendered with the
        // unwrapped ctx.
        Bitmap bubble = HDLongSolidBubbleDrawable.createHDLongSolidBubbleBitmap(ctx, descriptor);
        if (bubble != null) {
            ArrayList<Object> result = new ArrayList<Object>();
            result.add(bubble);// 0
            result.add(bubble.getWidth());// 1
            result.add(bubble.getHeight());// 2
            return result;
        }
        return null;
    }

    /**
     * 绘制红绿灯倒计时气泡
     */
    public static synchronized ArrayList<Object> drawLightCountdownTimerBubble(LightCountdownTimerDrawDescriptor descriptor) {
        // Same three-element list contract; here the descriptor is read for its density and
        // direction before any null check, so it must be non-null.
        Bitmap bubble = LightCountdownTimerBubbleDrawable.createLightCountdownTimerBubble(ctx, descriptor);
        if (bubble != null) {
            ArrayList<Object> result = new ArrayList<Object>();
            result.add(bubble);// 0
            result.add(bubble.getWidth());// 1
            result.add(bubble.getHeight());// 2
            return result;
        }
        return null;
    }

    /**
     * Draws a route label bubble reusing the companion bubble layout with every optional child
     * hidden, leaving only the main text on a direction-dependent background.
     */
    public static class LabelBubbleDrawable {

        /**
         * One cached view per distinct direction value seen, including values outside 0 to 3;
         * entries are never removed.
         */
        private static final Map<Integer, View> labelBubbleViews = new HashMap<>();

        /**
         * Returns the cached view for the direction, inflating it on first use, then sets a
         * background chosen by direction and night mode on every call.
         */
        private static View createRouteLabelBubbleView(Context context, int direction, boolean isNightMode, boolean showLabelView, BubbleDrawDescriptor bubbleDescriptor) {
            // 每个方向只inflate一次，优化性能
            View bubbleView = labelBubbleViews.get(direction);
            if (bubbleView == null) {
                // Inflated with a null parent, so the view carries no parent layout params. It
                // keeps the context of the call that created it; later calls with another context,
                // such as a different wrapped dpi, still reuse this view.
                bubbleView = LayoutInflater.from(context).inflate(R.layout.mapbiz_companion_bubble_view, null);
                labelBubbleViews.put(direction, bubbleView);
            }
            // Directions 0, 1, 2 and 3 select the left_top, right_top, left_bottom and
            // right_bottom drawables; any other direction leaves the id at 0.
            int bgResourceId = 0;
            switch (direction) {
                case 0:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_left_top : R.drawable.companion_bubble_day_better_left_top;
                    break;
                case 2:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_left_bottom : R.drawable.companion_bubble_day_better_left_bottom;
                    break;
                case 3:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_right_bottom : R.drawable.companion_bubble_day_better_right_bottom;
                    break;
                case 1:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_right_top : R.drawable.companion_bubble_day_better_right_top;
                    break;
                default:
                    break;
            }
            // The density is truncated to an int before the drawable lookup, so 2.75 is passed as
            // 2 and 1.5 as 1.
            float density = bubbleDescriptor.getMapScreenDensity();
            bubbleView.setBackground(DimensionUtil.getDensityDrawableIfNeed(context, (int) density, bgResourceId));
            return bubbleView;
        }

        public static Bitmap createRouteLabelBubbleBitmap(Context context, BubbleDrawDescriptor descriptor) {
            if (descriptor == null) {
                return null;
            }
            // Night mode is the negation of isDayMode; a descriptor in day mode picks the day
            // backgrounds.
            View bubbleView = createRouteLabelBubbleView(context, descriptor.getBubbleDirection(), !descriptor.isDayMode(), true, descriptor);
            TextView textView = bubbleView.findViewById(R.id.dynamic_text);
            TextView recommendTagTextView = bubbleView.findViewById(R.id.recommend_tag_text);
            View dividerView = bubbleView.findViewById(R.id.follow_time_tag_divider);
            // 推荐icon
            ImageView recommendIcon = bubbleView.findViewById(R.id.recommend_icon);
            // 距离差
            TextView distanceTextView = bubbleView.findViewById(R.id.dynamic_distance);
            // 费用或红绿灯
            TextView costTextView = bubbleView.findViewById(R.id.dynamic_light);
            // The shared layout's recommend icon, distance, light text, tag and divider are all
            // hidden on each call, so only the main text line takes part in the capture.
            recommendIcon.setVisibility(View.GONE);
            distanceTextView.setVisibility(View.GONE);
            costTextView.setVisibility(View.GONE);
            recommendTagTextView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            // 最后在设置样式
            textView.setTextColor(descriptor.getFontColor());
            textView.setText(descriptor.getTextContent());
            return MBBitmapUtil.getViewDrawingCache(bubbleView);
        }

    }

    /**
     * 推荐气泡绘制
     */
    public static class CompanionBubbleDrawable {

        // 按方向保存气泡视图
        private static final Map<Integer, View> companionBubbleViews = new HashMap<>();

        /**
         * 气泡视图
         *
         * @param direction       指向
         * @param isNightMode     是否为黑夜模式
         * @param is_recommended  是否是推荐路线
         */
        private static View createCompanionBubbleView(Context context, int direction, boolean isNightMode, boolean is_recommended, BubbleDrawDescriptor bubbleDescriptor) {
            // 每个方向只inflate一次，优化性能
            View bubbleView = companionBubbleViews.get(direction);
            // Same per-direction reuse as the label cache, but in a separate map, so label and
            // companion bubbles never share a view instance even though they inflate the same
            // layout.
            if (bubbleView == null) {
                bubbleView = LayoutInflater.from(context).inflate(R.layout.mapbiz_companion_bubble_view, null);
                companionBubbleViews.put(direction, bubbleView);
            }
            // Same direction-to-background mapping as the label bubble; directions outside 0 to 3
            // keep id 0.
            int bgResourceId = 0;
            switch (direction) {
                case 0:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_left_top : R.drawable.companion_bubble_day_better_left_top;
                    break;
                case 2:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_left_bottom : R.drawable.companion_bubble_day_better_left_bottom;
                    break;
                case 3:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_right_bottom : R.drawable.companion_bubble_day_better_right_bottom;
                    break;
                case 1:
                    bgResourceId = isNightMode ? R.drawable.companion_bubble_night_better_right_top : R.drawable.companion_bubble_day_better_right_top;
                    break;
                default:
                    break;
            }
            float density = bubbleDescriptor.getMapScreenDensity();
            bubbleView.setBackground(DimensionUtil.getDensityDrawableIfNeed(context, (int) density, bgResourceId));
            return bubbleView;
        }


        /**
         * Fills the cached companion view in three steps: second row, recommend tag, recommend
         * icon. Styles are then applied, the view is captured, and the fee-branch changes are
         * undone so the cached view starts clean next time. A null descriptor returns null.
         */
        public static Bitmap createCompanionBubbleBitmap(Context context, CompanionBubbleDrawDescriptor descriptor) {
            if (descriptor == null) {
                return null;
            }
            // 气泡方向
            short direction = descriptor.getBubbleDirection();
            // 是否过滤掉第二行
            boolean isFilterSecondLayout = MBStringUtil.isEmpty(descriptor.distance_diff) &&
                    TextUtils.isEmpty(descriptor.fee_diff) &&
                    TextUtils.isEmpty(descriptor.light_diff);
            // The second row was marked for removal only when distance_diff, fee_diff and
            // light_diff are all empty; distance is tested with MBStringUtil.isEmpty, the other
            // two with TextUtils.isEmpty.
            boolean isNightMode = !descriptor.isDayMode();
            boolean is_recommended = descriptor.is_recommended;
            // Truncated to an int for icon scaling and dp conversion; a map density of 2.75 is
            // used as 2.
            int density = (int) descriptor.getMapScreenDensity();
            View bubbleView = createCompanionBubbleView(context, direction, isNightMode, is_recommended, descriptor);
            // 推荐icon
            ImageView recommendIcon = bubbleView.findViewById(R.id.recommend_icon);
            // 推荐标签文字内容
            TextView recommendTagTextView = bubbleView.findViewById(R.id.recommend_tag_text);
            // 时间和标签中间的分割线
            View dividerView = bubbleView.findViewById(R.id.follow_time_tag_divider);
            // 第二行 布局
            LinearLayout secondLayout = bubbleView.findViewById(R.id.id_companion_bubble_second_layout);
            // 距离差
            TextView distanceTextView = bubbleView.findViewById(R.id.dynamic_distance);
            // 费用或红绿灯
            ImageView lightImageView = bubbleView.findViewById(R.id.dynamic_light_img);
            TextView lightTextView = bubbleView.findViewById(R.id.dynamic_light);
            // 第一行文字颜色
            int firstLineColor = 0;
            // 第二行文字颜色
            int secondLineColor = 0;
            // 分割线颜色
            int dividerColor = 0;
            // Colors come from a two-by-two choice of night or day and recommended or not. For
            // recommended routes the first and second lines share one text color; otherwise the
            // second line gets its own color.
            if (isNightMode) {
                // 暗黑模式
                if (is_recommended) {
                    dividerColor = context.getResources().getColor(R.color.mapbiz_companion_divider_color_recommend_night);
                } else {
                    dividerColor = context.getResources().getColor(R.color.mapbiz_companion_divider_color_not_recommend_night);
                }
                if (is_recommended) {
                    firstLineColor = context.getResources().getColor(R.color.mapbiz_companion_text_color_night);
                } else {
                    firstLineColor = context.getResources().getColor(R.color.mapbiz_companion_text_color_not_recommend_night);
                }
                if (is_recommended) {
                    secondLineColor = context.getResources().getColor(R.color.mapbiz_companion_text_color_night);
                } else {
                    secondLineColor = context.getResources().getColor(R.color.mapbiz_companion_second_line_text_color_not_recommend_night);
                }
                // The recommend icon variant follows an exact, case-sensitive language match:
                // "en", then "zh-tw", otherwise the default icon. It is set even for
                // non-recommended routes; visibility is decided further down.
                if (descriptor.getLanguage().equals("en")) {
                    recommendIcon.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_recommend_en, density));
                } else if (descriptor.getLanguage().equals("zh-tw")) {
                    recommendIcon.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_recommend_zh_tw, density));
                } else {
                    recommendIcon.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_recommend, density));
                }
            } else {
                // 日间模式
                if (is_recommended) {
                    dividerColor = context.getResources().getColor(R.color.mapbiz_companion_divider_color_recommend_day);
                } else {
                    dividerColor = context.getResources().getColor(R.color.mapbiz_companion_divider_color_not_recommend_day);
                }
                if (is_recommended) {
                    firstLineColor = context.getResources().getColor(R.color.mapbiz_companion_text_color);
                } else {
                    firstLineColor = context.getResources().getColor(R.color.mapbiz_companion_text_color_not_recommend_day);
                }
                if (is_recommended) {
                    secondLineColor = context.getResources().getColor(R.color.mapbiz_companion_text_color);
                } else {
                    secondLineColor = context.getResources().getColor(R.color.mapbiz_companion_second_line_text_color_not_recommend_day);
                }
                // Same language-to-icon choice as in night mode; the icon drawables do not vary
                // with day or night.
                if (descriptor.getLanguage().equals("en")) {
                    recommendIcon.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_recommend_en, density));
                } else if (descriptor.getLanguage().equals("zh-tw")) {
                    recommendIcon.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_recommend_zh_tw, density));
                } else {
                    recommendIcon.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_recommend, density));
                }
            }

            // 1、拼接第二行
            if (isFilterSecondLayout) {
                // With no distance, fee or light text the whole second row is removed from layout,
                // so the capture only covers the first row.
                secondLayout.setVisibility(View.GONE);
            } else {
                // The second row is shown when at least one of its three values is present; each
                // child is then set individually.
                secondLayout.setVisibility(View.VISIBLE);
                // 距离
                if (MBStringUtil.isEmpty(descriptor.distance_diff)) {
                    distanceTextView.setVisibility(View.GONE);
                } else {
                    // The distance text is shown whenever distance_diff is non-empty, independent
                    // of the fee or light choice.
                    distanceTextView.setText(descriptor.distance_diff);
                    distanceTextView.setVisibility(View.VISIBLE);
                }
                // 费用优先，其次红绿灯
                if (!TextUtils.isEmpty(descriptor.fee_diff)) {
                    // Fee takes precedence over light: with fee_diff "5" and light_diff "3", only
                    // "5" is shown and the light icon is hidden. A left padding of 16 dp,
                    // converted at the truncated density, stands in for the hidden icon.
                    lightTextView.setText(descriptor.fee_diff);
                    lightTextView.setPadding(DimensionUtil.dp2px(16, density), 0, 0, 0);// 单独设置内边距
                    lightImageView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(descriptor.light_diff)) {
                    // 红绿灯
                    lightTextView.setText(descriptor.light_diff);
                    // 红绿灯
                    lightImageView.setImageBitmap(MBBitmapUtil.scaleBitmap(context.getResources(), R.drawable.ic_traffic_light, density));
                } else {
                    // Reached when only distance_diff is set: the light text is cleared and its
                    // icon hidden.
                    lightTextView.setText("");
                    lightImageView.setVisibility(View.GONE);
                }
            }
            // 2、隐藏或显示推荐标签
            if (MBStringUtil.isEmpty(descriptor.recommend_label) || !is_recommended) {
                // The tag and its divider appear only when the route is recommended and
                // recommend_label is non-empty; a label on a non-recommended route is not shown.
                dividerView.setVisibility(View.GONE);
                recommendTagTextView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
                recommendTagTextView.setVisibility(View.VISIBLE);
                recommendTagTextView.setText(descriptor.recommend_label);
            }

            // 3、显示或隐藏推荐icon
            recommendIcon.setVisibility(is_recommended ? View.VISIBLE : View.GONE);

            // 最后在设置样式
            TextView textView = bubbleView.findViewById(R.id.dynamic_text);
            // Text colors, divider color and sizes are applied last, after all content and
            // visibility changes.
            textView.setTextColor(firstLineColor);
            distanceTextView.setTextColor(secondLineColor);
            lightTextView.setTextColor(secondLineColor);
            recommendTagTextView.setTextColor(firstLineColor);
            dividerView.setBackgroundColor(dividerColor);
            textView.setText(descriptor.time_diff);
            // TextView.setTextSize with a float is in sp, so the final pixel size depends on the
            // display metrics of the context the view was inflated with.
            textView.setTextSize(descriptor.getFontSizeForMainTitle());
            recommendTagTextView.setTextSize(descriptor.getFontSizeForMainTitle());
            distanceTextView.setTextSize(descriptor.getFontSizeForSubTitle());
            lightTextView.setTextSize(descriptor.getFontSizeForSubTitle());
            // The capture happens before the restore below, so the padding and hidden icon of the
            // fee branch are part of this bitmap.
            Bitmap src = MBBitmapUtil.getViewDrawingCache(bubbleView);
            // 还原原始状态
            lightImageView.setVisibility(View.VISIBLE);
            lightTextView.setPadding(0, 0, 0, 0);
            return src;
        }
    }

    /**
     * 气泡绘制
     */
    public static class NameBubbleDrawable {

        // 按方向保存气泡视图
        private static final Map<Integer, TextView> nameBubbleViews = new HashMap<>();
        /**
         * Applied through setTextSize, so this is 28 sp.
         */
        private static final int NAME_BUBBLE_TEXT_SIZE = 28;// 气泡文字大小

        /**
         * 气泡视图
         *
         * @param direction       指向
         * @param isNightMode     是否为黑夜模式
         */
        private static TextView createRouteNameBubbleView(Context context, int direction, boolean isNightMode, BubbleDrawDescriptor bubbleDescriptor) {
            // Same per-direction caching, but the cached view is a plain TextView built in code
            // rather than inflated from a layout.
            TextView bubbleView = nameBubbleViews.get(direction);
            if (bubbleView == null) {
                bubbleView = new TextView(context);
                // A freshly constructed TextView has no layout params yet, so getLayoutParams
                // returns null and new WRAP_CONTENT params are the ones applied.
                ViewGroup.LayoutParams param = bubbleView.getLayoutParams();
                if (param != null) {
                    param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                bubbleView.setLayoutParams(param);
                bubbleView.setGravity(Gravity.CENTER);
                bubbleView.setTextSize(NAME_BUBBLE_TEXT_SIZE);
                // Text size, gravity and font color are applied only when the view is first
                // created, so later descriptors for the same direction keep the color of the first
                // one.
                bubbleView.setTextColor(bubbleDescriptor.getFontColor());
                nameBubbleViews.put(direction, bubbleView);
            }
            // Directions 0, 1, 2 and 3 map to the left_top, right_top, left_bottom and
            // right_bottom name bubble drawables in day or night form; other values leave the id
            // at 0.
            int bgResourceId = 0;
            switch (direction) {
                case 0:
                    bgResourceId = isNightMode ? R.drawable.name_bubble_night_left_top : R.drawable.name_bubble_day_left_top;
                    break;
                case 2:
                    bgResourceId = isNightMode ? R.drawable.name_bubble_night_left_bottom : R.drawable.name_bubble_day_left_bottom;
                    break;
                case 3:
                    bgResourceId = isNightMode ? R.drawable.name_bubble_night_right_bottom : R.drawable.name_bubble_day_right_bottom;
                    break;
                case 1:
                    bgResourceId = isNightMode ? R.drawable.name_bubble_night_right_top : R.drawable.name_bubble_day_right_top;
                    break;
                default:
                    break;
            }
            float density = bubbleDescriptor.getMapScreenDensity();
            bubbleView.setBackground(DimensionUtil.getDensityDrawableIfNeed(context, (int) density, bgResourceId));
            return bubbleView;
        }

        public static Bitmap createRouteNameBubbleBitmap(Context context, BubbleDrawDescriptor descriptor) {
            if (descriptor == null) {
                return null;
            }
            TextView textView = createRouteNameBubbleView(context, descriptor.getBubbleDirection(), !descriptor.isDayMode(), descriptor);
            // An empty text leaves whatever text the cached view held from an earlier call for the
            // same direction.
            if (!MBStringUtil.isEmpty(descriptor.getTextContent())) {
                textView.setText(descriptor.getTextContent());
            }
            // The TextView is captured on its own, so the bitmap size follows the text plus the
            // background drawable's padding.
            return MBBitmapUtil.getViewDrawingCache(textView);
        }


    }


    /**
     * 绘制HD长实线气泡
     */
    public static class HDLongSolidBubbleDrawable {
        // 按方向保存气泡视图
        private static final Map<Integer, TextView> hdLongSolidBubbleViews = new HashMap<>();
        /**
         * Applied through setTextSize, so 28 sp, like the name bubble.
         */
        private static final int Long_Solid_BUBBLE_TEXT_SIZE = 28;// 气泡文字大小
        /**
         * Opaque ARGB color; it is fixed at creation and not taken from the descriptor.
         */
        private static final int Long_Solid_BUBBLE_TEXT_CCOLOR = 0xFF333333; // 气泡文字颜色

        /**
         * 气泡视图
         *
         * @param direction       指向
         * @param isNightMode     是否为黑夜模式
         */
        private static TextView createHDLongSolidBubbleView(Context context, int direction, boolean isNightMode, BubbleDrawDescriptor bubbleDescriptor) {
            // Cached per direction; size, gravity and color are set once, only the background is
            // updated on each call.
            TextView bubbleView = hdLongSolidBubbleViews.get(direction);
            if (bubbleView == null) {
                bubbleView = new TextView(context);
                ViewGroup.LayoutParams param = bubbleView.getLayoutParams();
                if (param != null) {
                    param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                bubbleView.setLayoutParams(param);
                bubbleView.setGravity(Gravity.CENTER); // 字体居中
                bubbleView.setTextSize(Long_Solid_BUBBLE_TEXT_SIZE);
                bubbleView.setTextColor(Long_Solid_BUBBLE_TEXT_CCOLOR);// 气泡文字颜色
                hdLongSolidBubbleViews.put(direction, bubbleView);
            }
            // The background depends only on direction; the same common drawables serve day and
            // night, and directions outside 0 to 3 keep id 0.
            int bgResourceId = 0;
            switch (direction) {
                case 0:
                    bgResourceId = R.drawable.long_solid_bubble_common_left_top;// 左上
                    break;
                case 2:
                    bgResourceId = R.drawable.long_solid_bubble_common_left_bottom;// 左下
                    break;
                case 3:
                    bgResourceId = R.drawable.long_solid_bubble_common_right_bottom;// 右下
                    break;
                case 1:
                    bgResourceId = R.drawable.long_solid_bubble_common_right_top;// 右上
                    break;
                default:
                    break;
            }
            float density = bubbleDescriptor.getMapScreenDensity();
            bubbleView.setBackground(DimensionUtil.getDensityDrawableIfNeed(context, (int) density, bgResourceId));
            return bubbleView;
        }


        public static Bitmap createHDLongSolidBubbleBitmap(Context context, BubbleDrawDescriptor descriptor) {
            if (descriptor == null) {
                return null;
            }
            TextView textView = createHDLongSolidBubbleView(context, descriptor.getBubbleDirection(), !descriptor.isDayMode(), descriptor);
            // As with the name bubble, an empty text keeps the text left by an earlier call for
            // this direction.
            if (!MBStringUtil.isEmpty(descriptor.getTextContent())) {
                textView.setText(descriptor.getTextContent());
            }
            return MBBitmapUtil.getViewDrawingCache(textView);
        }

    }

    /**
     * 绘制红绿灯倒计时气泡
     */
    public static class LightCountdownTimerBubbleDrawable {
        // 按方向保存气泡视图
        private static final Map<Integer, LinearLayout> lightCountdownTimerBubbleViews = new HashMap<>();

        /**
         * 气泡视图
         */
        private static View createLightCountdownTimerView(Context context, BubbleDrawDescriptor descriptor, float scale) {
            // Direction and night mode come from the descriptor; the cached LinearLayout is
            // inflated from the countdown layout on first use of a direction.
            int direction = descriptor.getBubbleDirection();
            boolean isNightMode = !descriptor.isDayMode();
            LinearLayout bubbleView = lightCountdownTimerBubbleViews.get(direction);
            if (bubbleView == null) {
                bubbleView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.light_countdown_timer_layout, null);
                lightCountdownTimerBubbleViews.put(direction, bubbleView);
            }
            // Paddings are given in dp-like units and multiplied by the device density. With scale
            // 2.0 and direction 0: left and top 22, right 40, bottom 38. Each of the four
            // directions uses 11 on the two sides named by its background, and 20 horizontally and
            // 19 vertically on the other two.
            int bgResourceId = 0;
            int paddingTop, paddingBottom, paddingLeft, paddingRight;
            paddingTop = paddingBottom = paddingLeft = paddingRight = 0;
            switch (direction) {
                case 0:
                    bgResourceId = isNightMode ? R.drawable.light_bg_left_top_night : R.drawable.light_bg_left_top_day;// 左上
                    paddingLeft = paddingTop = (int) (11 * scale);
                    paddingRight = (int) (20 * scale);
                    paddingBottom = (int) (19 * scale);
                    break;
                case 2:
                    bgResourceId = isNightMode ? R.drawable.light_bg_left_bottom_night : R.drawable.light_bg_left_bottom_day;// 左下
                    paddingLeft = paddingBottom = (int) (11 * scale);
                    paddingRight = (int) (20 * scale);
                    paddingTop = (int) (19 * scale);
                    break;
                case 3:
                    bgResourceId = isNightMode ? R.drawable.light_bg_right_bottom_night : R.drawable.light_bg_right_bottom_day;// 右下
                    paddingLeft = (int) (20 * scale);
                    paddingRight = paddingBottom = (int) (11 * scale);
                    paddingTop = (int) (19 * scale);
                    break;
                case 1:
                    bgResourceId = isNightMode ? R.drawable.light_bg_right_top_night : R.drawable.light_bg_right_top_day;// 右上
                    paddingLeft = (int) (20 * scale);
                    paddingRight = paddingTop = (int) (11 * scale);
                    paddingBottom = (int) (19 * scale);
                    break;
                default:
                    break;
            }

            // Unlike the other bubbles, the resource is set directly without the density helper; a
            // direction outside 0 to 3 passes 0, which clears the background.
            bubbleView.setBackgroundResource(bgResourceId);
            bubbleView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            return bubbleView;
        }


        /**
         * Synchronized on this nested class, not on DrawBubbleHelper. It picks the light image,
         * lays out up to three digit images, captures the view at device density and then rescales
         * the bitmap to the map density.
         */
        public synchronized static Bitmap createLightCountdownTimerBubble(Context context, LightCountdownTimerDrawDescriptor descriptor) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // The device density, for example 3.0 on a 480 dpi screen; it drives the paddings and
            // the final rescale.
            float scale = dm.density; // 设备默认dpi/160dpi
            View bubbleView = createLightCountdownTimerView(context, descriptor, scale);
            ImageView lightImageView = (ImageView) bubbleView.findViewById(R.id.iv_light);
            // Light type 0, 1 and 2 select the red, green and yellow images; any other value
            // returns null before the digits are touched.
            switch (descriptor.lightType) {
                case 0:
                    lightImageView.setImageResource(R.drawable.light_red);
                    break;
                case 1:
                    lightImageView.setImageResource(R.drawable.light_green);
                    break;
                case 2:
                    lightImageView.setImageResource(R.drawable.light_yellow);
                    break;
                default:
                    return null;
            }
            boolean isNightMode = !descriptor.isDayMode();
            ImageView firstDigitImageView = (ImageView) bubbleView.findViewById(R.id.iv_time_digit_hundred);
            ImageView secondDigitImageView = (ImageView) bubbleView.findViewById(R.id.iv_time_digit_ten);
            ImageView thirdDigitImageView = (ImageView) bubbleView.findViewById(R.id.iv_time_digit_single);
            // All three digit views start as GONE on every call because the cached view still
            // holds the previous countdown's state.
            firstDigitImageView.setVisibility(View.GONE);
            secondDigitImageView.setVisibility(View.GONE);
            thirdDigitImageView.setVisibility(View.GONE);
            // Below 100 only units and tens are drawn. For 45 the views show 4 and 5. For 7 the
            // tens digit is 0 and its view turns INVISIBLE, keeping its space, while the hundreds
            // view stays GONE.
            if (descriptor.remainTime < 100) {
                thirdDigitImageView.setVisibility(View.VISIBLE);
                // firstDigit is the units digit and goes into the view whose id ends in single;
                // secondDigit is the tens digit.
                int firstDigit = descriptor.remainTime % 10;
                int secondDigit = descriptor.remainTime % 100 / 10;
                // The drawable is looked up by the name number_<digit>_day or number_<digit>_night
                // in the context's package. Locale.US keeps the digit in ASCII, and getIdentifier
                // returns 0 when no such drawable exists.
                thirdDigitImageView.setImageResource(resources.getIdentifier(
                        String.format(Locale.US, "number_%d_%s", firstDigit, (isNightMode ? "night" : "day")), "drawable", context.getPackageName()));
                if (secondDigit == 0) {
                    secondDigitImageView.setVisibility(View.INVISIBLE);
                } else {
                    secondDigitImageView.setVisibility(View.VISIBLE);
                    secondDigitImageView.setImageResource(resources.getIdentifier(
                            String.format(Locale.US, "number_%d_%s", secondDigit, (isNightMode ? "night" : "day")), "drawable", context.getPackageName()));
                }
            } else {
                // From 100 up, three digits are taken from the last three places, so 1234 is drawn
                // as 234. The units digit is always shown.
                thirdDigitImageView.setVisibility(View.VISIBLE);
                int firstDigit = descriptor.remainTime % 10;
                int secondDigit = descriptor.remainTime % 100 / 10;
                int thirdDigit = descriptor.remainTime % 1000 / 100;
                thirdDigitImageView.setImageResource(resources.getIdentifier(
                        String.format(Locale.US, "number_%d_%s", firstDigit, (isNightMode ? "night" : "day")), "drawable", context.getPackageName()));
                // The tens view is hidden only when both tens and hundreds are zero. For 105 it
                // shows 0. For 1005, whose last three places are 005, tens and hundreds both turn
                // INVISIBLE.
                if (secondDigit == 0 && thirdDigit == 0) {
                    secondDigitImageView.setVisibility(View.INVISIBLE);
                } else {
                    secondDigitImageView.setVisibility(View.VISIBLE);
                    secondDigitImageView.setImageResource(resources.getIdentifier(
                            String.format(Locale.US, "number_%d_%s", secondDigit, (isNightMode ? "night" : "day")), "drawable", context.getPackageName()));
                }

                // The hundreds view is INVISIBLE rather than GONE when its digit is 0, keeping the
                // bubble width stable.
                if (thirdDigit == 0) {
                    firstDigitImageView.setVisibility(View.INVISIBLE);
                } else {
                    firstDigitImageView.setVisibility(View.VISIBLE);
                    firstDigitImageView.setImageResource(resources.getIdentifier(
                            String.format(Locale.US, "number_%d_%s", thirdDigit, (isNightMode ? "night" : "day")), "drawable", context.getPackageName()));
                }
            }

            float screenDensity = descriptor.getMapScreenDensity();
            Bitmap bubbleBitmap = MBBitmapUtil.getViewDrawingCache(bubbleView);
            if (bubbleBitmap != null) {
                // The ratio converts from device density to map density; map 2.0 on a 3.0 device
                // gives about 0.667, shrinking the bitmap by a third.
                float fixRatio = screenDensity / scale;
                Bitmap scaledBitmap = MBBitmapUtil.scaleBitmap(bubbleBitmap, fixRatio);
                // scaleBitmap may return the same instance; the original is recycled only when a
                // distinct scaled copy was produced, so the returned bitmap is never a recycled
                // one.
                if (scaledBitmap != bubbleBitmap) {
                    bubbleBitmap.recycle();
                    bubbleBitmap = scaledBitmap;
                }
            }
            return bubbleBitmap;
        }
    }

    /**
     * 绘制目的地气泡
     */
    public static class DestNameEtaBubbleDrawable {
        // 按方向保存气泡视图
        private static final Map<Integer, View> destNameBubbleViews = new HashMap<>();

        /**
         * 气泡视图
         *
         * @param direction   指向
         * @param isNightMode 是否为黑夜模式
         */
        private static View createCompanionBubbleView(Context context, int direction, boolean isNightMode) {
            // 每个方向只inflate一次，优化性能
            View bubbleView = destNameBubbleViews.get(direction);
            // Cached per direction like the others; the view is inflated from the destination
            // layout and returned without any background change.
            if (bubbleView == null) {
                bubbleView = LayoutInflater.from(context).inflate(R.layout.dest_name_eta_layout, null);
                destNameBubbleViews.put(direction, bubbleView);
            }
            return bubbleView;
        }


        /**
         * Synchronized on this nested class. It styles the two name lines and the ETA line, aligns
         * all three rows by direction, splits the name through processDestName and captures the
         * view.
         */
        public static synchronized Bitmap createDestNameEtaBubble(Context context, DestNameEtaDrawDescriptor destNameEtaDrawDescriptor) {
            int direction = destNameEtaDrawDescriptor.getBubbleDirection();
            boolean isNightMode = !destNameEtaDrawDescriptor.isDayMode();
            View bubbleView = createCompanionBubbleView(context, direction, isNightMode);
            //目的地 名称[2行]
            StrokeTextView tv_dest_name = (StrokeTextView) bubbleView.findViewById(R.id.tv_dest_name);
            StrokeTextView tv_dest_name2 = (StrokeTextView) bubbleView.findViewById(R.id.tv_dest_name2);
            //预计到达时间
            TextView tv_dest_eta = (TextView) bubbleView.findViewById(R.id.tv_dest_eta);

            // Both name lines share the main-title size, font color and stroke settings; the ETA
            // line uses its own color and the subtitle size.
            tv_dest_name.setTextSize(destNameEtaDrawDescriptor.getFontSizeForMainTitle());
            tv_dest_name.setTextColor(destNameEtaDrawDescriptor.getFontColor());
            tv_dest_name.setStrokeWidthAndColor(destNameEtaDrawDescriptor.destNameStrokeWidth,destNameEtaDrawDescriptor.destNameStrokeColor);
            tv_dest_name2.setTextSize(destNameEtaDrawDescriptor.getFontSizeForMainTitle());
            tv_dest_name2.setTextColor(destNameEtaDrawDescriptor.getFontColor());
            tv_dest_name2.setStrokeWidthAndColor(destNameEtaDrawDescriptor.destNameStrokeWidth,destNameEtaDrawDescriptor.destNameStrokeColor);
            tv_dest_eta.setTextColor(destNameEtaDrawDescriptor.arriveTextColor);
            tv_dest_eta.setTextSize(destNameEtaDrawDescriptor.getFontSizeForSubTitle());

            // Only the ETA line gets a day or night background, with the map density truncated to
            // an int for the lookup.
            if (isNightMode) {
                tv_dest_eta.setBackground(DimensionUtil.getDensityDrawableIfNeed(context, (int) destNameEtaDrawDescriptor.getMapScreenDensity(), R.drawable.dest_eta_backgroud_night));
            } else {
                tv_dest_eta.setBackground(DimensionUtil.getDensityDrawableIfNeed(context, (int) destNameEtaDrawDescriptor.getMapScreenDensity(), R.drawable.dest_eta_backgroud_day));
            }

            LinearLayout llDestName = bubbleView.findViewById(R.id.ll_dest_name);
            LinearLayout llDestName2 = bubbleView.findViewById(R.id.ll_dest_name2);
            LinearLayout llDestEta = bubbleView.findViewById(R.id.ll_dest_eta);
            // Direction 5 aligns all three rows to END and 7 to START; every other direction
            // centers them.
            if (destNameEtaDrawDescriptor.getBubbleDirection() == 5) {
                llDestName.setGravity(Gravity.END);
                llDestName2.setGravity(Gravity.END);
                llDestEta.setGravity(Gravity.END);
            } else if (destNameEtaDrawDescriptor.getBubbleDirection() == 7) {
                llDestName.setGravity(Gravity.START);
                llDestName2.setGravity(Gravity.START);
                llDestEta.setGravity(Gravity.START);
            } else {
                llDestName.setGravity(Gravity.CENTER);
                llDestName2.setGravity(Gravity.CENTER);
                llDestEta.setGravity(Gravity.CENTER);
            }

            // A null result hides both name lines, one segment shows only the first line, and two
            // segments fill both lines.
            String[] segment = processDestName(destNameEtaDrawDescriptor.getTextContent());
            if(segment==null){
                tv_dest_name.setVisibility(View.GONE);
                tv_dest_name2.setVisibility(View.GONE);
            }else if(segment.length==1){
                tv_dest_name.setVisibility(View.VISIBLE);
                tv_dest_name2.setVisibility(View.GONE);
                tv_dest_name.setText(segment[0]);
            }else{
                tv_dest_name.setVisibility(View.VISIBLE);
                tv_dest_name2.setVisibility(View.VISIBLE);
                tv_dest_name.setText(segment[0]);
                tv_dest_name2.setText(segment[1]);
            }

            // The ETA line is hidden when arriveTime is empty, but its text is still set, so a
            // stale value is never left behind.
            tv_dest_eta.setVisibility(TextUtils.isEmpty(destNameEtaDrawDescriptor.arriveTime)? View.GONE:View.VISIBLE);
            tv_dest_eta.setText(destNameEtaDrawDescriptor.arriveTime);
            Bitmap src = MBBitmapUtil.getViewDrawingCache(bubbleView);
            return src;
        }

        /**
         * Splits a name into display lines by a width count where chars below 255 weigh 1 and
         * others weigh 2. Empty or null input returns null. A width up to 12 stays on one line,
         * from 13 to 24 it is split in two, and above 24 it is first cut short and then split,
         * with "..." added to the second line.
         */
        private static String[] processDestName(String destName) {
            if(TextUtils.isEmpty(destName))
                return  null;
            int destNameWidth = 0;

            // Counts UTF-16 units, so a character outside the basic plane counts as two units of
            // width 2 each.
            for(int i=0;i<destName.length();i++){
                int ascIICode = (int)destName.charAt(i);
                if (ascIICode<255) {   //英文字符计为1
                    destNameWidth++;
                } else{      //其他字符计算为2
                    destNameWidth++;
                    destNameWidth++;
                }
            }
            // "Beijing West" (12 ASCII) or six CJK chars (width 12) stay on a single line; seven
            // CJK chars (width 14) go on to be split.
            if(destNameWidth<=12){
                return new String[]{destName};
            }

            boolean needSuffix = false;
            // A width of exactly 24, such as twelve CJK chars, is not truncated and only split.
            if(destNameWidth>24){
                destNameWidth=0;
                for(int i=0;i<destName.length();i++){
                    int charWidth=0;
                    int ascIICode = (int)destName.charAt(i);
                    if (ascIICode<255) {   //英文字符计为1
                        charWidth=1;
                        destNameWidth++;
                    } else{      //其他字符计算为2
                        charWidth=2;
                        destNameWidth++;
                        destNameWidth++;
                    }
                    // The cut happens at the first char that brings the width to 24 or more, and
                    // that char is dropped. Fifteen CJK chars reach 24 at the twelfth, so the name
                    // keeps eleven chars with width 22. Thirty ASCII chars keep 23 chars with
                    // width 23.
                    if(destNameWidth>=24){
                        destNameWidth=destNameWidth-charWidth;
                        destName=destName.substring(0,i);
                        needSuffix = true;
                        break;
                    }
                }
            }
            int validMiddlePos=0;
            // Half the width, rounded up: 22 gives 11, 14 gives 7, 23 gives 12.
            int calWidthHalf = (destNameWidth+1)/2;
            int calWidth=0;
            for(int i=0;i<destName.length();i++){
                int ascIICode = (int)destName.charAt(i);
                if (ascIICode<255) {   //英文字符计为1
                    calWidth++;
                } else{      //其他字符计算为2
                    calWidth++;
                    calWidth++;
                }
                // The split falls right after the char that brings the running width to at least
                // half. For eleven CJK chars the width reaches 12 at the sixth char, giving lines
                // of six and five. For seven CJK chars it reaches 8 at the fourth, giving four and
                // three.
                if(calWidth>=calWidthHalf){
                    validMiddlePos = i+1;
                    break;
                }
            }
            String[] segment = new String[2];
            segment[0] = destName.substring(0,validMiddlePos);
            segment[1] = destName.substring(validMiddlePos);
            // Only truncated names get the ellipsis, appended to the second line, so thirty ASCII
            // chars become 12 chars, then 11 chars followed by "...".
            if(needSuffix){
                segment[1]=segment[1]+"...";
            }
            return segment;
        }
    }
}
