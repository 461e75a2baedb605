/*
 * Handles the result of the Retrofit update check. The body is cast to IResponse and its data is
 * cast to UpdateChecker. Failures go to the listener's onFailed. If there is no listener, or
 * onSuccess returns false, SimpleUpdaterActivity is started with the checker under
 * EXTRA_UPDATE_CHECKER.
 */
package com.galvolor.base.updater.manager

import com.galvolor.base.InitManger
import com.galvolor.base.extension.startSimpleActivity
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.updater.UpdateChecker
import com.galvolor.base.updater.listener.OnUpdateCheckListener
import com.galvolor.base.updater.ui.SimpleUpdaterActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCheckCallback(private val listener: OnUpdateCheckListener?) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A null body or null data gives a null checker. A body that is not an IResponse, or data
        // that is not an UpdateChecker, throws ClassCastException instead.
        val checker = (response.body() as IResponse<*>?)?.getData() as UpdateChecker?
        if (checker == null) {
            // The fixed fallback text is passed when response.message() is null.
            listener?.onFailed(response.message() ?: "获取应用更新信息失败")
        } else if (listener == null || !listener.onSuccess(checker)) {
            // Listener did not handle the update itself, so show the default updater screen
            InitManger.context.startSimpleActivity(
                SimpleUpdaterActivity::class.java,
                hashMapOf<String, Any>("EXTRA_UPDATE_CHECKER" to checker)
            )
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // t.message can be null, so the listener may receive null here.
        listener?.onFailed(t.message)
    }

}
