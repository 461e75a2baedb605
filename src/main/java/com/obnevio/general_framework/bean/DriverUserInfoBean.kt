/*
 * Holds a driver's profile, vehicle, income, review and fleet details as one immutable value that
 * can move through Java serialization.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; all are nullable
 * except joinFleet, which falls back to false. A non-null invAct must itself be Serializable, or
 * writing this object fails.
 */
data class DriverUserInfoBean(
    val color: String? = null,
    val driverPhone: String? = null,
    val emergentPhone: String? = null,
    val idCard: String? = null,
    val monthIncome: Int? = null,
    val orderNum: Int? = null,
    val reviewStatus: Int? = null,
    val vehicleReviewStatus: Int? = null,
    val servicePhone: String? = null,
    val todayIncome: Int? = null,
    val vehicleBrand: String? = null,
    val vehicleModelImg: String? = null,
    val vehicleNo: String? = null,
    val walletAmount: Int? = null,
    val vaccinationStatus: Int? = null,
    val vaccinationType: Int? = null,
    val fleetRole: Int? = null,
    val newFleetRole: Int? = null,
    val newFleetId: Int? = null,
    val isInoculate: Int? = null,
    val joinFleet: Boolean = false,
    val invAct: InvAct? = null,
    val wisdomToothCustomerServiceLink: String? = null,
    val antiepidemicStatus: Boolean? = null,
    val classroomFlag: Boolean? = null,
    val classroomHost: String? = null,
    val logOutFlag: Boolean? = null
) : Serializable {

}
