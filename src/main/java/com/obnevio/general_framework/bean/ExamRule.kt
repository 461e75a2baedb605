/*
 * Immutable exam settings for one course: pass score, question count and total score.
 */
package com.obnevio.general_framework.bean

data class ExamRule(
    val curriculumId: Int,
    val id: Int,
    val qualifiedScore: Int,
    val subjectNum: Int,
    val totalScore: Int
)
