/*
 * Marks order cancellation success by storing the fixed text "success" in the view model.
 */
package com.obnevio.general_framework.viewmodel

fun setCancelOrderSuccess(viewModel: MainViewModel) {
    viewModel.mCancelOrderSuccess.value = "success"
}
