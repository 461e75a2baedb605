package com.obnevio.general_framework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * description :营收的data Bean类
 */
data class ActivitiesBean(
    val amount: String,    //金额
    val costDesc: String,   //金额说明
    val date: String,  //时间
    val fromAddress: String,     // 始发地
    val toAddress: String,
    val type: Int //1 充值  2 提现 3  订单收益 4订单退款 5活动收益 6 发放补贴 7 补贴取消
) : Serializable, MultiItemEntity {
    /**
     * Item type for the multi-type adapter; valid types 1 to 7 map straight to their own layout.
     */
    override val itemType: Int get() {
        // Any type outside 1..7, including 0 and negatives, falls back to item type 1, so the
        // adapter always gets a layout it knows.
        return if (type > 7 || type <= 0)
            1
        else {
            type
        }
    }
}
