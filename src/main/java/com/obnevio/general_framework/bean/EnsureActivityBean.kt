package com.obnevio.general_framework.bean

/**
 *
 * @Description:     兜底奖励活动
 */

data class EnsureActivityBean(
        val driverTaskInfoVo: DriverTaskIndo,
        val ensureTaskRewardInfoDto: EnsureTaskrewardInfo,
        val endDate: String,
        val orderType: Int,
        val startDate: String,
        val taskDesc: String,
        val taskName: String,
        val taskStatus: Int,
        val timeFrame: String
)
