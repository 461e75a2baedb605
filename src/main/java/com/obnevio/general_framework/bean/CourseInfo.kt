/*
 * Describes a single course with its name, introduction, type, start and end times, progress
 * counts and several integer flag fields.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Serializable, so an instance can pass through Java object serialization.
 */
data class CourseInfo(
    val coursesLearned: Int,
    val curriculumIntroduction: String,
    val curriculumName: String,
    val curriculumType: Int,
    val endTime: String,
    val id: Int,
    val isCurriculumStatus: Int,
    val isFinish: Int,
    val isLongEffectiveness: Int,
    val isMustLean: Int,
    val isThereAnExam: Int,
    val startTime: String,
    val totalQuantity: Int
): Serializable
