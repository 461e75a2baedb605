package com.obnevio.general_framework.viewmodel

/**
 * 功能：获取车辆颜色列表-Finished方法
 */
internal fun finishCarColors() {
}
