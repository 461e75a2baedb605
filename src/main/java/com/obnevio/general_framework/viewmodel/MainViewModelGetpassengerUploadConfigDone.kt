/*
 * An empty suspend function with no receiver, so calling it does nothing.
 */
package com.obnevio.general_framework.viewmodel

suspend fun getpassengerUploadConfigDone() {
}
