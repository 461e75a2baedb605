package com.obnevio.general_framework.viewmodel

/**
 * 功能：获取城市列表-Finished方法
 */
internal fun finishCityList() {
}
