/*
 * Marks arrive-to-address success by storing the fixed text "success" in the view model.
 */
package com.obnevio.general_framework.viewmodel

fun setArriveToAddressSuccess(viewModel: MainViewModel) {
    viewModel.mArriveToAddressSuccess.value = "success"
}
