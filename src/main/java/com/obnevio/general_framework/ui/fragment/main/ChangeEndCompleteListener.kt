/*
 * When playback finishes, posts a ChangeEndEvent on the default EventBus. The event carries the
 * end area code, coordinates, name and order id from the broadcast bean's dto. bean.data and its
 * dto must be non-null by then, or the !! reads throw.
 */
package com.obnevio.general_framework.ui.fragment.main

import com.obnevio.general_framework.bean.BroadcastReceiveBean
import com.obnevio.general_framework.bean.ChangeEndEvent
import com.obnevio.general_framework.interfaces.PlayCompleteListener

import org.greenrobot.eventbus.EventBus

//播放完毕，发送终点变更事件
class ChangeEndCompleteListener(private val bean: BroadcastReceiveBean) : PlayCompleteListener {
    override fun onComplete() {
        EventBus.getDefault().post(
            ChangeEndEvent(
                bean.data!!.dto!!.endAreaCode,
                bean.data!!.dto!!.endLat,
                bean.data!!.dto!!.endLng,
                bean.data!!.dto!!.endName,
                bean.data!!.dto!!.orderId
            )
        )
    }
}
