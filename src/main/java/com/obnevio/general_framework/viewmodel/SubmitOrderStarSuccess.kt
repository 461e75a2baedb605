/*
 * Marks order-star submission success by storing the fixed text "success", carrying no response
 * data.
 */
package com.obnevio.general_framework.viewmodel

fun MainViewModel.postSubmitOrderStarSuccess() {
    mSubmitOrderStarSuccess.value = "success"
}
