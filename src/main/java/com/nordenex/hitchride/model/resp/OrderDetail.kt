/*
 * Extends the order model with detail-screen decisions keyed on orderStatus: which title, bottom
 * action, pay state and contact panel to show. It also builds styled start and end titles that add
 * the distance and a navigation icon. The title builders put a placeholder token into the text,
 * turn it into an ImageSpan, then size the name and distance with VerticalCenterSpan, and fall
 * back to the plain point name on any exception. getStartTitle depends on isNeedShowDistancePrice
 * and getEndTitle on isNeedEndNavigation, so changing those status sets changes which titles get
 * icons.
 */
package com.nordenex.hitchride.model.resp

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.OrderCancelType
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.widget.VerticalCenterSpan
import com.galvolor.base.extension.keywordClickable
import com.galvolor.base.extension.resFormat
import com.galvolor.base.util.DisplayUtil

class OrderDetail : OrderInfo() {

    var cancelTime: String? = null
        private set

    /**
     * Relative date text for cancelTime, followed by the title of the cancel type matched from
     * cancelType.
     */
    val cancelTimeFormat get() = "${getTodayTomorrowDate(cancelTime)} ${OrderCancelType.getCancelType(cancelType)?.title}"

    fun getStartTitle(context: Context): CharSequence? {
        try {
            // In any status that does not show distance, the title is only the point name.
            if (!isNeedShowDistancePrice()) {
                return startPointName
            }
            // While the order is still being offered, the distance is greyed through
            // keywordClickable and no navigation icon is added.
            if (OrderStatus.ORDER_SENDING == orderStatus) {
                val content = "$startPointName $distanceFormat"
                val spannable = SpannableString(content)
                spannable.keywordClickable(distanceFormat, color = 0xff999999.toInt())
                return spannable
            }
            // The token marks where the icon goes, e.g. name "A" and distance "5km" give "A 5km
            // #IMAGE#". The ImageSpan runs from the token to the end, so the token text is drawn
            // as the 20dp icon.
            val content = "$startPointName $distanceFormat $IMAGE_SPACE"
            val spannable = SpannableString(content)
            val drawable = context.resources.getDrawable(R.mipmap.icon_detail_navigation)
            val size = DisplayUtil.dp2px(20f)
            drawable.setBounds(0, 0, size, size)
            spannable.setSpan(ImageSpan(drawable), content.indexOf(IMAGE_SPACE), content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The name begins the content, so this index is 0; a null name becomes empty and its
            // span covers nothing.
            val startIndex = content.indexOf(startPointName ?: "")
            spannable.setSpan(
                VerticalCenterSpan(DisplayUtil.sp2px(14f), 0xff333333.toInt()),
                startIndex, startIndex + (startPointName ?: "").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // indexOf takes the first match, so a name that contains the distance text would put
            // this span inside the name.
            val index = content.indexOf(distanceFormat)
            spannable.setSpan(
                VerticalCenterSpan(DisplayUtil.sp2px(12f), 0xff999999.toInt()),
                index, index + distanceFormat.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannable
        } catch (e: Throwable) {
            e.printStackTrace()
            return startPointName
        }
    }

    /**
     * Same icon splicing as getStartTitle but without a distance, and only in the statuses where
     * end navigation applies.
     */
    fun getEndTitle(context: Context): CharSequence? {
        if (isNeedEndNavigation()) {
            try {
                val content = "$endPointName $IMAGE_SPACE"
                val spannable = SpannableString(content)
                val drawable = context.resources.getDrawable(R.mipmap.icon_detail_navigation)
                val size = DisplayUtil.dp2px(20f)
                drawable.setBounds(0, 0, size, size)
                spannable.setSpan(ImageSpan(drawable), content.indexOf(IMAGE_SPACE), content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val startIndex = content.indexOf(endPointName ?: "")
                spannable.setSpan(
                    VerticalCenterSpan(DisplayUtil.sp2px(14f), 0xff333333.toInt()),
                    startIndex, startIndex + (endPointName ?: "").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                return spannable
            } catch (e: Throwable) {
                e.printStackTrace()
                return endPointName
            }
        } else {
            return endPointName
        }
    }

    /**
     * True only for the two statuses before arrival at the start point; the title builders shown
     * here do not call it.
     */
    fun isNeedStartNavigation(): Boolean {
        return when(orderStatus) {
            OrderStatus.ORDER_RECEIVED -> true
            OrderStatus.DEPART_PICK_UP_PASSENGER -> true
            else -> false
        }
    }

    /**
     * True from arrival at the start through the trip to the end, and gates the icon in
     * getEndTitle.
     */
    fun isNeedEndNavigation(): Boolean {
        return when(orderStatus) {
            OrderStatus.ARRIVED_START -> true
            OrderStatus.PASSENGERS_ON_THEIR_WAY -> true
            else -> false
        }
    }

    /**
     * For a received order, the relative pickup time is formatted into a string resource and
     * highlighted. Other active statuses map to fixed strings, and any other status yields null.
     */
    fun getTitle(context: Context): CharSequence? {
        when(orderStatus) {
            OrderStatus.ORDER_RECEIVED -> {
                val time = getTodayTomorrowDate(arrivalDeparturePointTime) ?: ""
                val text = resFormat(R.string.tour_received_please_arrive_in_advance_format, context, time)
                val spannable = SpannableString(text)
                spannable.keywordClickable(time)
                return spannable
            }
            OrderStatus.DEPART_PICK_UP_PASSENGER -> return context.getString(R.string.picking_up_passenger)
            OrderStatus.ARRIVED_START -> return context.getString(R.string.waiting_passenger)
            OrderStatus.PASSENGERS_ON_THEIR_WAY -> return context.getString(R.string.sending_passengers)
            OrderStatus.ARRIVED_END, OrderStatus.ARRIVED_END_OTHER -> return context.getString(R.string.arrived_end)
            else -> return null
        }
    }


    /**
     * Label of the action for the current status, e.g. ORDER_RECEIVED gives
     * R.string.depart_pick_up_passenger; null means there is no action.
     */
    fun getBottomFunctionTitle(context: Context): String? {
        when(orderStatus) {
            OrderStatus.ORDER_RECEIVED -> return context.getString(R.string.depart_pick_up_passenger)
            OrderStatus.DEPART_PICK_UP_PASSENGER -> return context.getString(R.string.arrived_start)
            OrderStatus.ARRIVED_START -> return context.getString(R.string.start_order)
            OrderStatus.PASSENGERS_ON_THEIR_WAY -> return context.getString(R.string.arrived_end)
            OrderStatus.ORDER_SENDING -> return context.getString(R.string.confirm_peer)
            else -> return null
        }
    }

    /**
     * Hidden after arrival at the end, while the order is being offered, and after cancellation;
     * every other status, unknown ones included, shows it.
     */
    fun isNeedShowPayStatus(): Boolean {
        when(orderStatus) {
            OrderStatus.ARRIVED_END, OrderStatus.ARRIVED_END_OTHER -> return false
            OrderStatus.ORDER_SENDING,
            OrderStatus.ORDER_CANCEL -> return false
            else -> return true
        }
    }

    /**
     * The unpaid tip appears only where the pay state is shown at all.
     */
    fun isNeedShowNotPayTip(): Boolean {
        return !isPayed() && isNeedShowPayStatus()
    }

    fun isNeedShowTitleFunction(): Boolean {
        return OrderStatus.ORDER_SENDING != orderStatus
    }

    /**
     * Decides whether getStartTitle adds the distance and, outside ORDER_SENDING, the icon.
     */
    fun isNeedShowDistancePrice(): Boolean {
        when(orderStatus) {
            OrderStatus.ORDER_RECEIVED -> return true
            OrderStatus.DEPART_PICK_UP_PASSENGER -> return true
            OrderStatus.ORDER_SENDING -> return true
            else -> return false
        }
    }

    /**
     * Available up to and including waiting at the start, and while the order is being offered,
     * but not once the passenger is on the way.
     */
    fun isNeedShowContactCancel(): Boolean {
        when(orderStatus) {
            OrderStatus.ORDER_RECEIVED -> return true
            OrderStatus.DEPART_PICK_UP_PASSENGER -> return true
            OrderStatus.ARRIVED_START -> return true
            OrderStatus.ORDER_SENDING -> return true
            else -> return false
        }
    }

    /**
     * Unlike isNeedShowPayStatus, ORDER_SENDING keeps the bottom bar, and its label is then the
     * confirm string.
     */
    fun isNeedShowBottomFunction(): Boolean {
        when(orderStatus) {
            OrderStatus.ARRIVED_END, OrderStatus.ARRIVED_END_OTHER -> return false
            OrderStatus.ORDER_CANCEL -> return false
            else -> return true
        }
    }



    companion object {
        /**
         * Placeholder drawn as the navigation icon; since indexOf takes the first match, a point
         * name containing it would move the icon.
         */
        private const val IMAGE_SPACE = "#IMAGE#"
    }
}
