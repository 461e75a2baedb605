package com.obnevio.general_framework.bean

/**
 * description :司机列表的适配器点击Bean类
 */
data class AdapterOrderBean(
    val order: String,
    val position: Int
)
