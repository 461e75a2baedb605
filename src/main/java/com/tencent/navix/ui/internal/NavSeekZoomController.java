/*
 * Turns vertical drags on a centred button into incremental zoom changes. A press near the middle
 * starts a drag; each move clamps the finger position, converts its distance from the centre into
 * a zoom value, reports the change since the last value, and moves the button to follow. Release
 * resets the running value and hides the guide line. All touches are intercepted, so child views
 * never handle them directly, and theming sets the button icon and the line colour.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.core.util.DimenUtil;
import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

public class NavSeekZoomController extends NavBaseLayout implements
        DayNightObserver {

    /**
     * Static, so it is shared by all instances; each initViews sets it to 5 dp.
     */
    private static       int buttonMargin;
    private static       String           TAG        = "SeekZoomController";
    /**
     * Zoom value already reported in the current drag. The listener receives differences from it,
     * so the deltas of one drag add up to the current value.
     */
    private              float            lastZoom   = 0f;
    private              ImageView        zoomButton;
    private              View             zoomLine;
    private              int              touchDownY;
    private              int              buttonTop;
    private              Context          context;
    /**
     * Pixels per zoom step, recomputed on every touch event.
     */
    private              int              zoomUnit;
    private              OnZoomChangeListener zoomListener;

    public NavSeekZoomController(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NavSeekZoomController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NavSeekZoomController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        RelativeLayout.inflate(context, R.layout.navix_ui_zoom_layout, this);

        zoomLine = findViewById(R.id.zoom_controllor_line);
        zoomButton = (ImageView) findViewById(R.id.zoom_button);
        buttonMargin = DimenUtil.dpToPx(5);
    }

    public void applyTheme() {

        // The icon follows the theme, but the line colour is the same for day and night.
        zoomButton.setImageResource(ThemeUtil.getDrawableRes(getContext(), R.drawable.navix_ui_icon_zoom));

        zoomLine.setBackgroundColor(Color.parseColor("#111111"));

    }

    @Override
    public void onDayNightStatusChange(NavDayNightStatus dayNightStatus) {
        applyTheme();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything sends all touches to this view's onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        int parentHeight = getHeight();
        int buttonHeight = zoomButton.getHeight();

        // Button height minus a 5 dp margin on each side.
        int activeHeight = buttonHeight - buttonMargin * 2;
        // Integer division: with a height of 1000 px and an active height of 100 px, the unit is
        // 900 / 200 = 4. A height below the active height plus 200 gives 0, which keeps zoomValue
        // at 0.
        zoomUnit = (parentHeight - activeHeight) / 200;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // only start dragging when the touch is near the centered button
                int zoomViewTop = parentHeight / 2 - activeHeight;
                int zoomViewBottom = parentHeight / 2 + activeHeight;

                if (y < zoomViewTop || y > zoomViewBottom) {
                    return false;
                }

                touchDownY = y;
                zoomLine.setVisibility(VISIBLE);
                zoomButton.setPressed(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // Keeps the button centre at least half an active height from either edge, 50 to
                // 950 in the example.
                int viewDistanceLimit = activeHeight / 2;
                if (y > parentHeight - viewDistanceLimit) {
                    y = parentHeight - viewDistanceLimit;
                }
                if (y < viewDistanceLimit) {
                    y = viewDistanceLimit;
                }

                float zoomValue = 0f;
                int center = parentHeight / 2, distance = center - y;
                if (zoomUnit != 0) {
                    // Upward drags give positive values. For example, y = 450 gives a distance of
                    // 50 and a value of 50 / 4 / 20 = 0.625.
                    zoomValue = (float) distance / zoomUnit / 20f;
                }

                if (zoomListener != null) {
                    if (zoomValue != lastZoom) {
                        // A delta is sent only when the value actually changed since the last
                        // move.
                        zoomListener.onZoomChanged(zoomValue - lastZoom);
                    }
                }
                Log.d(TAG, "zoom : " + zoomValue + " zoomBy : " + (zoomValue - lastZoom));
                lastZoom = zoomValue;

                // Places the button at the left edge as a square of side buttonHeight, centred
                // vertically on y.
                zoomButton.layout(0, y - buttonHeight / 2, buttonHeight, y + buttonHeight / 2);
                buttonTop = y;
                break;

            case MotionEvent.ACTION_UP:
                // Resetting makes the next drag's deltas start from zero; the button is not moved
                // back here.
                lastZoom = 0f;
                zoomLine.setVisibility(GONE);
                zoomButton.setPressed(false);
                break;
        }

        return true;
    }

    public void setOnZoomChangeListener(OnZoomChangeListener listener) {
        zoomListener = listener;
    }

    public interface OnZoomChangeListener {

        /**
         * zoomBy is the change since the previous callback of the same drag, positive toward the
         * top.
         */
        void onZoomChanged(float zoomBy);

    }

}
