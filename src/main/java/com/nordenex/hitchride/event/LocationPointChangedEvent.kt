/*
 * Payload pairing a changed location point with its isStart flag.
 */
package com.nordenex.hitchride.event

import com.nordenex.hitchride.model.LocationPoint

class LocationPointChangedEvent(
    val isStart: Boolean,
    val locationPoint: LocationPoint
)
