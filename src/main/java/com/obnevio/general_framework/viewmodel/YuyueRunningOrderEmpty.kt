/*
 * Extension on MainViewModel with an empty body, so calling it changes nothing.
 */
package com.obnevio.general_framework.viewmodel

fun MainViewModel.yuyueRunningOrderEmpty() {
}
