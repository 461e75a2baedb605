package com.nordenex.hitchride

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.nordenex.hitchride.HitchTestSupport.app
import com.nordenex.hitchride.HitchTestSupport.click
import com.nordenex.hitchride.HitchTestSupport.openStarted
import com.nordenex.hitchride.HitchTestSupport.waitFor
import com.nordenex.hitchride.model.et.OrderSelection
import com.nordenex.hitchride.model.et.OrderType
import com.nordenex.hitchride.ui.hitchride.HitchRideFragment
import com.nordenex.hitchride.ui.hitchride.filter.OrderFilterDialogFragment
import com.nordenex.hitchride.ui.hitchride.search.LocationPoiSearchActivity
import com.nordenex.hitchride.ui.hitchride.sort.OrderSortDialogFragment
import com.nordenex.hitchride.ui.hitchride.startend.StartEndPointDialogFragment
import com.obnevio.general_framework.AppTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** the hitch-ride home's sort, filter and start/end dropdowns, and the place search the start/end one opens. */
@RunWith(RobolectricTestRunner::class)
class HitchSelectionTest {
    private lateinit var home: HitchRideFragment

    @Before
    fun setUp() {
        HitchTestSupport.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = HitchRideFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor("the journeys") { home.viewModel.adapter.data.takeIf { it.size == 3 } }
    }

    private inline fun <reified D : DialogFragment> dropdown(): D =
        waitFor(D::class.java.simpleName) { home.childFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.view != null } }

    @Test
    fun sortAndFilterDropdownsReloadTheJourneys() {
        click(home.getBinding().itvOrder)
        val sort = dropdown<OrderSortDialogFragment>().viewModel
        sort.onItemClick(sort.adapter.data[1], home.requireView(), 1)
        assertEquals(OrderSelection.EARLIEST_DEPARTURE, waitFor("the sort") { home.viewModel.orderSelection.value })
        waitFor("the sort dropdown to close") { home.childFragmentManager.fragments.none { it is OrderSortDialogFragment }.takeIf { it } }
        waitFor("the journeys by departure") { home.viewModel.adapter.data.map { it.item.orderId }.takeIf { it == listOf("HR1001", "HR1003", "HR1002") } }
        click(home.getBinding().itvFilter)
        val filter = dropdown<OrderFilterDialogFragment>()
        click(filter.requireView().findViewById(R.id.tvCarPooling))
        click(filter.requireView().findViewById(R.id.tvSure))
        assertEquals(OrderType.CAR_POOLING, waitFor("the filter") { home.viewModel.recommendFilter.value }.orderType)
        val journeys = waitFor("the car-pooling journeys") { home.viewModel.adapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("HR1001", "HR1003"), journeys.map { it.item.orderId })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theStartPointIsChosenFromThePlaceSearch() {
        click(home.getBinding().itvStartEnd)
        val points = dropdown<StartEndPointDialogFragment>()
        tap(points.getBinding().tvStart) // a finger on the empty start point, at a phone's size
        val search = openStarted(LocationPoiSearchActivity::class.java)
        search.binding.etKeyword.setText("站")
        val places = waitFor("the places") { search.viewModel.adapter.data.takeIf { it.size == 2 } }
        assertEquals("北京南站", places[0].item.title)
        search.viewModel.onItemClick(places[0], search.binding.etKeyword, 0)
        assertEquals(true, search.isFinishing)
        assertEquals("北京南站", waitFor("the start point") { points.viewModel.startPoint.value }.address)
        click(points.getBinding().tvSure)
        assertEquals("39.8652", waitFor("the chosen start") { home.viewModel.startEndPoint.value }.startPoint?.lat)
        // only the journey starting within reach of it is left
        waitFor("the journeys from there") { home.viewModel.adapter.data.map { it.item.orderId }.takeIf { it == listOf("HR1002") } }
    }
}
