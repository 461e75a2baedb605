package com.obnevio.general_framework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obnevio.general_framework.ui.fragment.huodong.bean.ListDtos
import com.obnevio.general_framework.ui.fragment.huodong.bean.activationRewardDto
import java.io.Serializable

/**
 * 司机端活动bean
 */
data class DriverActivityBean(
    val currentDealRate: Int,//		当前成交率
    val currentOnlineTime: Int,//		当前在线时长
    val currentOrderCnt: Int,//	当前订单数	int
    val driverPartIn: Int,//	是否参与：0 - 否，1 - 是	int
    val frequency: Int,//	次数限制	int	2
    val getOffAreaName: String,//		下车围栏的区域名	String
    val getOffFenceName: String,//		下车围栏的名称	String
    val getOffType: Int,//		//下车围栏类型：1 - 不限，2 - 指定围栏，3 - 指定区域	int
    val getOnAreaName: String,//		  	String	上车围栏的区域名
    val getOnFenceName: String,//		上车围栏的名称	String
    val getOnType: Int,//		上车围栏类型：1 - 不限，2 - 指定围栏，3 - 指定区域	int
    val id: Int,
    val orderEndTime: MutableList<String>,//		摆卡用:上车时间段，订单截止，如： 17:00
    val orderStartTime: MutableList<String>?,//		摆卡用: 上车时间段，订单开始，如： 13:00
    val taskDesc: String,
    val remarks: String,//		活动描述	String
    val taskName: String,//		活动标题	String
    val powerCost: String,//电费消耗
    val taskRewardInfoDtos: MutableList<TaskRewardInfoDto>?,//		//阶梯活动用:阶梯信息列表	List
    val useType: Int,//	标识活动用于乘客端还是司机端	int	2
    var taskStatus: Int,//0进行中，1 即将开始，2已结束
    var taskType: Int,//摆卡0/阶梯1/挂靠2/抖音租车3"
    var activationTaskType:Int, //    1阶梯二期  2 高峰期 3 调价
    var startTime: String,
    var endTime: String,
    var trafficParty: Int,//车辆流动方
    var partner: String,//挂靠流动方
    val activationLadderListDtos: java.util.ArrayList<ListDtos>,
    val activationRewardDto: java.util.ArrayList<activationRewardDto>,
    val tags: java.util.ArrayList<tags>,
) : MultiItemEntity, Serializable {


    override val itemType: Int get() {

        // A peak-period task (activationTaskType 2) always shows as item type 3, whatever its
        // taskType.
        if (activationTaskType == 2) return 3 //高峰期

        // taskType 0..2 and 5..6 are used directly as the item type; 3, 4 and any other value fall
        // back to 2.
        if (taskType in 0..2 || taskType in 5..6)
            return taskType

        return 2

    }

    //上车时间
    val receivingTimeList: String get() {

        var StringBuilderTimeList = ""

        // A null or empty orderStartTime yields "" rather than throwing; orderEndTime is not used
        // here.
        if (orderStartTime?.isNotEmpty() == true) {

            val stringBuilder = StringBuilder()
            for (time in orderStartTime) stringBuilder.append(time).append("、")

            // Every entry gets a trailing "、", so the last character is always that separator;
            // dropping it turns ["13:00","17:00"] into "13:00、17:00". The non-empty check above
            // keeps this from running on an empty builder.
            stringBuilder.deleteCharAt(stringBuilder.length - 1)

            StringBuilderTimeList = stringBuilder.toString()
        }

        return StringBuilderTimeList
    }

}
