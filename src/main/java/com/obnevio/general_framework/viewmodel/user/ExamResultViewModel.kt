/*
 * Declares only a lazily created repository, with no requests or observable state.
 */
package com.obnevio.general_framework.viewmodel.user

import com.obnevio.lib_base.base.BaseViewModel
import dorvalix.wanandroid.model.repository.GeminiRepository

/**
 * 成绩列展示
 */
class ExamResultViewModel : BaseViewModel() {


    private val repository: GeminiRepository by lazy { GeminiRepository() }

}
