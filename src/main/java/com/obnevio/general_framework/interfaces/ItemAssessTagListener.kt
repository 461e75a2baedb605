/*
 * Receives a list of integer assess tags through one callback.
 */
package com.obnevio.general_framework.interfaces

interface ItemAssessTagListener {
    fun setAssessTag(mList: List<Int>)
}
