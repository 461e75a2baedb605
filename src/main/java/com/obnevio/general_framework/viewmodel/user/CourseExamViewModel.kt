/*
 * Loads a course exam's rules and questions and submits answers, handing each outcome to observers
 * through a pair of success and error LiveData fields. Each method runs its repository call inside
 * launchGo and passes the result to executeResponse. One branch posts result.data to the success
 * field. The other posts a ResponseThrowable built from the result's error code and message to the
 * error field. Each method also gives launchGo an error handler that posts to that same field, so
 * observers watch one error channel per request.
 */
package com.obnevio.general_framework.viewmodel.user

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.ExamChooseBean
import com.obnevio.general_framework.bean.ExamQuestion
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.bean.ExamRule
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class CourseExamViewModel : BaseViewModel() {
    /**
     * Created on first use and shared by all three requests.
     */
    private val repository by lazy { GeminiRepository() }

    // 考试规则
    val mExamRuleSuccess = MutableLiveData<ExamRule>()
    /**
     * Receives failures from both executeResponse's error branch and the error handler passed to
     * launchGo.
     */
    val mExamRuleError = MutableLiveData<ResponseThrowable>()

    // 获取考试题目
    val mExamsSuccess = MutableLiveData<List<ExamQuestion>>()
    val mExamsError = MutableLiveData<ResponseThrowable>()

    // 提交考试结果
    val mSubmitSuccess = MutableLiveData<ExamResultBean>()
    val mSubmitError = MutableLiveData<ResponseThrowable>()

    /**
     * 获取考试规则
     */
    fun getExamRule(curriculumId: Int) {
        launchGo(
            {
                val result = repository.getExamRule(curriculumId)
                executeResponse(result, {
                    mExamRuleSuccess.value = result.data
                }, {
                    mExamRuleError.value =
                        ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            {
                mExamRuleError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            {
                // The third handler dismisses the dialog through defUI.
                defUI.dismissDialog.call()
            },
            true
        )
    }

    /**
     * 获取课程考试题
     */
    fun getExams(curriculumId: Int, examId: Int) {
        launchGo(
            {
                // curriculumId and examId are passed to the repository unchanged, in that order.
                val result = repository.getExams(curriculumId,examId)
                executeResponse(result, {
                    mExamsSuccess.value = result.data
                }, {
                    mExamsError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            {
                mExamsError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            { defUI.dismissDialog.call() },
            true
        )
    }

    /**
     * 提交课程考试
     */
    fun submitExam(chooseBean: ExamChooseBean) {
        launchGo(
            {
                // The caller's ExamChooseBean is sent as given, with no checks in this method.
                val result = repository.submitExam(chooseBean)
                executeResponse(result, {
                    mSubmitSuccess.value = result.data
                }, {
                    mSubmitError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            { mSubmitError.value = ResponseThrowable(it.errorCode, it.errorMsg) },
            {
                defUI.dismissDialog.call()
            },
            true
        )
    }
}
