/*
 * Fetches the class-type list from the repository inside BaseViewModel's launchGo and publishes
 * either the list or an error through two LiveData fields for observers to watch.
 */
package com.obnevio.general_framework.viewmodel.user

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class CourseCenterViewModel : BaseViewModel() {

    /**
     * The repository is built on first access, which happens in getClassType.
     */
    private val repository by lazy { GeminiRepository() }

    val mClassTypeSuccess : MutableLiveData<List<ClassTypeBean>> = MutableLiveData()
    val mClassTypeError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    fun getClassType(){
        launchGo({
            val result = repository.getClassType()
            executeResponse(result,{
                mClassTypeSuccess.value = result.data
            },{
                // On failure, the response's errorCode and errorMsg are wrapped into a
                // ResponseThrowable.
                mClassTypeError.value = ResponseThrowable(result.errorCode, result.errorMsg)
            })
        })
    }



}
