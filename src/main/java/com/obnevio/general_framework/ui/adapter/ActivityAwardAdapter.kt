/*
 * Displays MessageBean2 items in rows inflated from item_activity_award; convert writes no item
 * data into them.
 */
package com.obnevio.general_framework.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.MessageBean2
import com.ydzx.driver.R

class ActivityAwardAdapter : BaseQuickAdapter<MessageBean2, BaseViewHolder>(R.layout.item_activity_award) {

    override fun convert(helper: BaseViewHolder, item: MessageBean2) {
    }
}
