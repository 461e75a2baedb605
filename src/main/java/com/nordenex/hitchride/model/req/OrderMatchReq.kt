/*
 * Builds the query for fetching matching orders from route endpoints, a sort choice, filter values
 * and the last order already received. createReq is the factory: it turns the filter's start day
 * into a midnight date string and copies the last* fields from the previous order. Passing null
 * for lastOrder leaves every last* field null.
 */
package com.nordenex.hitchride.model.req

import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.RecommendFilter
import com.nordenex.hitchride.model.StartEndPoint
import com.nordenex.hitchride.model.et.OrderSelection
import com.nordenex.hitchride.model.et.StartDateType
import com.nordenex.hitchride.model.resp.RecommendJourneyResp
import com.galvolor.base.extension.formatDate
import com.galvolor.base.extension.formatDateToString
import java.util.Calendar

class OrderMatchReq(
    val startPoint: LocationPoint?,
    val endPoint: LocationPoint?,
    val lastCreateTime: String?,
    val lastEarliestTime: String?,
    val lastNearDistance: String?,
    val lastOrderId: String?,
    val lastPrice: String?,
    val myPoint: LocationPoint?,
    val orderBy: Int?,
    val radius: Int?,
    val rideCategory: Int?,
    val startDate: String?,
    val loadOrderIds: MutableList<String>,
) {

    companion object {

        /**
         * loadOrderIds goes into the request as the same list reference, not a copy.
         */
        fun createReq(
            orderSelection: OrderSelection?,
            startEndPoint: StartEndPoint?,
            recommendFilter: RecommendFilter?,
            lastOrder: RecommendJourneyResp?,
            loadOrderIds: MutableList<String>,
        ): OrderMatchReq {
            // Truncating to midnight makes each branch below produce a day boundary rather than
            // the current clock time.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // TODAY adds 0 days, TOMORROW 1 and AFTER_TOMORROW 2; a null filter or any other type
            // sends no date. Adding to DAY_OF_YEAR carries into the next month, so TOMORROW on a
            // month's last day gives the next month's first day.
            val startDate = when (recommendFilter?.startDateType) {
                StartDateType.AFTER_TOMORROW -> {
                    calendar.add(Calendar.DAY_OF_YEAR, 2)
                    calendar.time.formatDateToString()
                }

                StartDateType.TOMORROW -> {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    calendar.time.formatDateToString()
                }

                StartDateType.TODAY -> {
                    calendar.time.formatDateToString()
                }

                else -> null
            }
            // lastEarliestTime is parsed with pattern yyyy-MM-dd HH:mm, then reformatted, and
            // stays null if either step yields null. myPoint is read from MMKVConfig when this
            // runs, not passed in.
            return OrderMatchReq(
                startPoint = startEndPoint?.startPoint,
                endPoint = startEndPoint?.endPoint,
                lastCreateTime = lastOrder?.createTime,
                lastEarliestTime = lastOrder?.earliestTime?.formatDate("yyyy-MM-dd HH:mm")
                    ?.formatDateToString(),
                lastNearDistance = lastOrder?.distance,
                lastOrderId = lastOrder?.orderId,
                lastPrice = lastOrder?.price,
                myPoint = MMKVConfig.currLocation,
                orderBy = orderSelection?.orderType,
                radius = recommendFilter?.distanceRadius?.distance,
                rideCategory = recommendFilter?.orderType?.type,
                startDate = startDate,
                loadOrderIds = loadOrderIds
            )
        }
    }
}
