/*
 * A suspend CoroutineScope receiver function whose invoke returns without doing anything.
 */
package com.obnevio.general_framework.viewmodel

import kotlinx.coroutines.CoroutineScope

class ListByBrandIdLambda :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
    }
}
