/*
 * Loads a course's detail and an exam's result from the repository and publishes each outcome to a
 * success or error LiveData pair for observers. Each request runs through launchGo with
 * isShowDialog set and dismisses the dialog in complete. Inside block, executeResponse takes two
 * lambdas: the first stores result.data, the second wraps the response's errorCode and errorMsg.
 * Errors passed to the error handler go to the same error LiveData, so each request has a single
 * error stream.
 */
package com.obnevio.general_framework.viewmodel.user

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.CourseDetailBean
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

class CourseDetailViewModel : BaseViewModel() {
    /**
     * Created on first use, so a view model that never makes a request builds no repository.
     */
    private val repository: GeminiRepository by lazy { GeminiRepository() }

    val mClassDetailSuccess = MutableLiveData<CourseDetailBean>()
    val mClassDetailError = MutableLiveData<ResponseThrowable>()
    val mExamResultSuccess = MutableLiveData<ExamResultBean>()
    val mExamResultError = MutableLiveData<ResponseThrowable>()

    fun getCourseDetail(curriculumId: Int) {
        launchGo(
            block = {
                val result = repository.getCourseDetail(curriculumId)
                executeResponse(result,
                    {
                        // MutableLiveData only accepts .value on the main thread, so this lambda
                        // must run there.
                        mClassDetailSuccess.value = result.data
                    },
                    {
                        mClassDetailError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                    }
                )
            },
            error = {
                mClassDetailError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            isShowDialog = true
        )
    }

    fun findExamResult(curriculumId: Int, examId: Int) {
        launchGo(
            block = {
                val result = repository.findExamResult(curriculumId, examId)
                executeResponse(result,
                    {
                        mExamResultSuccess.value = result.data
                    },
                    {
                        mExamResultError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                    }
                )
            },
            error = {
                mExamResultError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            isShowDialog = true
        )
    }
}
