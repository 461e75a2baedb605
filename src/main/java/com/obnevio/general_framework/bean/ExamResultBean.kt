package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * @description: 答题后返回的结果
 */
data class ExamResultBean(
    val correctNum: Int,//	正确数量
    val errorNum: Int,//	错误数量
    val examResult: Boolean, //考试结果(true:是，false:不通过)
    val scores: Int, //总分
    val examId: Int, //考试id
    val curriculumId: Int, //课程id
    val answerCards : MutableList<ExamQuestion>
): Serializable
