package com.galvolor.base.model

/**
 * What a paged list is doing: a pull-down refresh, a refresh started by code (the header is shown
 * without a pull), loading the next page, or nothing (FINISH).
 */
enum class LoadingType {
    REFRESH, AUTO_REFRESH, LOAD_MORE, FINISH
}
