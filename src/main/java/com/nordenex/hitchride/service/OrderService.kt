package com.nordenex.hitchride.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.galvolor.base.http.manager.HttpManager
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.event.LocationEvent
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.req.UploadLocationReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 顺路单后台服务: keeps the current location (MMKVConfig.currLocation, LocationEvent), polls the
 * running order (OrderEvent running orders) and, while an order detail is open, polls that order
 * (OrderEvent order detail) and uploads the location for the driver's own order.
 */
class OrderService : Service(), LocationListener {

    private val scope = MainScope()
    private var pollJob: Job? = null
    private var isLocating = false
    private var orderId: String? = null
    private var isMyOrder = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_DETAIL -> {
                orderId = intent.getStringExtra(EXTRA_ORDER_ID)
                isMyOrder = intent.getBooleanExtra(EXTRA_IS_MY_ORDER, false)
            }
            ACTION_STOP_DETAIL -> orderId = null
        }
        startLocation()
        pollJob?.cancel()
        pollJob = scope.launch {
            while (true) {
                delay(POLL_INTERVAL)
                poll()
            }
        }
        return START_NOT_STICKY
    }

    private suspend fun poll() {
        val api = HttpManager.get().createApi(OrderApi::class.java)
        runCatching { api.getRunningOrder() }.getOrNull()?.takeIf { it.isSuccess() }
            ?.let { OrderEvent.postRunningOrdersChangedEvent(it.response) }
        val id = orderId ?: return
        runCatching { if (isMyOrder) api.getOrderDetail(id) else api.getMatchOrderDetail(id) }.getOrNull()
            ?.let { OrderEvent.postOrderDetailChangedEvent(it) }
        val location = MMKVConfig.currLocation
        if (isMyOrder && location != null && location.getLatDouble() != 0.0) {
            runCatching { api.uploadLocation(UploadLocationReq(location)) }
        }
    }

    /** Listens to the device location once the permission is granted. */
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        if (isLocating || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = manager.getProviders(true).firstOrNull() ?: return
        isLocating = true
        manager.requestLocationUpdates(provider, POLL_INTERVAL, 10f, this)
        manager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
    }

    override fun onLocationChanged(location: Location) {
        MMKVConfig.currLocation = LocationPoint(location.latitude.toString(), location.longitude.toString())
        LocationEvent.postCurrLocationChangedEvent()
    }

    override fun onDestroy() {
        if (isLocating) (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val POLL_INTERVAL = 10_000L
        private const val ACTION_DETAIL = "hitchride.order.DETAIL"
        private const val ACTION_STOP_DETAIL = "hitchride.order.STOP_DETAIL"
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_IS_MY_ORDER = "EXTRA_IS_MY_ORDER"

        fun start(context: Context) {
            context.startService(Intent(context, OrderService::class.java))
        }

        fun destroy(context: Context) {
            context.stopService(Intent(context, OrderService::class.java))
        }

        fun startDetail(context: Context, orderId: String?, isMyOrder: Boolean) {
            context.startService(Intent(context, OrderService::class.java).setAction(ACTION_DETAIL)
                .putExtra(EXTRA_ORDER_ID, orderId).putExtra(EXTRA_IS_MY_ORDER, isMyOrder))
        }

        fun stopDetail(context: Context) {
            context.startService(Intent(context, OrderService::class.java).setAction(ACTION_STOP_DETAIL))
        }
    }
}
