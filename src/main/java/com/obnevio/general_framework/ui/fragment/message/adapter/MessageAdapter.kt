/*
 * Binds a list of MessageBean items into rows, choosing the layout from each item's view type.
 * View types 0 and 1 share one layout and are bound the same way. View type 2 uses a second layout
 * that is filled only when messageType is also 2; otherwise its root is collapsed. Each visible
 * row gets a title, body, send time and an unread dot taken from readable.
 */
package com.obnevio.general_framework.ui.fragment.message.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.general_framework.ui.fragment.message.MessageFragment
import com.ydzx.driver.R

class MessageAdapter(data: MutableList<MessageBean>, val fragment:MessageFragment) : BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder>(data) {

    /**
     * Every view type the adapter can report needs a layout here; 0 and 1 point to the same file,
     * so they differ only in the data they carry.
     */
    init {
        addItemType(0, R.layout.item_message1)
        addItemType(1, R.layout.item_message1)
        addItemType(2, R.layout.item_message2)
    }

    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        when (helper.itemViewType) {
            0, 1 -> {
                //活动消息/系统消息
                helper.setText(
                    R.id.tv_message1_title,
                    if (item.messageTitle == null || item.messageTitle == "") "" else item.messageTitle
                )?.setText(
                    R.id.tv_message1_desc,
                    if (item.messageContent == null || item.messageContent == "") "" else item.messageContent
                )?.setText(
                    R.id.tv_message1_time,
                    if (item.messageSendTime == null || item.messageSendTime == "") "" else item.messageSendTime
                )
                // readable 0 shows the dot and any other value hides it. Both branches are needed
                // because recycled holders would otherwise keep the previous row's dot.
                if (item.readable == 0) {
                    helper.setVisible(R.id.v_message1_dot, true)
                } else {
                    helper.setVisible(R.id.v_message1_dot, false)

                }
            }
            2 -> {
                var ctl_parent = helper.getView<ConstraintLayout>(R.id.ctl_parent)
                //广播，自定义样式
                if (item.messageType == 2) {
                    ctl_parent.visibility = View.VISIBLE

                    helper.setText(
                        R.id.tv_message2_title,
                        if (item.messageTitle == null || item.messageTitle == "") "" else item.messageTitle
                    )?.setText(
                        R.id.tv_message2_desc,
                        if (item.messageContent == null || item.messageContent == "") "" else item.messageContent
                    )?.setText(
                        R.id.tv_message2_time,
                        if (item.messageSendTime == null || item.messageSendTime == "") "" else item.messageSendTime
                    )
                    if (item.readable == 0) {
                        helper.setVisible(R.id.v_message2_dot, true)
                    } else {
                        helper.setVisible(R.id.v_message2_dot, false)
                    }
                } else {
                    // GONE collapses the row so it takes no space. The branch above sets VISIBLE
                    // again, so a recycled holder does not stay hidden.
                    ctl_parent.visibility = View.GONE
                }
            }
        }
    }
}
