/*
 * Wraps a single integer status value and nothing else.
 */
package com.obnevio.general_framework.ui.fragment.order.bean

data class YuyueOrderStatusBean(
    val status: Int
)
