/*
 * Defines a suspending function with an empty body, so calling it does nothing.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun userInfoDone() {
}
