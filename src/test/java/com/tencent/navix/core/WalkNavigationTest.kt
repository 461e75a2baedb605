package com.tencent.navix.core

import android.os.Looper
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.model.NavNonMotorRoute
import com.tencent.navix.api.model.NavRouteReqParam
import com.tencent.navix.api.model.NavSearchPoint
import com.tencent.navix.api.navigator.NavigatorWalk
import com.tencent.navix.api.plan.RoutePlanRequestCallback
import com.tencent.navix.api.plan.RoutePlanRequester
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job O2: a walk is planned, its view draws the route with a marker per kilometre and erases the part walked. */
@RunWith(RobolectricTestRunner::class)
class WalkNavigationTest {

    @Test
    fun walkViewDrawsTheRouteAndErasesTheWalkedPart() {
        val app = RuntimeEnvironment.getApplication()
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val walk = NavigatorZygote.with(app).navigator(NavigatorWalk::class.java)
        walk.stopNavigation() // no session left from an earlier test
        shadowOf(Looper.getMainLooper()).idle()
        var route: NavNonMotorRoute? = null
        walk.searchRoute(RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeWalking)
            .start(NavSearchPoint(39.9000, 116.4000)).end(NavSearchPoint(39.9200, 116.4000)).build(),
            RoutePlanRequestCallback<NavNonMotorRoute> { plan, e -> route = plan?.routes?.firstOrNull() ?: throw AssertionError("$e") })
        val planned = waitFor("the walk plan") { route }
        assertTrue(planned.distance in 2000..2500)

        val view = WalkNavView(app)
        walk.bindView(view)
        walk.simulator().setEnable(true)
        walk.startNavigation(planned.routeId)
        val map = (view.getChildAt(0) as MapView).map
        val line = waitFor("the route line") { map.overlays.filterIsInstance<Polyline>().firstOrNull() }
        assertEquals(planned.routePoints, line.points)
        assertEquals(2, map.overlays.filterIsInstance<Marker>().size - 1) // the walker's marker and one per whole km
        waitFor("the walked part erased") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); line.erasePoint }

        walk.stopNavigation()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.overlays.none { it is Polyline })
        walk.unbindView(view)
    }
}
