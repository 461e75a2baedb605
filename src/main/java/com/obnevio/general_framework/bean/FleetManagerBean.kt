/*
 * Holds a fleet manager's name, phone and fleet QR code URL.
 */
package com.obnevio.general_framework.bean

data class FleetManagerBean(
    var fleetManagerName: String,
    var fleetManagerPhone: String,
    var fleetQrCodeUrl: String
)
