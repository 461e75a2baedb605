/*
 * Combines captain contact details, the member's own data and yesterday's flow entries.
 */
package com.obnevio.general_framework.bean

data class MemberFleetBean(
    var captainName: String,
    var captainPhone: String,
    var selfData: MemberInfo,
    var yesterdayFlowList: MutableList<MemberFlow>,
)
