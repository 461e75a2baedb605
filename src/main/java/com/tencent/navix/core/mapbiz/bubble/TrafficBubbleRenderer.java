/*
 * Builds the traffic bubble bitmap from a traffic descriptor: the main text always comes from
 * getTextContent, and extra types 27 to 30 switch to a two-line variant with a second background
 * and a description line.
 */
package com.tencent.navix.core.mapbiz.bubble;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.TrafficBubbleDrawDescriptor;

public class TrafficBubbleRenderer extends BubbleRenderer<TrafficBubbleDrawDescriptor> {

    @Override
    public Bitmap createBitmap(TrafficBubbleDrawDescriptor descriptor) {
        // A null descriptor yields no bitmap rather than an exception.
        if (descriptor == null) {
            return null;
        }
        final View drawView = View.inflate(NavigatorZygote.applicationContext, R.layout.navix_bubble_traffic_layout, null);
        final TextView textView = drawView.findViewById(R.id.navix_bubble_traffic_content);
        textView.setText(descriptor.getTextContent());
        final int type = descriptor.extra_type;
        // Types 27, 28, 29 and 30 show the second line with light_text; only 27 also shows the
        // light icon, so for 28 the line appears without it.
        if (type == 27 || type == 28 || type == 29 || type == 30) {
            drawView.findViewById(R.id.navix_bubble_traffic_layout).setBackgroundResource(R.drawable.navix_bubble_traffic_bg_2);
            drawView.findViewById(R.id.navix_bubble_traffic_l2).setVisibility(View.VISIBLE);
            drawView.findViewById(R.id.navix_bubble_traffic_light_icon).setVisibility(type == 27 ? View.VISIBLE : View.GONE);
            ((TextView) drawView.findViewById(R.id.navix_bubble_traffic_l2_desc)).setText(descriptor.light_text);
        } else {
            // All other types fall back to the single-line background and hide the second line.
            drawView.findViewById(R.id.navix_bubble_traffic_layout).setBackgroundResource(R.drawable.navix_bubble_traffic_bg);
            drawView.findViewById(R.id.navix_bubble_traffic_l2).setVisibility(View.GONE);
        }
        return viewToBitmap(drawView);
    }
}
