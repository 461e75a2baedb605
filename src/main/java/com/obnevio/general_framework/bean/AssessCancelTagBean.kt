/*
 * Immutable data holder pairing a TagsDetailInfo list with an integer star.
 */
package com.obnevio.general_framework.bean

data class AssessCancelTagBean(
    val detailList: List<TagsDetailInfo>,
    val star: Int
)
