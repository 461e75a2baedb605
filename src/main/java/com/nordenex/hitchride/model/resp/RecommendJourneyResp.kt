/*
 * Holds one recommended-journey list item and builds its display text from the raw fields. Every
 * derived value except the start title is recomputed on each read.
 */
package com.nordenex.hitchride.model.resp

import android.text.SpannableString
import com.nordenex.hitchride.model.TodayTomorrowDate
import com.nordenex.hitchride.model.et.OrderType
import com.galvolor.base.extension.keywordClickable

/**
 *
 *@description 推荐行程列表项
 **/
class RecommendJourneyResp(
    val distance: String?,
    val earliestTime: String?,
    val endPointName: String?,
    val createTime: String?,
    val latestTime: String?,
    val orderId: String?,
    val personNum: Int,
    val price: String?,
    val rideCategory: Int,
    val startPointName: String?
) : TodayTomorrowDate(){

    /**
     * Resolved from rideCategory through the OrderType lookup on every access.
     */
    val orderType get() = OrderType.getOrderTypeWithType(rideCategory)

    /**
     * Appends the unit to the raw text, so a null distance reads "nullkm".
     */
    val distanceFormat get() = "${distance}km"

    val dateTitle get() = getDateTitle(earliestTime, latestTime)

    val personNumFormat get() = "${personNum}人"

    var startTitleDistanceSpannable: SpannableString? = null
    /**
     * The text is built on first read and cached in startTitleDistanceSpannable. Both inputs are
     * vals, so the cache stays current, and setting the field to null forces a rebuild. For
     * example, "A" with "3.2" gives "A 3.2km", with "3.2km" styled.
     */
    val startDistanceTitle: CharSequence get() =
        startTitleDistanceSpannable ?: SpannableString("$startPointName $distanceFormat").apply {
            startTitleDistanceSpannable = this
            // 距离部分以灰色显示
            keywordClickable(distanceFormat, 0xFF999999.toInt())
        }

}
