/*
 * Gives repositories an apiCall helper that runs the suspending request and returns its HttpResult
 * unchanged.
 */
package dorvalix.wanandroid.model.api

import com.obnevio.general_framework.bean.HttpResult

open class BaseRepository {


    suspend fun <T> apiCall(
        call: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        return  call()
    }

}
