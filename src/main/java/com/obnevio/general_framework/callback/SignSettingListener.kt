/*
 * Abstract callback whose two handlers each receive an isOpen flag from the caller.
 */
package com.obnevio.general_framework.callback

abstract class SignSettingListener {
    abstract fun onContinueClick(isOpen: Boolean)
    abstract fun onOnePriceClick(isOpen: Boolean)
}
