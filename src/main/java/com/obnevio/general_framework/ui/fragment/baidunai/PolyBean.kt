package com.obnevio.general_framework.ui.fragment.baidunai

//路况信息
data class PolyBean(
    val level: Int,
    val polyline_idx: IntArray
)
