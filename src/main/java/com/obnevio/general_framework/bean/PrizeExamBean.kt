/*
 * Pair of text fields; both are var, so either can change after construction.
 */
package com.obnevio.general_framework.bean

data class PrizeExamBean(
    var assessmentItems: String,
    var requirement: String
)
