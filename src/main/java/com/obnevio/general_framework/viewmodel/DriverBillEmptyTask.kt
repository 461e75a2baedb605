/*
 * Its run method has an empty body and touches no state.
 */
package com.obnevio.general_framework.viewmodel

internal class DriverBillEmptyTask  {
    fun run() {

    }
}
