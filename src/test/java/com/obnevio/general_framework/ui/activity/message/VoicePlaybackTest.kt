package com.obnevio.general_framework.ui.activity.message

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.sun.net.httpserver.HttpServer
import com.ydzx.driver.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** D9: tapping a passenger's voice message in the order chat has PlayerManager fetch and play its recording. */
@RunWith(RobolectricTestRunner::class)
class VoicePlaybackTest {

    @Test
    fun tappingAVoiceMessageFetchesItsRecording() {
        val phone = "13800000073"
        signIn(phone, password = "pw")
        val fetched = CopyOnWriteArrayList<String>()
        val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { x -> fetched.add(x.requestURI.path); x.sendResponseHeaders(200, 0); x.responseBody.write(ByteArray(1024)); x.close() }
            start()
        }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), OrderMessageActivity::class.java).putExtra(OrderMessageActivity.EXTRA_ORDER_ID, "O7")
            val chat = Robolectric.buildActivity(OrderMessageActivity::class.java, intent).setup().get() // as the message centre opens it
            val vm = chat.viewModel
            val url = "http://127.0.0.1:${files.address.port}/voice/v1.mp3"
            // a voice message pushed while the chat is open, as MainFragment passes an "im" push on
            OrderMessageEvent.postOrderMessageEvent("""{"id":99,"driverId":${Backend.driver(phone).id},"msgType":2,"msgSource":1,"operateType":1,""" +
                """"orderId":"O7","msgContent":"{\"text\":\"\",\"url\":\"$url\",\"voiceDuration\":3}"}""")
            val row = waitFor("the voice message") { vm.adapter.data.indexOfFirst { (it as BaseMessageItemBinding).orderMessage.isVoiceType() }.takeIf { it >= 0 } }
            val list = chat.findViewById<RecyclerView>(R.id.rvMessage)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.llVoice).performClick()
            waitFor("the recording fetched") { fetched.takeIf { "/voice/v1.mp3" in it } }
        } finally {
            files.stop(0)
        }
    }
}
