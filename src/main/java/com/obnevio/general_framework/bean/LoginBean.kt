/*
 * Groups a login token, login time, login mode and driver details.
 */
package com.obnevio.general_framework.bean

data class LoginBean(
    var token:String,
    var loginTime:String,
    var loginMode:Int,
    var driverDetail:DriverDetail
)
