/*
 * Runs three repository requests (start study, next course and exam result) and publishes each
 * outcome to its own pair of success and error LiveData fields. Each request goes through launchGo
 * with isShowDialog set to true, and its complete callback dismisses the dialog through defUI. A
 * failure reported in the response and a throwable passed to launchGo's error callback both end up
 * in the same error LiveData as a ResponseThrowable.
 */
package com.obnevio.general_framework.viewmodel.user

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.bean.StudyBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class CourseStudyViewModel : BaseViewModel() {
    /**
     * Created on the first request and then reused for every later call on this view model.
     */
    private val repository by lazy { GeminiRepository() }

    // start study
    val mStartSuccess = MutableLiveData<StudyBean>()
    /**
     * Built from errorCode and errorMsg, taken either from the response or from the throwable.
     */
    val mStartError = MutableLiveData<ResponseThrowable>()

    // next course
    val mNextSuccess = MutableLiveData<StudyBean>()
    val mNextError = MutableLiveData<ResponseThrowable>()

    // exam result
    val mExamResultSuccess = MutableLiveData<ExamResultBean>()
    val mExamResultError = MutableLiveData<ResponseThrowable>()

    /**
     * executeResponse decides whether the success or the error callback runs.
     */
    fun startStudy(curriculumDetailId: Int, curriculumId: Int) {
        launchGo(
            block = {
                val result = repository.startStudy(curriculumDetailId, curriculumId)
                executeResponse(result,
                    success = { mStartSuccess.value = result.data },
                    error = { mStartError.value = ResponseThrowable(result.errorCode, result.errorMsg) }
                )
            },
            error = { throwable -> mStartError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg) },
            complete = { defUI.dismissDialog.call() },
            isShowDialog = true
        )
    }

    /**
     * Uses the same flow as startStudy, with the same parameter order, but publishes to
     * mNextSuccess and mNextError.
     */
    fun nextCourse(curriculumDetailId: Int, curriculumId: Int) {
        launchGo(
            block = {
                val result = repository.nextCourse(curriculumDetailId, curriculumId)
                executeResponse(result,
                    success = { mNextSuccess.value = result.data },
                    error = { mNextError.value = ResponseThrowable(result.errorCode, result.errorMsg) }
                )
            },
            error = { throwable -> mNextError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg) },
            complete = { defUI.dismissDialog.call() },
            isShowDialog = true
        )
    }

    /**
     * Takes curriculumId first, unlike the other two requests, which take curriculumDetailId
     * first.
     */
    fun findExamResult(curriculumId: Int, examId: Int) {
        launchGo(
            block = {
                val result = repository.findExamResult(curriculumId, examId)
                executeResponse(result,
                    success = { mExamResultSuccess.value = result.data },
                    error = { mExamResultError.value = ResponseThrowable(result.errorCode, result.errorMsg) }
                )
            },
            error = { throwable -> mExamResultError.value = ResponseThrowable(throwable.errorCode, throwable.errorMsg) },
            complete = { defUI.dismissDialog.call() },
            isShowDialog = true
        )
    }
}
