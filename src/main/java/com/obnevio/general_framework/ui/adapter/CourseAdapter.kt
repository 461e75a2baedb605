/*
 * Binds CourseInfo items into item_course rows: title, introduction, a progress line and
 * visibility flags derived from the course's required and finished state.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context

import com.obnevio.general_framework.bean.CourseInfo
import com.obnevio.general_framework.util.SpannableUtil
import com.ydzx.driver.R

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class CourseAdapter(val context: Context, list: List<CourseInfo>)
    : BaseRecyclerAdapter<CourseInfo>(R.layout.item_course, list) {

    override fun bindView(holder: BaseByViewHolder<CourseInfo>?, bean: CourseInfo?, position: Int) {
        if (holder != null && bean != null) {
            // In setGone, true shows the view and false collapses it, as the finished branch below
            // relies on; the required icon is always collapsed here.
            holder.setGone(R.id.iv_required, false)
            holder.setText(R.id.tv_course_title, bean.curriculumName)
            holder.setText(R.id.tv_course_desc, bean.curriculumIntroduction)
            // The course_count format receives the learned count first and the total second, e.g.
            // 3 and 10 fill its two placeholders in that order.
            val progressStr = context.resources.getString(R.string.course_count)
            val progString =
                String.format(progressStr, bean.coursesLearned, bean.totalQuantity)

            // The learned count is coloured inside the formatted line by matching its text, so the
            // result depends on that number's digits appearing in the string.
            val updatedString = SpannableUtil.textColor(progString, bean.coursesLearned.toString(),
                context.resources.getColor(R.color.color_FFA43C)
            )
            // Bold is applied to the already coloured text, so the count ends up both coloured and
            // bold.
            val finalString = SpannableUtil.textBold(updatedString, bean.coursesLearned.toString())

            holder.setText(R.id.tv_progress, finalString)
            //是否显示必修课标签
            if (bean.isMustLean == 1 && bean.isFinish == 0) {
                // The tip shows only when isMustLean is 1 and isFinish is 0; every other
                // combination hides it.
                holder.setVisible(R.id.tv_tip, true)
            } else {
                holder.setVisible(R.id.tv_tip, false)
            }
            //已完成的课程不显示进度
            if (bean.isFinish == 1) {
                // Only isFinish 1 counts as finished here: the status icon is shown and both
                // progress and study views collapse, while any other value takes the else branch.
                holder.setGone(R.id.iv_course_status, true)
                holder.setGone(R.id.tv_progress, false)
                holder.setGone(R.id.tv_study, false)
            } else {
                holder.setGone(R.id.iv_course_status, false)
                holder.setGone(R.id.tv_progress, true)
                holder.setGone(R.id.tv_study, true)
            }
        }
    }
}
