/*
 * Holds one course record: content, status codes, exam link and audit fields.
 */
package com.obnevio.general_framework.bean

/**
 * Only examId has a default (0); all other fields are required and non-null.
 */
data class StudyBean(
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val curriculumContent: String,
    val curriculumId: Int,
    val curriculumStatus: Int,
    val curriculumTitle: String,
    val examId: Int=0,
    val id: Int,
    val isThereAnExam: Int,
    val learnStatus: Int,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String,
    val nextType: Int
)
