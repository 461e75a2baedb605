/*
 * Binds each CourseInfo into an item_course row with its name, introduction and progress text. The
 * progress comes from the course_count format filled with the learned and total counts, and the
 * learned count is coloured color_FFA43C and bolded. The isMustLean and isFinish flags choose
 * whether the tip shows and which status views appear.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import com.obnevio.general_framework.bean.CourseInfo
import com.obnevio.general_framework.util.SpannableUtil
import com.ydzx.driver.R
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class RequiredCourseAdapter(val context: Context, list: MutableList<CourseInfo>):
    BaseRecyclerAdapter<CourseInfo>(R.layout.item_course, list) {
    override fun bindView(holder: BaseByViewHolder<CourseInfo>?, bean: CourseInfo?, position: Int) {
        holder?.run {
            bean?.run {
                // iv_required gets the same setGone call on every row, whatever the course.
                holder.setGone(R.id.iv_required,true)
                holder.setText(R.id.tv_course_title, curriculumName)
                holder.setText(R.id.tv_course_desc, curriculumIntroduction)
                holder.setText(R.id.tv_progress,
                    SpannableUtil.textBold(
                        SpannableUtil.textColor(
                            String.format(context.resources.getString(R.string.course_count),
                                coursesLearned,
                                totalQuantity),
                            coursesLearned.toString(),
                            context.resources.getColor(R.color.color_FFA43C)
                        ), coursesLearned.toString())
                )
                // The tip appears only for a required course that is not yet finished, that is
                // isMustLean 1 with isFinish 0. Any other combination hides it.
                if (isMustLean==1 && isFinish==0){
                    holder.setVisible(R.id.tv_tip,true)
                }else{
                    holder.setVisible(R.id.tv_tip,false)
                }
                // isFinish 1 passes true for iv_course_status and false for the progress and study
                // views. Any other value reverses all three.
                if (isFinish==1){
                    holder.setGone(R.id.iv_course_status,true)
                    holder.setGone(R.id.tv_progress,false)
                    holder.setGone(R.id.tv_study,false)
                }else{
                    holder.setGone(R.id.iv_course_status,false)
                    holder.setGone(R.id.tv_progress,true)
                    holder.setGone(R.id.tv_study,true)
                }

            }
        }
    }


}
