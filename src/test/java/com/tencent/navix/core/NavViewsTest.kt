package com.tencent.navix.core

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.model.NavDriveDataInfo
import com.tencent.navix.api.model.NavDriveRouteData
import com.tencent.navix.api.model.NavHighwayFacility
import com.tencent.navix.core.mapbiz.bubble.CountDownBubbleRenderer
import com.tencent.navix.core.mapbiz.bubble.TrafficBubbleRenderer
import com.tencent.navix.publish.R
import com.tencent.navix.ui.internal.NavRestAreaView
import com.tencent.navix.ui.internal.NavRoadLimitView
import com.tencent.pangu.mapbiz.api.resource.LightCountdownTimerDrawDescriptor
import com.tencent.pangu.mapbiz.api.resource.TrafficBubbleDrawDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs O3 (a drive navigation panel fed with guidance data) and O5 (traffic and countdown bubbles drawn from their descriptors). */
@RunWith(RobolectricTestRunner::class)
class NavViewsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun info(limit: Int) = NavDriveDataInfo().apply {
        routeDataList = listOf(NavDriveRouteData().apply { routeId = "r1"; currRoadName = "Chang'an Ave"; limitSpeed = limit })
    }

    @Test
    fun roadLimitBarShowsRoadAndSpeedOnlyWhenThereIsALimit() {
        val view = NavRoadLimitView(app)
        assertEquals(View.GONE, view.visibility)
        view.onNavDataInfoUpdate(info(60))
        val speed = view.findViewById<TextView>(R.id.navix_ui_road_limit_speed)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Chang'an Ave", view.findViewById<TextView>(R.id.navix_ui_road_limit_road_name).text.toString())
        assertEquals("60", speed.text.toString())
        view.onNavDataInfoUpdate(info(0))
        assertEquals(View.GONE, speed.visibility)
    }

    @Test
    fun restAreaPanelShowsBothFacilitiesWhenTwoAreAhead() {
        val view = NavRestAreaView(app)
        val front = view.findViewById<View>(R.id.navix_ui_rest_area_front_layout)
        val behind = view.findViewById<View>(R.id.navix_ui_rest_area_behind_layout)
        view.onNavDataInfoUpdate(NavDriveDataInfo()) // no facility ahead yet: the panel hides
        assertEquals(View.GONE, front.visibility)
        view.onNavDataInfoUpdate(NavDriveDataInfo().apply {
            highwayFacilities = listOf(NavHighwayFacility(1, "A服务区", 5000), NavHighwayFacility(1, "B服务区", 25000))
        })
        assertEquals("A", view.findViewById<TextView>(R.id.navix_ui_rest_area_front_name).text.toString())
        assertEquals("25", view.findViewById<TextView>(R.id.navix_ui_rest_area_txt_behind_distance).text.toString())
        assertEquals(View.VISIBLE, front.visibility)
        assertEquals(View.VISIBLE, behind.visibility)
    }

    @Test
    fun bubblesAreDrawnFromTheirDescriptors() {
        NavigatorZygote.with(app)
        val renderer = TrafficBubbleRenderer()
        assertNull(renderer.createBitmap(null))
        val bubble = renderer.createBitmap(TrafficBubbleDrawDescriptor().apply { textContent = "Jam 800 m"; extra_type = 27; light_text = "2 lights" })
        assertNotNull(bubble)
        // a light's countdown on the bubble's right-hand side (direction 1)
        assertNotNull(CountDownBubbleRenderer().createBitmap(LightCountdownTimerDrawDescriptor().apply { bubbleDirection = 1; lightType = 0; remainTime = 42 }))
    }
}
