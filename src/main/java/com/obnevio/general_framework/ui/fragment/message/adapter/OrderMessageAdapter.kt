/*
 * Binds OrderMessage items into a single row layout. Each row shows a fixed round avatar, the
 * passenger phone suffix and a preview picked by msgType. It also shows an order type label picked
 * by orderType and a value formatted from createTime.
 */
package com.obnevio.general_framework.ui.fragment.message.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.OrderMessage
import com.obnevio.general_framework.ui.fragment.message.MessageFragment
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.GlideUtils
import com.ydzx.driver.R

class OrderMessageAdapter(data: MutableList<OrderMessage>, val fragment: MessageFragment) :
    BaseQuickAdapter<OrderMessage, BaseViewHolder>(R.layout.item_order_message, data) {

    override fun convert(helper: BaseViewHolder, item: OrderMessage) {

        var ivHeader: ImageView = helper.getView(R.id.iv_header)
        var tvName: TextView = helper.getView(R.id.tv_name)
        var tvContent: TextView = helper.getView(R.id.tv_content)
        var tvType: TextView = helper.getView(R.id.tv_type)
        var tvStatus: TextView = helper.getView(R.id.tv_status)

        // Every row loads the same local drawable as a circular avatar; no per-passenger image is
        // used.
        GlideUtils.loadCircleImage(helper.itemView.context, R.drawable.ic_auth_header, ivHeader)

        tvName.text = "尾号：" + item.passengerPhoneSuffix

        // msgType 1 shows the text from the parsed chat bean, and 2 and 4 show fixed labels. Any
        // other value, such as 3, leaves the preview empty.
        var content: String = when (item.msgType) {
            1 -> item.getChatMsgBean().text
            2 -> "语音"
            4 -> "图片"
            else -> ""
        }


        // Only orderType 1 and 2 have labels; any other value shows an empty type text.
        var ordertype: String = when (item.orderType) {
            1 -> "快车"
            2 -> "顺风车"
            else -> ""
        }

        tvContent.text = content
        tvType.text = ordertype

        // createTime is parsed with the pattern "yyyy-MM-dd" into a timestamp, and
        // DateUtils.getTimeFormat turns that back into display text.
        tvStatus.text =
            DateUtils.getTimeFormat(DateUtils.getTimeStamp(item.createTime, "yyyy-MM-dd"))


    }

}
