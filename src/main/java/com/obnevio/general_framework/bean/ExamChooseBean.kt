package com.obnevio.general_framework.bean

/**
 * @description: 答题bean
 */
class ExamChooseBean {
    // 课程id
    var curriculumId = 0

    // 考试id
    var examId = 0

    // 答题
    var driverAnswers: MutableList<ChooseAnswer> = ArrayList()
}
