/*
 * Records a successful order-star submission by storing the literal "success" marker.
 */
package com.obnevio.general_framework.viewmodel

private fun UserViewModel.markSubmitOrderStarSuccess() {
    mSubmitOrderStarSuccess.value = "success"
}
