/*
 * A lambda that creates a fresh GeminiRepository each time it is invoked.
 */
package com.obnevio.general_framework.viewmodel

import dorvalix.wanandroid.model.repository.GeminiRepository

val LoginViewModelRepository = { GeminiRepository() }
