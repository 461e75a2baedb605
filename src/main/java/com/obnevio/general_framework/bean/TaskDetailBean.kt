/*
 * Holds one task's details in mutable fields; the PrizeExamBean list and several text fields may
 * be null.
 */
package com.obnevio.general_framework.bean

data class TaskDetailBean(
    var assessmentType: Int,
    var awardScale: String,
    var desc: String?,
    var fleetActName: String?,
    var fleetActStatus: Int,
    var time: String?,
    var detailVos: MutableList<PrizeExamBean>?
)
