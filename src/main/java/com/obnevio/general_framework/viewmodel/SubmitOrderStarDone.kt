package com.obnevio.general_framework.viewmodel

// Nothing to do once the rating submission has finished.
private fun UserViewModel.submitOrderStarDone() {
}
