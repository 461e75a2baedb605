/*
 * A view model whose only member is a private repository, built on first access.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.base.BaseViewModel
import dorvalix.wanandroid.model.repository.GeminiRepository

class DemoViewModel : BaseViewModel()  {

    private val repository: GeminiRepository by lazy { GeminiRepository() }

}
