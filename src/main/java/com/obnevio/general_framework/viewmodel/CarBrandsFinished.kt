package com.obnevio.general_framework.viewmodel

/**
 * 功能：获取车辆品牌列表-Finished方法
 */
internal fun finishCarBrands() {
}
