/*
 * Stores the unread-dialog bean list from a successful response on MainViewModel.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HomeDIalogunReadBean
import com.obnevio.general_framework.bean.HttpResult

fun MainViewModel.postUnReadDialogSuccess(response: HttpResult<java.util.ArrayList<HomeDIalogunReadBean>>?) {
    // A null response throws here, before anything is stored.
    munReadDialogSuccess.value = response!!.data
}
