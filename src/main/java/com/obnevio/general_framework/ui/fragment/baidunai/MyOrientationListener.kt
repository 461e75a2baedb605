package com.obnevio.general_framework.ui.fragment.baidunai

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Follows the phone's heading (degrees from north) between start() and stop() and reports each
 * change of more than one degree to [onOrientationChanged].
 */
class MyOrientationListener(context: Context, private val onOrientationChanged: (Float) -> Unit) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var lastX = 0f

    fun start() {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            ?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        if (Math.abs(x - lastX) > 1.0) {
            onOrientationChanged(x)
            lastX = x
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
