/*
 * Holds one driver's profile as mutable, non-null fields: phone numbers, names, organisation, city
 * and vehicle ids, integer status codes and app keys.
 */
package com.obnevio.general_framework.bean

/**
 * Generated equality and copy() compare every field, not just id.
 */
data class DriverDetail(
    var driverPhone: String,
    var driverName: String,
    var tenantOrgId: Int,
    var tenantSubOrgId: Int,
    var channelOrgId: Int,
    var id: Int,
    var registerType: Int,
    var cityId: Int,
    var appId: String,
    var hxzAppId: String,
    var vehicleId: Int,
    var joinType: Int,
    var driverStatus: Int,
    var reviewStatus: Int,
    var loginType: Int,
    var registerDate: String,
    var driverAppKey: String,
    var contactName: String,
    var contactPhone: String,
    var mobilePhone: String
)
