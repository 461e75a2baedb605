/*
 * A view model whose only member is a lazily created GeminiRepository, with no methods or
 * observable state.
 */
package com.obnevio.general_framework.viewmodel.user

import com.obnevio.lib_base.base.BaseViewModel

import dorvalix.wanandroid.model.repository.GeminiRepository

class RequiredCourseViewModel : BaseViewModel() {

    private val repository by lazy { GeminiRepository() }


}
