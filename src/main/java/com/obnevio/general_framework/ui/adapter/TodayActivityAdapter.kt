/*
 * Declares a BaseQuickAdapter for MessageBean2 items on the item_today_activity layout. Its
 * convert method sets no view content.
 */
package com.obnevio.general_framework.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.MessageBean2
import com.ydzx.driver.R

class TodayActivityAdapter: BaseQuickAdapter<MessageBean2,BaseViewHolder>(R.layout.item_today_activity){

    override fun convert(helper: BaseViewHolder, item: MessageBean2) {
    }

}
