/*
 * Extension on MainViewModel whose body is empty, so calls do nothing.
 */
package com.obnevio.general_framework.viewmodel

fun MainViewModel.passengerGetOnNoOp() {

}
