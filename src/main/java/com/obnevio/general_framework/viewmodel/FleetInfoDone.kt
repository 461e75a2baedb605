/*
 * Defines a suspending function whose empty body makes each call do nothing.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun fleetInfoDone() {
}
