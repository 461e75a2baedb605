/*
 * Records a successful withdrawal by storing the literal "success" marker in mWithdrawSuccess.
 */
package com.obnevio.general_framework.viewmodel

private fun UserViewModel.markWithdrawSuccess() {
    mWithdrawSuccess.value = "success"
}
