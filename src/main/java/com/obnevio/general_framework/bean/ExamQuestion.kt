package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * @description: 考试
 */
data class ExamQuestion(
    val answer: String,
    val driverAnswer: String,//	答案
    val curriculumDetailId: Int,//	课程明细ID
    val examId: Int,//	考试ID
    val questionId: Int,//	题目ID
    val isFinishExam: Int,//	是否是最后一题（0：不是，1：是）
    val questionName: String,//	题目名称
    val questionType: Int,//	题目类型（单选:1，多选:2，判断:3）
    val score: Int,//	分值
    val result: Boolean?,//	结果（true：回答正确，false：回答错误）
    val driverOptionDtos: MutableList<ExamAnswers>//	答案集合

): Serializable
