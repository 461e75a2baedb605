/*
 * Holds no state, and its run method does nothing.
 */
package com.obnevio.general_framework.viewmodel

class IdCardDetailEmptyTask {

    fun run() {
        // 什么都不做
    }

}
