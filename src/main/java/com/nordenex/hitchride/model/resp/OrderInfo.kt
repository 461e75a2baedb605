/*
 * List-level order model built on SimpleOrder. Its server fields have no public setters, and
 * helpers turn them into display text: distance, seat count, pay state, phone suffix and a date
 * title. The start title with a grey distance is built lazily on first request and cached in
 * startTitleDistanceSpannable.
 */
package com.nordenex.hitchride.model.resp

import android.text.SpannableString
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.model.et.OrderType
import com.galvolor.base.extension.keywordClickable

open class OrderInfo : SimpleOrder() {

    var orderId: String? = null
        private set
    var rideCategory: Int = 0
        private set
    var cancelType: Int = 0
        private set
    var distance: String? = null
        private set
    var earliestTime: String? = null
        private set
    var latestTime: String? = null
        private set
    var settleStatus: Int = 0
        private set
    var startLat: String? = null
        private set
    var startLon: String? = null
        private set
    var endLat: String? = null
        private set
    var endLon: String? = null
        private set
    var price: String? = null
        private set
    var phoneSuffix: String? = null
        private set
    var phone: String? = null
        private set
    var personNum: Int = 0
        private set
    var payStatus: Int = 0
        private set

    var remark: String? = null
        private set


    /**
     * Public cache. Setting it to null makes getStartDistanceTitle rebuild it; otherwise later
     * changes to the name or distance do not show.
     */
    var startTitleDistanceSpannable: SpannableString? = null

    fun getStartDistanceTitle(): CharSequence? {
        if (startTitleDistanceSpannable == null) {
            val content = "$startPointName $distanceFormat"
            this.startTitleDistanceSpannable = SpannableString(content)
            this.startTitleDistanceSpannable?.keywordClickable(
                distanceFormat, color = 0xff999999.toInt()
            )
        }
        return startTitleDistanceSpannable
    }

    /**
     * Only the value 1 counts as settled; payStatus follows the same rule in isPayed and
     * getPayStatusTitle.
     */
    fun isSettleStatus() = 1 == settleStatus

    fun getPersonNumFormat() = "${personNum}人"

    fun getOrderType(): OrderType? {
        return OrderType.getOrderTypeWithType(rideCategory)
    }

    fun getPayStatusTitle(): String = if (1 == payStatus) "已支付" else "未支付"

    /**
     * E.g. distance "3.2" gives "3.2km"; the title builders search for this exact text with
     * indexOf.
     */
    val distanceFormat get() = "${distance}km"

    fun isPayed() = 1 == payStatus

    /**
     * Orders still being offered show the earliest-to-latest window; all others show the relative
     * time at the pickup point.
     */
    fun getDateTitle(): String? {
        if (orderStatus == OrderStatus.ORDER_SENDING) {
            return getDateTitle(earliestTime, latestTime)
        }
        return getTodayTomorrowDate(arrivalDeparturePointTime)
    }

    fun getPhoneSuffixFormat() = "尾号${phoneSuffix}"


}
