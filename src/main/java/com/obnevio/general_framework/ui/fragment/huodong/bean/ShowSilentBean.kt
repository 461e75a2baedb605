/*
 * An activity with remarks, overall start and end times, and its ListDtos tiers.
 */
package com.obnevio.general_framework.ui.fragment.huodong.bean

import java.io.Serializable

data class ShowSilentBean (
    val remarks: String,
    val activationLadderListDtos: List<ListDtos>,
    val startTime : String,
    val endTime : String
) : Serializable
