/*
 * Wraps one non-null GPS point for a location upload.
 */
package com.nordenex.hitchride.model.req

import com.nordenex.hitchride.model.LocationPoint

class UploadLocationReq(
    val gpsPoint: LocationPoint
)
