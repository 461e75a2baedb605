/*
 * Plain holder of two integer fields, one and two.
 */
package com.obnevio.general_framework.ui.fragment.huodong.bean

data class ShowIntStringBean(
        val one:Int,
        val two:Int,
)
