/*
 * Fetches class types and pages of courses through GeminiRepository and publishes each outcome to
 * a success or error LiveData pair for observers. Each request runs inside launchGo, and
 * executeResponse sends the response's data to the success LiveData or its code and message to the
 * error one.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.bean.CourseBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class DriverClassViewModel : BaseViewModel() {

    /**
     * Created lazily, on the first request.
     */
    private val repository by lazy { GeminiRepository() }

    val mClassTypeSuccess = MutableLiveData<List<ClassTypeBean>>()
    val mClassTypeError = MutableLiveData<ResponseThrowable>()

    val mNeedCourseSuccess = MutableLiveData<CourseBean>()
    val mNeedCourseError = MutableLiveData<ResponseThrowable>()

    fun getClassType() {
        launchGo(
            {
                val result = repository.getClassType()
                executeResponse(result, {
                    mClassTypeSuccess.value = result.data
                }, {
                    mClassTypeError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            }
        )
    }

    /**
     * pageSize defaults to 10, so getNeedCourse(0, 1) asks for page 1 with ten items.
     */
    fun getNeedCourse(isFinish: Int, page: Int, pageSize: Int = 10) {
        launchGo(
            {
                val result = repository.getNeedCourse(isFinish, page, pageSize)
                executeResponse(result, {
                    mNeedCourseSuccess.value = result.data
                }, {
                    mNeedCourseError.value = ResponseThrowable(result.errorCode, result.errorMsg)
                })
            },
            {
                // Errors that launchGo passes in as a ResponseThrowable also reach
                // mNeedCourseError.
                mNeedCourseError.value = ResponseThrowable(it.errorCode, it.errorMsg)
            },
            {
                // This third block only closes the dialog through defUI.
                defUI.dismissDialog.call()
            },
            true
        )
    }
}
