/*
 * Maps integer result codes to named cases, with a lookup that falls back to UNKNOWN so callers
 * never receive null.
 */
package com.nordenex.hitchride.model.et

import com.nordenex.hitchride.R

enum class HttpCode(val code: Int, titleRes: Int) {
    CODE_SUCCESS(200,R.string.success),
    /**
     * A second success case under code 0, so both 200 and 0 map to a success entry.
     */
    CODE_SUCCESS_PK(0,R.string.success),
    CODE_NOT_LOGIN(99999,R.string.not_login),
    ORDER_CANCELED(30001, R.string.order_canceled),//已被乘客取消
    ORDER_RECEIVED_OTHER(30002, R.string.order_received_other),//已被其他车主接走
    ORDER_FAR(30003, R.string.far_from_the_starting_point),//距离起点较远，请抵达起点附近再出发
    ORDER_FAR_END(30004, R.string.far_from_the_end_point),//距离终点较远，暂不能完成行程
    PAS_NOT_GETON(30005, R.string.passengers_not_in_car),//乘客未上车，暂不能结束行程
    ORDER_NOT_PAY(30006, R.string.passengers_not_pay),//乘客仍未支付，无法操作结束指令
    UNKNOWN(-7722, R.string.unknown),//未知
    ;

    companion object {
        /**
         * Scans values() linearly; for example 30003 gives ORDER_FAR, and an unlisted 404 gives
         * UNKNOWN.
         */
        fun getHttpCodeWithCode(code: Int) =
            values().find { it.code == code } ?: UNKNOWN
    }

}
