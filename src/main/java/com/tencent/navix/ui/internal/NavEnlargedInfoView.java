/*
 * Shows the intersection enlargement panel: distance to the next turn, turn icons, a progress bar,
 * and either a map intersection overlay or a static image drawn over a placeholder area. A show
 * call records the distance at which the enlargement starts and makes the view visible. It then
 * waits two pre-draw passes: the first sizes the placeholder from the configured aspect ratio, and
 * the second computes the overlay bounds before drawing. Navigation updates move the progress bar
 * and refresh the turn text. The enabled state, the enlarged and overlayWanted flags, and the
 * callback decide when the overlay and the view are shown, hidden or reset.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavEnlargedMapInfo;
import com.tencent.navix.core.common.jce.navcore.LogEvent;
import com.tencent.navix.core.enlarged.model.EnlargedImageModel;
import com.tencent.navix.core.enlarged.model.EnlargedInfoModel;
import com.tencent.navix.core.map.MapApi2;
import com.tencent.navix.core.util.BitmapUtil;
import com.tencent.navix.core.util.LogUtils2;
import com.tencent.navix.publish.R;
import com.tencent.navix.ui.api.config.EnlargedMapUIConfig;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;

import java.util.Locale;

/**
 * 实景放大图实现布局
 */
public class NavEnlargedInfoView extends SimpleConfigurableLinearLayout implements NavDataListener, MapApiInjectable {
    private TextView distanceText;
    private ImageView nextTurnIcon;
    private TextView nextRoadText;
    private View nextThenView;
    private ImageView nextNextTurnIcon;
    private ProgressBar progressBar;
    private View progressGroup;
    private View placeHolder;
    private ImageView enlargedImage;

    private IntersectionOverlay overlay;
    private MapApi2 mapApi;
    private Rect overlayBounds;
    private EnlargedMapUIConfig uiConfig = EnlargedMapUIConfig.builder().build();
    /**
     * Distance to the enlargement when it was first shown; progress is measured against it, and 0
     * means nothing is showing.
     */
    private int totalDistance = 0;
    /**
     * True between a show call made while enabled and resetEnlarged; the deferred draw listeners
     * and the hide and show methods do nothing while it is false.
     */
    private boolean enlarged = false;
    /**
     * Set by showEnlargedInfo and cleared by showEnlargedImage, even when the view is disabled, so
     * showEnlargedMap only re-shows the vector overlay if the last request was for an overlay.
     */
    private boolean overlayWanted = false;
    private VisibilityCallback visibilityCallback;

    public NavEnlargedInfoView(Context context) {
        super(context);
        this.overlayBounds = null;
        initViews();
    }

    public NavEnlargedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.overlayBounds = null;
        initViews();
    }

    @Override
    public void enable(boolean enable) {
        // Disabling while enlarged hides everything and clears the state, so a later enable does
        // not bring back a stale enlargement.
        super.enable(enable);

        // enable->false的时候，复位放大图状态
        if (!enable && enlarged) {
            resetEnlarged();
        }
    }

    /**
     * 获取放大图可配置参数
     */
    public EnlargedMapUIConfig getEnlargedMapUIConfig() {
        return this.uiConfig;
    }

    public NavEnlargedInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.overlayBounds = null;
        initViews();
    }

    @Override
    public void onMapApiInjected(MapApi2 mapApi) {
        this.mapApi = mapApi;
    }

    @Override
    public void onNavigationStartReal() {
    }

    @Override
    public void onNavigationStopReal() {
    }

    @Override
    public void onViewBound() {
    }

    @Override
    public void onViewUnBound() {
        // Only the map overlay is hidden here, because it lives on the map and not in this view's
        // hierarchy; the enlarged flag is left as it is.
        if (overlay != null) {
            overlay.setVisibility(false);
        }
    }

    public void setVisibilityCallback(VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.navix_ui_navigation_enlarged_info, this);
        this.distanceText = this.findViewById(R.id.navix_ui_enlarged_info_distance);
        this.nextTurnIcon = this.findViewById(R.id.navix_ui_enlarged_next_turn);
        this.nextRoadText = this.findViewById(R.id.navix_ui_enlarged_next_road);
        this.nextThenView = this.findViewById(R.id.navix_ui_enlarged_next_then);
        this.nextNextTurnIcon = this.findViewById(R.id.navix_ui_enlarged_next_next_turn);
        this.progressGroup = this.findViewById(R.id.navix_ui_enlarged_progress_group);
        this.progressBar = this.findViewById(R.id.navix_ui_enlarged_progress_bar);
        this.placeHolder = this.findViewById(R.id.navix_ui_enlarged_place_holder);
        this.enlargedImage = this.findViewById(R.id.navix_ui_enlarged_image);
        // Starts hidden and becomes visible only through a show call.
        this.setVisibility(GONE);
    }

    private void drawOverlay(EnlargedInfoModel model) {
        // Bounds are filled in by refreshBounds during the second pre-draw pass, so this is null
        // only if that pass has not run yet.
        if (overlayBounds == null) {
            // cannot display overlay without bounds
            return;
        }
        // The overlay is created once, hidden, and then reused. Without an injected map API none
        // is created, but the image is still cleared and the callback still fires.
        if (this.overlay == null && this.mapApi != null) {
            // 创建放大图图层
            this.overlay = mapApi.addIntersectionEnlargeOverlay(
                new IntersectionOverlayOptions()
                    .bounds(overlayBounds)
                    .visibility(false)
            );
        }
        if (overlay != null) {
            // 填充数据
            this.overlay.setBounds(overlayBounds);
            this.overlay.setRoundedCorner(true);
            this.overlay.setRoundedCornerSize(uiConfig.getRoundCornerLeftTop(),
                uiConfig.getRoundCornerRightTop(), uiConfig.getRoundCornerLeftBottom(),
                uiConfig.getRoundCornerRightBottom());
            // The data, distance and visibility are set after the bounds and corners, so the
            // overlay first appears already positioned and shaped.
            this.overlay.setData(model.getData());
            this.overlay.setDistance(this.totalDistance);
            this.overlay.setVisibility(true);
        }
        // Clears any earlier static image so it cannot show through behind the overlay.
        enlargedImage.setImageBitmap(null);
        if (this.visibilityCallback != null) {
            this.visibilityCallback.onVisibilityChanged(true, this.overlayBounds);
        }
    }

    private void drawImage(EnlargedImageModel model) {
        // Each corner radius from the config is halved and passed as an x,y pair, going clockwise
        // from top-left, top-right, bottom-right to bottom-left. For example, a top-left value of
        // 24 gives 12 and 12.
        enlargedImage.setImageBitmap(
            BitmapUtil.toRoundedBitmap(
                model.getImage(),
                new float[]{
                    uiConfig.getRoundCornerLeftTop() / 2.0f,
                    uiConfig.getRoundCornerLeftTop() / 2.0f,
                    uiConfig.getRoundCornerRightTop() / 2.0f,
                    uiConfig.getRoundCornerRightTop() / 2.0f,
                    uiConfig.getRoundCornerRightBottom() / 2.0f,
                    uiConfig.getRoundCornerRightBottom() / 2.0f,
                    uiConfig.getRoundCornerLeftBottom() / 2.0f,
                    uiConfig.getRoundCornerLeftBottom() / 2.0f
                }
            )
        );
        if (overlay != null) {
            // The image mode and the overlay mode exclude each other, so the overlay is hidden
            // when an image is shown.
            overlay.setVisibility(false);
        }
        if (this.visibilityCallback != null) {
            this.visibilityCallback.onVisibilityChanged(true, this.overlayBounds);
        }
    }

    /**
     * Runs the given action only after two layout passes. The first pass knows the placeholder
     * width and sets its height from the aspect ratio. For example, a width of 900 with a ratio of
     * 1.5 gives a height of 600. The second pass sees the new position, so refreshBounds is
     * correct there. Each listener removes itself and returns false, which cancels that frame so
     * the intermediate layout is not drawn. If resetEnlarged ran in the meantime, the chain stops.
     */
    private void afterPlaceHolderDraw(Runnable runnable) {
        this.placeHolder.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                placeHolder.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!enlarged) {
                    return false;
                }
                int width = placeHolder.getMeasuredWidth();
                // The cast truncates, so a ratio that does not divide the width evenly loses the
                // fraction.
                int height = (int) (width / uiConfig.getAspectRatio());
                ViewGroup.LayoutParams layoutParams = placeHolder.getLayoutParams();
                layoutParams.height = height;
                placeHolder.setLayoutParams(layoutParams);
                // Margins and progress-bar visibility are applied here so the second pass measures
                // the final layout.
                applyUiConfig();
                placeHolder.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // 获取图层预期位置，绘制放大图
                        placeHolder.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (!enlarged) {
                            return false;
                        }
                        refreshBounds();
                        if (runnable != null) {
                            runnable.run();
                        }
                        return false;
                    }
                });
                LogUtils2.d(LogEvent.ViewPanel, "PlaceHolder " + width + " * " + height,
                    LogEvent.EnlargedMap);
                return false;
            }
        });
    }

    /**
     * 根据实际的绘制区域，计算图层绘制bounds
     */
    private void refreshBounds() {
        // Takes the placeholder's box inside this view and shifts it by this view's own top and
        // left margins. For example, a placeholder at top 120 and left 0, with a top margin of 40
        // and a left margin of 16, gives bounds starting at top 160 and left 16.
        Rect bounds = new Rect();
        ViewGroup.LayoutParams params = getLayoutParams();
        int top = 0, start = 0;
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams marginParams = (MarginLayoutParams) params;
            top = marginParams.topMargin;
            start = marginParams.leftMargin;
        }
        bounds.left = placeHolder.getLeft() + start;
        bounds.right = placeHolder.getRight() + start;
        bounds.top = placeHolder.getTop() + top;
        bounds.bottom = placeHolder.getBottom() + top;
        this.overlayBounds = bounds;
    }

    /**
     * 应用ui参数
     */
    private void applyUiConfig() {
        // The cast assumes the parent supplies margin layout params; a null value simply skips the
        // margins.
        progressGroup.setVisibility(uiConfig.isProgressBarEnable() ? VISIBLE : GONE);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = uiConfig.getMarginTop();
            marginLayoutParams.leftMargin = uiConfig.getMarginStart();
            marginLayoutParams.rightMargin = uiConfig.getMarginEnd();
        }
        requestLayout();
    }

    public void showEnlargedInfo(EnlargedInfoModel enlargedInfoModel) {
        // The requested mode is recorded before the enabled check, so a later showEnlargedMap
        // still knows which mode was last asked for.
        this.overlayWanted = true;
        if (!enabled) {
            return;
        }
        enlarged = true;
        // Every later progress value divides by this starting distance.
        totalDistance = enlargedInfoModel.getInfo().distance_to_map_;
        setVisibility(VISIBLE);
        // Progress restarts at zero for each new enlargement and is then driven by
        // onNavDataInfoUpdate.
        progressBar.setProgress(0.0f);
        afterPlaceHolderDraw(() -> drawOverlay(enlargedInfoModel));
    }

    public void hideEnlargedMap() {
        // These two methods only toggle visibility temporarily and keep the enlarged state, the
        // distance and the overlay object.
        if (enlarged) {
            setVisibility(GONE);
            if (overlay != null) {
                overlay.setVisibility(false);
            }
            if (visibilityCallback != null) {
                visibilityCallback.onVisibilityChanged(false, overlayBounds);
            }
        }
    }

    public void showEnlargedMap() {
        if (enlarged) {
            setVisibility(VISIBLE);
            if (overlay != null && overlayWanted) {
                overlay.setVisibility(true);
            }
            if (visibilityCallback != null) {
                visibilityCallback.onVisibilityChanged(true, overlayBounds);
            }
        }
    }

    /**
     * Mirrors showEnlargedInfo but draws a static bitmap. A null model returns early, but
     * overlayWanted has already been cleared.
     */
    public void showEnlargedImage(EnlargedImageModel model) {
        this.overlayWanted = false;
        if (!enabled || model == null) {
            return;
        }
        LogUtils2.d(LogEvent.ViewPanel, "展示 实景放大图 " + model.getImage(), LogEvent.EnlargedMap);
        enlarged = true;
        totalDistance = model.getInfo().distance_to_map_;
        setVisibility(VISIBLE);
        progressBar.setProgress(0.0f);
        afterPlaceHolderDraw(() -> drawImage(model));
    }

    public void setUiConfig(EnlargedMapUIConfig uiConfig) {
        this.uiConfig = uiConfig;
        // Margins and visibility take effect immediately. If an enlargement is showing, the
        // placeholder is measured again and the existing overlay is moved to the new bounds.
        applyUiConfig();
        if (enlarged) {
            afterPlaceHolderDraw(new Runnable() {
                @Override
                public void run() {
                    if (overlay != null) {
                        refreshBounds();
                        overlay.setBounds(overlayBounds);
                    }
                }
            });
        }
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
        NavEnlargedMapInfo navEnlargedMapInfo = info.getNavEnlargedMapInfo();
        // Requiring totalDistance > 0 avoids dividing by zero before any enlargement has started.
        // For example, 150 m left of 300 m gives a progress of 0.5.
        if (navEnlargedMapInfo != null && navEnlargedMapInfo.isShowing() & totalDistance > 0) {
            progressBar.setProgress(navEnlargedMapInfo.getDistanceToMap() * 1.0f / totalDistance);
        }

        /* next road info */
        NavDriveRouteData driveRouteData = info.getMainRouteData();
        if (driveRouteData == null) {
            return;
        }
        int distance = driveRouteData.getNextIntersectionRemainingDistance();

        String distanceStr;
        int unitTextIndex;
        // The number and the unit get separate text sizes. For example, 1500 becomes "1.5公里" with
        // the unit at index 3, and 350 becomes "350米" with the unit also at index 3. Exactly 1000
        // falls into the metre branch. Zero or less becomes "现在" with index 2, the full length, so
        // the small-size span is empty.
        if (distance > 1000) {
            distanceStr = String.format(Locale.getDefault(), "%.1f公里",
                distance / 1000.0f);
            unitTextIndex = distanceStr.indexOf("公里");
        } else if (distance <= 0) {
            distanceStr = "现在";
            unitTextIndex = 2;
        } else {
            distanceStr = String.format(Locale.getDefault(), "%d米",
                distance);
            unitTextIndex = distanceStr.indexOf("米");
        }

        SpannableString spannableString = new SpannableString(distanceStr);
        spannableString.setSpan(new AbsoluteSizeSpan(
                getContext().getResources().getDimensionPixelSize(R.dimen.text_size_40)),
            0, unitTextIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(
                getContext().getResources().getDimensionPixelSize(R.dimen.text_size_23)),
            unitTextIndex, distanceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.distanceText.setText(spannableString);

        /* direction icon */
        int icon = getResources().getIdentifier("navix_ui_turn_icon_"
                + driveRouteData.getNextIntersectionType()
            , "drawable", getContext().getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), icon);
        this.nextTurnIcon.setImageBitmap(bitmap);
        this.nextRoadText.setText("进入 " + driveRouteData.getNextRoadName());

        // A negative next-next type means there is no following turn, so the "then" label and the
        // second icon are hidden.
        if (driveRouteData.getNextNextIntersectionType() >= 0) {
            this.nextNextTurnIcon.setVisibility(VISIBLE);
            this.nextThenView.setVisibility(VISIBLE);
            icon = getResources().getIdentifier("navix_ui_turn_icon_"
                    + driveRouteData.getNextNextIntersectionType()
                , "drawable", getContext().getPackageName());
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), icon);
            this.nextNextTurnIcon.setImageBitmap(bitmap);
        } else {
            this.nextNextTurnIcon.setVisibility(GONE);
            this.nextThenView.setVisibility(GONE);
        }
    }

    /**
     * 关闭放大图
     */
    public void resetEnlarged() {
        // overlayWanted and overlayBounds are kept, so the last mode and position remain available
        // for the next show call.
        enlarged = false;
        totalDistance = 0;
        setVisibility(GONE);
        enlargedImage.setImageBitmap(null);
        if (overlay != null) {
            overlay.setVisibility(false);
        }
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(false, overlayBounds);
        }
    }

    /**
     * Reports visibility changes together with the overlay bounds at that moment, which are null
     * until the first layout has been measured.
     */
    public interface VisibilityCallback {
        void onVisibilityChanged(boolean isVisible, Rect overlayBounds);
    }
}
