/*
 * A singleton no-argument function that returns a newly constructed GeminiRepository on every
 * invoke, with nothing cached.
 */
package com.obnevio.general_framework.viewmodel

import kotlin.jvm.functions.Function0
import dorvalix.wanandroid.model.repository.GeminiRepository

internal object RepositoryProvider: Function0<GeminiRepository> {

    override fun invoke(): GeminiRepository {
        return GeminiRepository()

    }

}
