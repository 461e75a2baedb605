/*
 * Turns a traffic-light countdown descriptor into a bubble bitmap. createBitmap picks a left or
 * right layout from the bubble direction and fills up to three digit images from the remaining
 * time. It hides the leading digits a shorter number does not need, sets the light image from the
 * light type, and hands the inflated view to the inherited viewToBitmap. digitDrawable maps each
 * single digit to its image resource. Invalid input or an unknown direction yields null instead of
 * a bitmap.
 */
package com.tencent.navix.core.mapbiz.bubble;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.LightCountdownTimerDrawDescriptor;

public class CountDownBubbleRenderer extends BubbleRenderer<LightCountdownTimerDrawDescriptor> {

    @Override
    public Bitmap createBitmap(LightCountdownTimerDrawDescriptor descriptor) {
        // A light type of -1 or a negative remaining time means there is nothing to draw, so null
        // is returned before any view is inflated; after this check remainTime is at least 0.
        if (descriptor.lightType == -1 || descriptor.remainTime < 0) {
            return null;
        }
        final short bubbleDirection = descriptor.getBubbleDirection();
        final View drawView;
        // Directions 0 and 2 share the left-pointing layout, and 1 and 3 share the right-pointing
        // one; any other value leaves drawView null and the method returns null below.
        switch (bubbleDirection) {
            case 0:
                drawView = LayoutInflater.from(NavigatorZygote.applicationContext).inflate(R.layout.navix_bubble_count_down_layout_left, null);
                break;
            case 1:
                drawView = LayoutInflater.from(NavigatorZygote.applicationContext).inflate(R.layout.navix_bubble_count_down_layout_right, null);
                break;
            case 2:
                drawView = LayoutInflater.from(NavigatorZygote.applicationContext).inflate(R.layout.navix_bubble_count_down_layout_left, null);
                break;
            case 3:
                drawView = LayoutInflater.from(NavigatorZygote.applicationContext).inflate(R.layout.navix_bubble_count_down_layout_right, null);
                break;
            default:
                drawView = null;
                break;
        }
        if (drawView == null) {
            return null;
        }
        // Capped at 999 because the layout has only three digit slots; a remaining time of 1500 is
        // shown as 999.
        final int remainTime = Math.min(descriptor.remainTime, 999);

        // Splits the value into hundreds, tens and units; for 125 this gives r3 = 1, r2 = 2, r1 =
        // 5, and for 7 it gives 0, 0, 7.
        final int r3 = remainTime / 100 % 10;
        final int r2 = remainTime / 10 % 10;
        final int r1 = remainTime % 10;

        ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_3)).setImageResource(digitDrawable(r3));
        ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_2)).setImageResource(digitDrawable(r2));
        ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_1)).setImageResource(digitDrawable(r1));

        // Leading zeros are hidden with GONE rather than drawn: 125 shows all three slots, 42
        // hides the hundreds slot, and 7 shows only the units slot.
        if (remainTime >= 100) {
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_3)).setVisibility(View.VISIBLE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_2)).setVisibility(View.VISIBLE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_1)).setVisibility(View.VISIBLE);
        } else if (remainTime >= 10) {
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_3)).setVisibility(View.GONE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_2)).setVisibility(View.VISIBLE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_1)).setVisibility(View.VISIBLE);
        } else if (remainTime >= 0) {
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_3)).setVisibility(View.GONE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_2)).setVisibility(View.GONE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_1)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_3)).setVisibility(View.GONE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_2)).setVisibility(View.GONE);
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_number_1)).setVisibility(View.GONE);
        }

        // Only 0, 1 and 2 set the light image; any other type leaves whatever image the layout
        // itself declares.
        int lightType = descriptor.lightType;
        if (lightType == 0) { // red
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_light)).setImageResource(R.drawable.navix_bubble_count_down_red);
        } else if (lightType == 1) { // green
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_light)).setImageResource(R.drawable.navix_bubble_count_down_green);
        } else if (lightType == 2) { // yellow
            ((ImageView) drawView.findViewById(R.id.navi_count_down_bubble_light)).setImageResource(R.drawable.navix_bubble_count_down_yellow);
        }

        // Returns whatever the inherited viewToBitmap produces for the filled view.
        return viewToBitmap(drawView);
    }

    /**
     * Maps a single decimal digit to its number image and returns -1 for anything outside 0 to 9;
     * the digits computed above always fall in that range because each is a % 10 of a value
     * between 0 and 999.
     */
    public int digitDrawable(int num) {
        switch (num) {
            case 0:
                return R.drawable.navix_icon_number_0;
            case 1:
                return R.drawable.navix_icon_number_1;
            case 2:
                return R.drawable.navix_icon_number_2;
            case 3:
                return R.drawable.navix_icon_number_3;
            case 4:
                return R.drawable.navix_icon_number_4;
            case 5:
                return R.drawable.navix_icon_number_5;
            case 6:
                return R.drawable.navix_icon_number_6;
            case 7:
                return R.drawable.navix_icon_number_7;
            case 8:
                return R.drawable.navix_icon_number_8;
            case 9:
                return R.drawable.navix_icon_number_9;
            default:
                return -1;
        }
    }
}
