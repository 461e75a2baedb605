/*
 * Declares a BaseViewModel subclass whose only state is a lazily built repository.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.base.BaseViewModel
import dorvalix.wanandroid.model.repository.GeminiRepository

/**
 * 授权提交ViewModel
 */
class AuthSubmitViewModel : BaseViewModel() {

    /**
     * The repository is constructed on first access, once per view model instance.
     */
    private val repository: GeminiRepository by lazy { GeminiRepository() }
}
