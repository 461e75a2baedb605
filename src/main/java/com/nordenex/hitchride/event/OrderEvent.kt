/*
 * Gives named post and observe pairs for seven order-related LiveEventBus channels: running
 * orders, order detail, sort selection, start or end location, start and end pair, filter, and
 * status. Each channel has its own private string key. Its post method calls the matching get
 * method, so senders and observers always meet on the same key. Two channels that shared a key
 * string would merge into one bus with mixed payload types. @JvmStatic lets Java call these as
 * OrderEvent.postX() without going through Companion.
 */
package com.nordenex.hitchride.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.nordenex.hitchride.model.RecommendFilter
import com.nordenex.hitchride.model.StartEndPoint
import com.nordenex.hitchride.model.et.OrderSelection
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.model.resp.BaseResponse
import com.nordenex.hitchride.model.resp.OrderDetail
import com.nordenex.hitchride.model.resp.RunningOrder

class OrderEvent {
    companion object {
        private const val EVENT_RUNNING_ORDERS_CHANGED: String =
            "EVENT_RUNNING_ORDERS_CHANGED"

        /**
         * Accepts a nullable RunningOrder even though the observable is typed non-null, so
         * observers of this channel may receive null.
         */
        @JvmStatic
        fun postRunningOrdersChangedEvent(orderTotal: RunningOrder?) {
            getRunningOrdersChangedEvent().post(orderTotal)
        }

        @JvmStatic
        fun getRunningOrdersChangedEvent(): Observable<RunningOrder> {
            return LiveEventBus.get(EVENT_RUNNING_ORDERS_CHANGED)
        }

        private const val EVENT_ORDER_DETAIL_CHANGED: String =
            "EVENT_ORDER_DETAIL_CHANGED"

        /**
         * Posts the whole response wrapper rather than only the OrderDetail. Observers unwrap it,
         * and they may get null, because this parameter is nullable.
         */
        @JvmStatic
        fun postOrderDetailChangedEvent(detail: BaseResponse<OrderDetail>?) {
            getOrderDetailChangedEvent().post(detail)
        }

        @JvmStatic
        fun getOrderDetailChangedEvent(): Observable<BaseResponse<OrderDetail>> {
            return LiveEventBus.get(EVENT_ORDER_DETAIL_CHANGED)
        }

        private const val EVENT_ORDER_SORT_CHANGED: String =
            "EVENT_ORDER_SORT_CHANGED"

        /**
         * OrderSelection is required here. Unlike the nullable posts, callers can't send an empty
         * sort change.
         */
        @JvmStatic
        fun postOrderSortChangedEvent(orderSelection: OrderSelection) {
            getOrderSortChangedEvent().post(orderSelection)
        }

        @JvmStatic
        fun getOrderSortChangedEvent(): Observable<OrderSelection> {
            return LiveEventBus.get(EVENT_ORDER_SORT_CHANGED)
        }

        private const val EVENT_START_END_LOCATION_CHANGED: String =
            "EVENT_START_END_LOCATION_CHANGED"

        /**
         * The isStart flag inside the event tells observers which of the two points moved. A
         * single channel carries both cases.
         */
        @JvmStatic
        fun postStartOrEndLocationChangedEvent(event: LocationPointChangedEvent) {
            getStartOrEndLocationChangedEvent().post(event)
        }

        @JvmStatic
        fun getStartOrEndLocationChangedEvent(): Observable<LocationPointChangedEvent> {
            return LiveEventBus.get(EVENT_START_END_LOCATION_CHANGED)
        }

        private const val EVENT_START_END_CHANGED: String =
            "EVENT_START_END_CHANGED"

        /**
         * This channel is separate from the start-or-end channel above. It carries the
         * StartEndPoint value, and that value may be null.
         */
        @JvmStatic
        fun postStartEndChangedEvent(event: StartEndPoint?) {
            getStartEndChangedEvent().post(event)
        }

        @JvmStatic
        fun getStartEndChangedEvent(): Observable<StartEndPoint> {
            return LiveEventBus.get(EVENT_START_END_CHANGED)
        }

        private const val EVENT_ORDER_FILTER_CHANGED: String =
            "EVENT_ORDER_FILTER_CHANGED"

        /**
         * A null filter can be posted, so observers must handle a missing RecommendFilter.
         */
        @JvmStatic
        fun postOrderFilterChangedEvent(event: RecommendFilter?) {
            getOrderFilterChangedEvent().post(event)
        }

        @JvmStatic
        fun getOrderFilterChangedEvent(): Observable<RecommendFilter> {
            return LiveEventBus.get(EVENT_ORDER_FILTER_CHANGED)
        }

        private const val EVENT_ORDER_STATUS_CHANGED: String =
            "EVENT_ORDER_STATUS_CHANGED"

        /**
         * OrderStatus is non-null, so every status event carries a value.
         */
        @JvmStatic
        fun postOrderStatusChangedEvent(event: OrderStatus) {
            getOrderStatusChangedEvent().post(event)
        }

        @JvmStatic
        fun getOrderStatusChangedEvent(): Observable<OrderStatus> {
            return LiveEventBus.get(EVENT_ORDER_STATUS_CHANGED)
        }
    }
}
