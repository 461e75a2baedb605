/*
 * Loads one page of course data through the repository via launchGo and publishes it through
 * mNeedCourseSuccess, or a ResponseThrowable through mNeedCourseError.
 */
package com.obnevio.general_framework.viewmodel.user

import androidx.lifecycle.MutableLiveData

import com.obnevio.general_framework.bean.CourseBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable

import dorvalix.wanandroid.model.repository.GeminiRepository

class RequireCourseViewModel : BaseViewModel() {

    private val repository by lazy { GeminiRepository() }

    val mNeedCourseSuccess = MutableLiveData<CourseBean>();
    val mNeedCourseError = MutableLiveData<ResponseThrowable>();


    fun getNeedCourse(isFinish: Int, page: Int, pageSize: Int = 10) {
        launchGo({
            val response = repository.getNeedCourse(isFinish, page, pageSize);
            // executeResponse picks the branch; the failure branch builds the error from the
            // response's own code and message, so observers of mNeedCourseError get the same type
            // for both failure paths.
            executeResponse(response, {
                mNeedCourseSuccess.value = response.data;
            }, {
                mNeedCourseError.value = ResponseThrowable(response.errorCode, response.errorMsg)
            })
        }, {
            mNeedCourseError.value = ResponseThrowable(it.errorCode, it.errorMsg)
        }, {
            defUI.dismissDialog.call()
        }, true)
    }
}
