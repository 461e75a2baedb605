/*
 * Loads one page of courses for a curriculum type from a lazily created repository inside
 * launchGo. The response data goes to mCourseSuccess. A business failure reported through
 * executeResponse, or a thrown error, goes to mCourseError as a ResponseThrowable. Observers need
 * to watch both LiveData fields, and the complete step dismisses the dialog.
 */
package com.obnevio.general_framework.viewmodel.user

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.CourseBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

/**
 * 课程表
 */
class CourseViewModel : BaseViewModel() {


    private val repository: GeminiRepository by lazy { GeminiRepository() }

    val mCourseSuccess: MutableLiveData<CourseBean> = MutableLiveData()
    val mCourseError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    /**
     * Callers choose which page to load; pageSize defaults to 10 items per request.
     */
    fun getAllCourse(curriculumType: Int, page: Int, pageSize: Int = 10) {
        launchGo(
            block = {
                val result = repository.getAllCourse(curriculumType, page, pageSize)
                executeResponse(result, {
                    mCourseSuccess.value = result.data
                }, {
                    mCourseError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })

            },
            error = {
                mCourseError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            complete = {
                defUI.dismissDialog.call()
            },
            false
        )
    }
}
