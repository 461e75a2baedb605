/*
 * Accepts a ResponseThrowable, but its empty body neither reads nor forwards it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

internal fun handleAntiepidemicMessageError(throwable: ResponseThrowable) {

}
