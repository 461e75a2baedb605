/*
 * Callback the tip dialog invokes when its confirm button is pressed.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto

interface onConfirmListener {
    fun onConfirm()
}
