/*
 * Private function object; each invoke builds and returns a new GeminiRepository instance.
 */
package com.obnevio.general_framework.viewmodel

import dorvalix.wanandroid.model.repository.GeminiRepository

private object GeminiRepositoryInitializer : () -> GeminiRepository {
    override fun invoke(): GeminiRepository {
        return GeminiRepository()
    }
}
