/*
 * Shows one order over a Tencent map, launched with an order id and a flag telling whether the
 * order is the user's own. Both extras go to OrderDetailVM.initData. The activity observes the
 * view model's polyline and, once at least two points arrive, draws the route, marks its ends and
 * centres the camera between them. The embedded MapView depends on the activity forwarding start,
 * resume, pause, stop and destroy to it.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail

import android.content.Context
import androidx.annotation.DrawableRes
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityOrderDetailBinding
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.galvolor.base.activity.BaseActivity
import com.galvolor.base.extension.startSimpleActivity

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding, OrderDetailVM>(),
    TencentMap.OnMapLoadedCallback {

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_IS_MY_ORDER = "EXTRA_IS_MY_ORDER"
        /**
         * isMyOrder defaults to false, which is the same default used when initData reads the
         * extra back.
         */
        fun start(context: Context, orderId: String?, isMyOrder: Boolean = false) {
            context.startSimpleActivity(OrderDetailActivity::class.java, hashMapOf(
                EXTRA_ORDER_ID to orderId,
                EXTRA_IS_MY_ORDER to isMyOrder
            ))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun createViewModel(): OrderDetailVM = OrderDetailVM(this)

    override fun initListener() {
        super.initListener()
        binding.mapView.map?.addOnMapLoadedCallback(this)
        viewModel.polyline.observe(this) {
            // A route needs at least two points, so null or shorter lists are ignored. Each
            // accepted emission adds a new line and new markers on top of whatever is already on
            // the map.
            if (it != null && it.size >= 2) {
                drawPolyline(it, it.first(), it.last())
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.initData(intent.getStringExtra(EXTRA_ORDER_ID), intent.getBooleanExtra(EXTRA_IS_MY_ORDER, false))
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused and stopped before super, the reverse of onStart and onResume, where
        // it follows super.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // The callback is removed while the map can still be reached through mapView, before the
        // view is destroyed.
        binding.mapView.map?.removeOnMapLoadedCallback(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun needImmersion(): Boolean {
        return true
    }

    override fun onMapLoaded() {
    }

    private fun moveTo(latLng: LatLng, zoomLevel: Float = 10f) {
        // Tilt and rotation are both reset to 0.
        val position = CameraPosition(latLng, zoomLevel, 0f, 0f)
        binding.mapView.map?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    private fun drawPolyline(polyline: List<LatLng>, start: LatLng, end: LatLng) {
        binding.mapView.map?.addPolyline(
            PolylineOptions()
                .add(*polyline.toTypedArray())
                .color(0xFF75B1E4.toInt())
                .width(8f))
        addStartEndMark(start, R.mipmap.icon_plan_start_point)
        addStartEndMark(end, R.mipmap.icon_plan_end_point)
        // The camera centres on the midpoint of the two ends, so (30,120) and (32,122) give
        // (31,121). The span zoom is scaled by 0.95 to zoom out slightly, so a span level of 12
        // becomes 11.4. It falls back to 10 when the map is null and never goes below 1.
        moveTo(LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2),
            ((binding.mapView.map?.getZoomToSpanLevel(start, end) ?: 10f) * 0.95f)
                .coerceAtLeast(1f))
    }

    private fun addStartEndMark(latLng: LatLng, @DrawableRes drawable: Int) {
        binding.mapView.map?.addMarker(
            MarkerOptions(latLng)
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromResource(drawable))
        )
    }
}
