package com.obnevio.general_framework.base

/**
 * The two states of the course exam page: rules shown, or questions being answered.
 */
enum class PageStatus {
    PAGE_NORMAL,
    PAGE_EXAM
}
