/*
 * Binds each MemberFlow into an item_fleet_flow row as a ranking. The rank comes only from the
 * adapter position, so the list must already be in ranking order. The first three rows show a
 * medal image and later rows a rank number, and each row shows the driver name and the flow with
 * its unit sized 14.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.general_framework.bean.MemberFlow
import com.obnevio.general_framework.util.SpannableUtil
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class FleetFlowAdapter(list: MutableList<MemberFlow>) :
    BaseRecyclerAdapter<MemberFlow>(R.layout.item_fleet_flow, list) {

    override fun bindView(holder: BaseByViewHolder<MemberFlow>?, bean: MemberFlow?, position: Int) {
        holder?.run {
            bean?.run {
                var rankImg = getView<ImageView>(R.id.iv_rank)
                var rankText = getView<TextView>(R.id.tv_rank)
                var driverName = getView<TextView>(R.id.tv_name)
                var flow = getView<TextView>(R.id.tv_flow)
                // Each branch sets both the image and the text visibility because rows are
                // recycled. Positions 0, 1 and 2 map to ic_champion, ic_silver and ic_third.
                when (position) {
                    0 -> {
                        rankImg.visibility = View.VISIBLE
                        rankText.visibility = View.GONE
                        rankImg.setImageResource(R.drawable.ic_champion)
                    }

                    1 -> {
                        rankImg.visibility = View.VISIBLE
                        rankText.visibility = View.GONE
                        rankImg.setImageResource(R.drawable.ic_silver)
                    }

                    2 -> {
                        rankImg.visibility = View.VISIBLE
                        rankText.visibility = View.GONE
                        rankImg.setImageResource(R.drawable.ic_third)
                    }

                    else -> {
                        rankImg.visibility = View.GONE
                        rankText.visibility = View.VISIBLE
                        // Ranks are one-based, so position 3 shows "4".
                        rankText.text = (position + 1).toString()
                    }
                }
                // this. picks the bean's driverName and flow, which the local view variables of
                // the same names shadow.
                driverName.text = this.driverName
                flow.text = SpannableUtil.textSize(this.flow, "元", 14)
            }
        }
    }

}
