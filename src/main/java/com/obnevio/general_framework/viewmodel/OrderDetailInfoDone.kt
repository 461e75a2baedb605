package com.obnevio.general_framework.viewmodel

// Nothing is left to do once the request has finished.
internal suspend fun UserViewModel.completeOrderDetailInfo() {
}
