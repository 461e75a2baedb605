/*
 * Pairs learned and total counts with a nullable list of catalog entries.
 */
package com.obnevio.general_framework.bean

data class CourseDetailBean(
    val coursesLearned: Int,
    val totalQuantity: Int,
    val driverCurriculumDetailVos: List<CourseCatalog>?
)
