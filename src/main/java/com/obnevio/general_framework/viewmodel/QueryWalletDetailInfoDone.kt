package com.obnevio.general_framework.viewmodel

// Nothing to do once the query has finished.
private fun UserViewModel.queryWalletDetailInfoDone() {
}
