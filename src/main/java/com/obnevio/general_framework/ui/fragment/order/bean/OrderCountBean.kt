/*
 * Holds a count paired with an isOpen flag, with no behaviour.
 */
package com.obnevio.general_framework.ui.fragment.order.bean

data class OrderCountBean(
    val count: Int,
    val isOpen: Boolean
)
