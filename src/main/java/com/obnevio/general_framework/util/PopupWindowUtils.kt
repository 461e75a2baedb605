package com.obnevio.general_framework.util

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obnevio.general_framework.ui.dialog.FleetPopup
import com.ydzx.driver.R

/** The fleet screens' title-bar menus, shown under the menu icon. */
object PopupWindowUtils {

    /** a member's menu: the fleet group's QR code, and quitting the fleet ([onQuit] asks to confirm) */
    fun showFleetMemberPop(activity: Activity, anchor: View, fleetId: Int, onQuit: () -> Unit) {
        val popup = FleetPopup(activity)
        popup.qrTextView.text = activity.getString(R.string.fleet_group_info)
        popup.qrTextView.setOnClickListener { popup.dismiss(); openFleet(activity, FLEET_GROUP, fleetId) }
        popup.outTextView.text = activity.getString(R.string.quit_fleet)
        popup.outTextView.setOnClickListener { popup.dismiss(); onQuit() }
        popup.showPopupWindow(anchor)
    }

    /** the leader's menu: the fleet group's QR code, and the fleet's manager (a leader cannot quit) */
    fun showFleetLeaderPop(activity: Activity, anchor: View, fleetId: Int) {
        val popup = FleetPopup(activity)
        popup.qrTextView.text = activity.getString(R.string.fleet_group_info)
        popup.qrTextView.setOnClickListener { popup.dismiss(); openFleet(activity, FLEET_GROUP, fleetId) }
        popup.outTextView.text = activity.getString(R.string.fleet_manager)
        popup.outTextView.setOnClickListener { popup.dismiss(); openFleet(activity, FLEET_MANAGER, fleetId) }
        popup.showPopupWindow(anchor)
    }

    /** the fleet screens are started by name, as the util package does not depend on the screens */
    private const val FLEET_GROUP = "com.obnevio.general_framework.ui.activity.FleetGroupActivity"
    private const val FLEET_MANAGER = "com.obnevio.general_framework.ui.activity.FleetManagerActivity"

    private fun openFleet(activity: Activity, screen: String, fleetId: Int) {
        activity.startActivity(Intent().setClassName(activity, screen).putExtra("fleet_id", fleetId))
    }
}
