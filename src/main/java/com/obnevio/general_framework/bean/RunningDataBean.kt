/*
 * One page of RunningData rows, with paging counts and a result string.
 */
package com.obnevio.general_framework.bean

data class RunningDataBean(
    var currentPage: Int,
    var pageCount: Int,
    var result: String,
    var total: Int,//总数
    var datas: MutableList<RunningData>
)
