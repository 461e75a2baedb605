/*
 * Binds each NotifyDialogBean into an item_notify_dialog row with its title, content and source
 * tag. It registers the close and look-more views as child click targets for the adapter's owner.
 */
package com.obnevio.general_framework.ui.adapter

import com.obnevio.general_framework.bean.NotifyDialogBean
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class NotifyDialogAdapter(list:MutableList<NotifyDialogBean>) :BaseRecyclerAdapter<NotifyDialogBean>(R.layout.item_notify_dialog,list) {

    override fun bindView(
        holder: BaseByViewHolder<NotifyDialogBean>?,
        bean: NotifyDialogBean?,
        position: Int
    ) {
        holder?.run {
            bean?.run {
                addOnClickListener(R.id.iv_close)
                holder.setText(R.id.tv_title,title)
                holder.setText(R.id.tv_content,content)
                holder.setText(R.id.tv_tag,from)
                // The same skip flag drives both the look-more link and the divider, so the two
                // always change together.
                holder.setGone(R.id.tv_look_more,skip)
                holder.setVisible(R.id.view_divider,skip)
                addOnClickListener(R.id.tv_look_more)
            }
        }
    }
}
