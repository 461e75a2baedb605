package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * @description: 答案
 */
data class ExamAnswers(
    val id: Int,
    val optionContent: String,
    val optionName: String,
    val questionId: Int,
    val status: Int,//1:正确答案,0:选错答案
    var isCheck: Boolean = false,
): Serializable
