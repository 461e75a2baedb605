/*
 * Data holder with four nullable, defaulted fields describing a driver's transport certificate.
 */
package com.obnevio.general_framework.net.info

data class SaveVehicleTransCertificateInfo(
    var certificateUrl: String? = null,
    var driverId: Int? = null,
    var transportationCardNumber: String? = null,
    var transportationEndDate: String? = null
)
