package com.obnevio.general_framework.viewmodel

// Nothing to do once the withdrawal request has finished.
private fun UserViewModel.setWithdrawDone() {
}
