/*
 * Pairs a driver's name with a flow value kept as text.
 */
package com.obnevio.general_framework.bean

data class MemberFlow(var driverName:String,var flow:String) {
}
