/*
 * Binds ActivitiesBean rows for a list with several row types. Type 1 uses item_my_today_mx1 and
 * shows a trip with its date, start and end address and amount. Types 2 to 7 share
 * item_my_today_mx2, and convert fills whichever of its date, cost description and amount views
 * exist.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.ActivitiesBean
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment

//今日收益
class TodaylistMxAdapter(data: MutableList<ActivitiesBean>?,val fragment: SupportFragment) :
    BaseMultiItemQuickAdapter<ActivitiesBean, BaseViewHolder>(data) {
    /**
     * Types 2 to 7 reuse one layout, so they differ only in their type id, not in what is drawn.
     */
    init {
        addItemType(1, R.layout.item_my_today_mx1)
        addItemType(2, R.layout.item_my_today_mx2)
        addItemType(3, R.layout.item_my_today_mx2)
        addItemType(4, R.layout.item_my_today_mx2)
        addItemType(5, R.layout.item_my_today_mx2)
        addItemType(6, R.layout.item_my_today_mx2)
        addItemType(7, R.layout.item_my_today_mx2)


    }

    override fun convert(helper: BaseViewHolder, item: ActivitiesBean) {
        val ctlParent=helper.getView<ConstraintLayout>(R.id.ctl_parent)
        val itemViewType = helper.itemViewType
        // itemViewType is the layout type, while item.type is a field of the bean; a type-1 row is
        // shown only when both are 1.
        if (itemViewType==1 ){
            //只显示类型为1的条目
            if (item.type==1){
                ctlParent.visibility=View.VISIBLE
                helper.getView<TextView>(R.id.my_today_time_tv).text=item.date
                helper.getView<TextView>(R.id.address_start_tv).text=item.fromAddress
                helper.getView<TextView>(R.id.address_end_tv).text=item.toAddress
                helper.getView<TextView>(R.id.amout_today_list_tv).text = "${item.amount}元"
            }else{
                // GONE removes the row's space, not just its content; because views are recycled,
                // the VISIBLE branch must set visibility back each time.
                ctlParent.visibility=View.GONE
            }
        }
        else{
            with(helper) {
                // getViewOrNull lets the shared layout lack any of these views, and a missing view
                // is skipped; an amount of 12.5, for example, shows as "12.5元".
                val mytext = getViewOrNull<TextView>(R.id.my_today_time_tv)
                val my_today_title_tv = getViewOrNull<TextView>(R.id.my_today_title_tv)
                val amout_today_list_tv = getViewOrNull<TextView>(R.id.amout_today_list_tv)
                mytext?.text = item.date

                my_today_title_tv?.text = item.costDesc

                amout_today_list_tv?.text = "${item.amount}元"
            }
        }
    }
}
