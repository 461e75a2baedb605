/*
 * List item holding the cyy text, bound with the item_message_cyy layout.
 */
package com.obnevio.general_framework.ui.activity.message

import com.ydzx.driver.R
import com.galvolor.base.adapter.ItemBinding

class MessageCyyItemBinding(val cyy: String) : ItemBinding(1, R.layout.item_message_cyy)
