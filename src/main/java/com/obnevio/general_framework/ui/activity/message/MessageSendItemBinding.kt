/*
 * Message list item that shows an order message with the item_message_send layout.
 */
package com.obnevio.general_framework.ui.activity.message

import com.obnevio.general_framework.bean.OrderMessage
import com.ydzx.driver.R

class MessageSendItemBinding(orderMessage: OrderMessage) :
    BaseMessageItemBinding(orderMessage, 1, R.layout.item_message_send)
