/*
 * Runs the chat screen for one order. It pages the order's message history from MessageApi into a
 * two-layout adapter, sends typed or preset (cyy) replies, and reacts to live messages that arrive
 * as JSON through OrderMessageEvent. A live event with operateType 1 for this order is appended
 * and acknowledged as read at once through KPSDK.pushMessage. A live event with operateType 2
 * marks matching local messages as read. History pages are prepended, and the unread incoming
 * messages in each page are acknowledged in one batch. Set orderId before onCreate runs, because
 * onCreate starts the first load and filters live events by that id.
 */
package com.obnevio.general_framework.ui.activity.message

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.api.MessageApi
import com.obnevio.general_framework.bean.ChatMsgBean
import com.obnevio.general_framework.bean.MsgId
import com.obnevio.general_framework.bean.OrderMessage
import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.general_framework.bean.OrderMsgReq
import com.obnevio.general_framework.manager.PlayerManager
import com.obnevio.general_framework.ui.activity.gallery.GalleryActivity
import com.obnevio.general_framework.util.SpUtil
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.adapter.ItemBinding
import com.galvolor.base.extension.formatDateToString
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.model.LoadingType
import com.galvolor.base.util.KeyboardUtil
import com.galvolor.base.vm.BasePageAdapterViewModel
import com.ydzx.driver.R
import java.util.Date
import java.util.UUID

class OrderMessageViewModel(lifecycle: LifecycleOwner) :
    BasePageAdapterViewModel<OrderMessageBean, ItemBinding>(lifecycle) {

    /**
     * Read from SpUtil in onCreate and sent with every history request, so it stays 0 until then.
     */
    private var driverId = 0
    override val layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    override val adapter: BaseBindingItemAdapter<ItemBinding> =
        object : BaseBindingItemAdapter<ItemBinding>(
            lifecycle,
            intArrayOf(R.layout.item_message_from, R.layout.item_message_send)
        ) {}

    val cyyLayoutManager: LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Holds the preset phrases loaded by getCyyList; tapping one sends its cyy text directly
     * through sendMessage.
     */
    val cyyAdapter = object :
        BaseBindingItemAdapter<MessageCyyItemBinding>(lifecycle, intArrayOf(R.layout.item_message_cyy)) {}

    override fun getViewModelId(): Int = 1

    private val gson = Gson()
    val canSendMsg = MutableLiveData(false)

    val showCyy = MutableLiveData(false)

    val scrollToBottom = MutableLiveData(false)

    val inputData = MutableLiveData<String>()

    val phoneSuffix = MutableLiveData<String>()

    var orderId: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Must come before refresh, because loadDataBlock puts driverId into the request.
        driverId = SpUtil.getInt("driverId", 0)

        cyyAdapter.setOnItemClickListener { _, _, position ->
            sendMessage(cyyAdapter.getItem(position).cyy)
        }

        refresh(true)
        // Only non-null payloads that parse and carry this screen's orderId are handled; a
        // malformed payload is caught and only logged.
        OrderMessageEvent.orderMessageEvent.observe(owner) {
            if (it != null) {
                try {
                    val message = gson.fromJson(it, OrderMessage::class.java)
                    if (message != null && orderId == message.orderId) {
                        when (message.operateType) {
                            1 -> {
                                // New incoming messages go to the end of the list, below the
                                // history pages that refreshData prepends.
                                adapter.addData(MessageFromItemBinding(message))
                                //发送已读消息
                                val msgContent = gson.toJson(ChatMsgBean("", "", 0))
                                // Acknowledges just this one message by its server id, with an
                                // empty appMsgId.
                                sendReadMessage(
                                    OrderMessage(
                                        sendDateTime = Date().formatDateToString() ?: "",
                                        sendChannel = 1,
                                        operateType = 1,
                                        driverId = driverId,
                                        orderId = orderId,
                                        msgType = 2,
                                        msgIds = arrayListOf(MsgId(message.id, "")),
                                        msgContent = msgContent
                                    )
                                )
                            }
                            2 -> {
                                // Each acknowledged entry matches a local item by server id or by
                                // appMsgId, so items added by sendMessage can match through the
                                // UUID it generated. readStatus is changed in place, so the whole
                                // list is redrawn once afterwards.
                                message.msgIds?.forEach {
                                    adapter.data.forEach { itemBinding ->
                                        if (itemBinding is BaseMessageItemBinding) {
                                            val id = itemBinding.orderMessage.id
                                            val appMsgId = itemBinding.orderMessage.appMsgId
                                            if (id == it.msgId || appMsgId == it.appMsgId) {
                                                itemBinding.orderMessage.readStatus = 1
                                            }
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        getCyyList()
    }

    private fun getCyyList() {
        launchRequest(request = {
            createApi(MessageApi::class.java).getCommonLanguage()
        }, success = {
            val list = arrayListOf<MessageCyyItemBinding>()
            it?.forEach {
                list.add(MessageCyyItemBinding(it))
            }
            cyyAdapter.setNewInstance(list)
        }, isShowLoading = false)
    }

    override fun getChildClickViewIds(): IntArray {
        // Registers these child views for clicks, which onItemChildClick then dispatches to voice
        // playback or the gallery.
        return intArrayOf(R.id.llVoice, com.galvolor.base.R.id.ivImage)
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.ivCyy -> {
                // A null value counts as hidden, so the first tap shows the phrase panel.
                showCyy.value = showCyy.value != true
            }
        }
    }

    override fun onItemChildClick(itemBinding: ItemBinding, view: View, position: Int) {
        when (view.id) {
            R.id.llVoice -> {
                startVoice(itemBinding)
            }
            com.galvolor.base.R.id.ivImage -> {
                showGallery(itemBinding)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops voice playback started by startVoice when the screen is paused.
        PlayerManager.instance.pause()
    }

    override fun refresh(isAutoRefresh: Boolean) {
        // Skips the request while a load is running, so the same page is not prepended twice.
        if (isNotLoading()) {
            val type = if (isAutoRefresh) LoadingType.AUTO_REFRESH else LoadingType.REFRESH
            loadType.value = type
            loadData(type)
        }
    }

    override suspend fun loadDataBlock(loadingType: LoadingType): IResponse<OrderMessageBean> {
        // Requests 10 messages per page, using the page counter that starts from initPage and is
        // advanced in refreshData.
        return createApi(MessageApi::class.java).getByOrderId(
            OrderMsgReq(
                driverId = driverId,
                orderId = orderId,
                pageNo = page,
                pageSize = 10
            )
        )
    }

    override fun onLoadSuccess(data: OrderMessageBean?): MutableList<ItemBinding> {
        phoneSuffix.value = data?.passengerPhoneSuffix
        // Only order statuses 1, 2 or 3 allow sending; any other status or a null response
        // disables it.
        canSendMsg.value =
            when (data?.orderStatus) {
                1, 2, 3 -> true
                else -> false
            }

        val list = mutableListOf<ItemBinding>()
        val msgIds = arrayListOf<MsgId>()
        // These locals shadow the fields; the read receipt uses the orderId and driverId of the
        // last message in the page.
        var orderId: String = ""
        var driverId = 0
        data?.datas?.forEach {
            orderId = it.orderId
            driverId = it.driverId

            // isMine picks the send layout; every other message uses the incoming layout.
            if (it.isMine()) {
                list.add(MessageSendItemBinding(it))
            } else {
                // Only unread incoming messages are collected. For example, a page with unread ids
                // 5 and 7 produces one receipt with both ids.
                if (it.readStatus == 0) {
                    msgIds.add(MsgId(it.id, ""))
                }
                list.add(MessageFromItemBinding(it))
            }
        }

        // A page holding only own or already-read messages sends no receipt.
        if (msgIds.isNotEmpty()) {
            //发送已读
            val msgContent = gson.toJson(ChatMsgBean("", "", 0))
            sendReadMessage(
                OrderMessage(
                    sendDateTime = Date().formatDateToString() ?: "",
                    sendChannel = 1,
                    operateType = 1,
                    driverId = driverId,
                    orderId = orderId,
                    msgType = 2,
                    msgIds = msgIds,
                    msgContent = msgContent
                )
            )
        }
        return list
    }

    override fun refreshData(dataList: MutableList<ItemBinding>?) {
        // Inserting at index 0 puts each older page above what is already shown; a null list adds
        // nothing.
        adapter.addData(0, dataList ?: arrayListOf())
        // Only the first page scrolls to the bottom, because page is 1 before the increment below;
        // later pages set it to false.
        scrollToBottom.value = page == 1
        isEmptyData.value = adapter.itemCount <= 0
        page++
        loadFinish()
    }

    /**
     * Wraps the message in an "im" envelope with the current time and the message's own id, then
     * pushes it as JSON.
     */
    fun sendReadMessage(orderMessage: OrderMessage) {
        val data = hashMapOf(
            "msgType" to "im",
            "systemTime" to System.currentTimeMillis(),
            "msgId" to orderMessage.id,
            "payload" to orderMessage
        )

        KPSDK.pushMessage(gson.toJson(data))
    }

    fun sendMessage(msg: String) {
        // Blank or whitespace-only input shows a toast and sends nothing.
        if (msg.isBlank()) {
            showToast("请输入要发送的内容")
            return
        }

        val chatMsgBean = ChatMsgBean(msg, "", 0)
        val msgContent = gson.toJson(chatMsgBean)
        (context as? Activity)?.let { KeyboardUtil.hideKeyboard(it) }
        // The random appMsgId is what later read events match against in onCreate; the envelope's
        // msgId below is a separate UUID.
        val orderMessage = OrderMessage(
            sendDateTime = Date().formatDateToString() ?: "",
            driverId = driverId,
            sendChannel = 1,
            operateType = 2,
            msgType = 1,
            orderId = orderId,
            msgContent = msgContent,
            appMsgId = UUID.randomUUID().toString()
        )

        val data = hashMapOf(
            "msgType" to "im",
            "systemTime" to System.currentTimeMillis(),
            "msgId" to UUID.randomUUID().toString(),
            "payload" to orderMessage
        )

        // The message is shown before pushMessage is called, and the push result is not checked
        // here.
        adapter.addData(MessageSendItemBinding(orderMessage))
        scrollToBottom.value = true

        KPSDK.pushMessage(gson.toJson(data))
    }

    /**
     * Only message items open the gallery, using the url parsed from the message's chat content.
     */
    private fun showGallery(itemBinding: ItemBinding) {
        if (itemBinding is BaseMessageItemBinding) {
            GalleryActivity.start(context, itemBinding.orderMessage.getChatMsgBean().url)
        }
    }

    private fun startVoice(itemBinding: ItemBinding) {
        // Plays the url parsed from the message's chat content; onPause pauses it.
        if (itemBinding is BaseMessageItemBinding) {
            PlayerManager.instance.start(itemBinding.orderMessage.getChatMsgBean().url)
        }
    }

    /**
     * The first page is 1, which is the value refreshData checks to scroll to the bottom.
     */
    override fun initPage(): Int {
        return 1
    }
}
