package com.obnevio.general_framework.ui.activity.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.obnevio.general_framework.AppTestSupport.nextStarted
import com.obnevio.general_framework.AppTestSupport.signIn
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.activity.gallery.GalleryActivity
import com.sun.net.httpserver.HttpServer
import com.ydzx.driver.R
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** tapping a passenger's voice message in the order chat has PlayerManager fetch and play its recording; a picture opens full screen. */
@RunWith(RobolectricTestRunner::class)
class VoicePlaybackTest {

    @Test
    fun tappingAVoiceMessageFetchesItsRecordingAndAPictureOpensFullScreen() {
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
            val list = chat.findViewById<RecyclerView>(R.id.rvMessage)
            fun tap(row: Int, id: Int) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
            }
            tap(waitFor("the voice message") { vm.adapter.data.indexOfFirst { (it as BaseMessageItemBinding).orderMessage.isVoiceType() }.takeIf { it >= 0 } }, R.id.llVoice)
            waitFor("the recording fetched") { fetched.takeIf { "/voice/v1.mp3" in it } }
            // a picture in the chat opens the full-screen viewer, which fetches it
            OrderMessageEvent.postOrderMessageEvent("""{"id":100,"driverId":${Backend.driver(phone).id},"msgType":4,"msgSource":1,"operateType":1,""" +
                """"orderId":"O7","msgContent":"{\"text\":\"\",\"url\":\"http://127.0.0.1:${files.address.port}/img/p1.jpg\",\"voiceDuration\":0}"}""")
            tap(waitFor("the picture") { vm.adapter.data.indexOfFirst { (it as BaseMessageItemBinding).orderMessage.isImgType() }.takeIf { it >= 0 } }, R.id.ivImage)
            val gallery = Robolectric.buildActivity(GalleryActivity::class.java, nextStarted(chat)).setup().get()
            assertEquals("图片预览", gallery.findViewById<TextView>(com.galvolor.base.R.id.tvTitleBarTitle).text.toString())
            waitFor("the picture fetched") { fetched.takeIf { "/img/p1.jpg" in it } }
        } finally {
            files.stop(0)
        }
    }
}
