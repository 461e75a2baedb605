/*
 * Offers a connectivity check on a Context and a coroutine launcher that runs a request block on
 * the IO dispatcher, then passes its result to onSuccess on the main dispatcher.
 */
package com.galvolor.base.http.extension

import android.content.Context
import android.net.ConnectivityManager
import com.galvolor.base.http.model.NetworkException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Context.isNetworkConnected(): Boolean {
    try {
        return (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable
            ?: false
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return false
}

fun <T> CoroutineScope.launchRequest(
    block: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (NetworkException) -> Unit = {}
) {
    // Exceptions thrown by block or onSuccess reach this handler on the outer launch, which hands
    // them to onRequestError with onError on Main.
    val handler = CoroutineExceptionHandler { _, exception ->
        launch(Dispatchers.Main) { onRequestError(exception, onError) }
    }
    launch(handler) {
        launch(Dispatchers.IO) {
            val result: T = block.invoke()
            launch(Dispatchers.Main) { onSuccess.invoke(result) }
        }
    }
}
