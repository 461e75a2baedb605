/*
 * Binds UserOperationsBean items into item_user_operation rows, each showing the operation's name
 * with its icon drawn above the text.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.widget.TextView

import com.obnevio.general_framework.bean.UserOperationsBean
import com.ydzx.driver.R

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class UserOperationsAdapter(
    val context: Context,
    list: List<UserOperationsBean>
) : BaseRecyclerAdapter<UserOperationsBean>(R.layout.item_user_operation, list) {
    override fun bindView(holder: BaseByViewHolder<UserOperationsBean>?, bean: UserOperationsBean?, position: Int) {
        // A null holder or bean leaves the row unchanged.
        holder?: return
        bean ?:return
        val drawable = context.resources.getDrawable(bean.icon)
        // setCompoundDrawables draws with the bounds as given, so they are first set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val textView = holder.getView<TextView>(R.id.tv_operation)
        textView.text = bean.operationName
        textView.setCompoundDrawables(null, drawable, null, null)
    }

}
