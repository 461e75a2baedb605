package com.obnevio.general_framework.bean

/**
 * @description：全部课程bean
 */
data class CourseBean(
    val currentPage: Int,
    val pageCount: Int,
    val total: Int,
    val allCourses: List<CourseInfo>

)
