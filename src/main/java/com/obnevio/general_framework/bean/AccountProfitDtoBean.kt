/*
 * Pairs a title with a replaceable list of activity entries.
 */
package com.obnevio.general_framework.bean

data class AccountProfitDtoBean(
    var activities: List<ActivitiesBean>,
    val  title: String
)
