package com.obnevio.general_framework.ui.fragment.main

/**
 * One data-stream message: its type tag (for example "DPLocation_BC_DL_S") and the passenger
 * position it carries, sent as JSON.
 */
data class DPLocation(
    val type: String,
    val data: PassengerLocation
)
