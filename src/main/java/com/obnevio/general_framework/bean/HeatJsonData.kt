/*
 * Holds an errno and errmsg status pair with a HeatData payload, all mutable.
 */
package com.obnevio.general_framework.bean

data class HeatJsonData(
    var errno: Int,
	var errmsg: String,
	var data: HeatData
)
