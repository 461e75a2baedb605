/*
 * Lists reasons for cancelling an order, pairing each with an integer type code, numbered 1 to 6
 * in declaration order, and a string resource for its label.
 */
package com.nordenex.hitchride.model.et

import com.nordenex.hitchride.R

enum class CancelOrderReason(val type: Int, val titleRes: Int) {
    JOURNEY_CHANGED_TEMPORARILY(1, R.string.journey_changed_temporarily),
    PASSENGER_CANNOT_CONTACT(2, R.string.passenger_cannot_contact),
    NEGOTIATION_TIME_FAILED(3, R.string.negotiation_time_failed),
    NEGOTIATION_HIGH_WAY_FAILED(4, R.string.negotiation_high_way_failed),
    PASSENGERS_NOT_ON_TIME(5, R.string.passengers_not_on_time),
    OTHER_REASON(6, R.string.other_reason),
}
