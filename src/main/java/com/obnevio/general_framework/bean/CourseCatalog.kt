/*
 * Holds one curriculum catalog entry, with creator and updater audit fields and integer status
 * fields; every property is read-only.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Serializable, so whole instances can pass through Java object serialization.
 */
data class CourseCatalog(
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val curriculumContent: String,
    val curriculumId: Int,
    val curriculumStatus: Int,
    val curriculumTitle: String,
    val examId: Int,
    val id: Int,
    val isThereAnExam: Int,
    val learnStatus: Int,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String
) : Serializable
