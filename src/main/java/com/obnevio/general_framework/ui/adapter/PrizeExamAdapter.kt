/*
 * Binds each PrizeExamBean into an item_prize_exam row showing an assessment item and its
 * requirement. The first row is highlighted with the shape_exam_bg background and color_E84712
 * text. Every other row uses a transparent background and color_333333 text.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.general_framework.bean.PrizeExamBean
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class PrizeExamAdapter(val context: Context, list: MutableList<PrizeExamBean>) :
    BaseRecyclerAdapter<PrizeExamBean>(R.layout.item_prize_exam, list) {

    override fun bindView(
        holder: BaseByViewHolder<PrizeExamBean>?,
        bean: PrizeExamBean?,
        position: Int
    ) {
        holder?.run {
            bean?.run {
                val ivBg = getView<ImageView>(R.id.iv_item_bg)
                val tvObj = getView<TextView>(R.id.tv_exam_obj)
                val tvVal = getView<TextView>(R.id.tv_exam_val)
                // Both branches set the background and both colours because rows are recycled.
                // Without the else branch, a reused first-row view would keep its highlight.
                if (position == 0) {
                    ivBg.setBackgroundResource(R.drawable.shape_exam_bg)
                    tvObj.setTextColor(context.resources.getColor(R.color.color_E84712))
                    tvVal.setTextColor(context.resources.getColor(R.color.color_E84712))
                } else {
                    ivBg.setBackgroundResource(R.color.transparent)
                    tvObj.setTextColor(context.resources.getColor(R.color.color_333333))
                    tvVal.setTextColor(context.resources.getColor(R.color.color_333333))
                }
                tvObj.text = assessmentItems
                // requirement is shown through toString, so it need not already be a String.
                tvVal.text = requirement.toString()
            }
        }
    }
}
