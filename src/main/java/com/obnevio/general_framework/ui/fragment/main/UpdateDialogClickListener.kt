/*
 * Button listener whose onClick does no work and always returns false.
 */
package com.obnevio.general_framework.ui.fragment.main

import listener.OnBtnClickListener

class UpdateDialogClickListener : OnBtnClickListener {
    override fun onClick(): Boolean {
        return false
    }

}
