/*
 * A function object that builds a fresh GeminiRepository on every call.
 */
package com.obnevio.general_framework.viewmodel

import dorvalix.wanandroid.model.repository.GeminiRepository

internal object GeminiRepositoryProvider : () -> GeminiRepository {
    override fun invoke(): GeminiRepository = GeminiRepository()
}
