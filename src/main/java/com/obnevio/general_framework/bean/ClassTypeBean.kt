package com.obnevio.general_framework.bean

/**
 * @description：课程分类显示
 */
data class ClassTypeBean(val curriculumTypeName: String,
                         val curriculumtypeId: Int)
