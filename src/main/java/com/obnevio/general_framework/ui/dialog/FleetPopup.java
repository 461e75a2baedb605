/*
 * Popup window inflated from the popfleet layout, exposing its two text views to callers.
 */
package com.obnevio.general_framework.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.ydzx.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class FleetPopup extends BasePopupWindow {
    private Context mcontext;

    public FleetPopup(Context context) {
        super(context);
        mcontext=context;
        setContentView(createPopupById(R.layout.popfleet));
    }

    public TextView getQrTextView(){
         return findViewById(R.id.qrcode_fleet_tv);
    }
    public TextView getOutTextView(){
         return findViewById(R.id.out_fleet_tv);
    }
}
