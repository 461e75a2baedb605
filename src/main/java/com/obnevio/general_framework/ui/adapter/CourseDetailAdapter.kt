/*
 * Binds CourseCatalog chapters into numbered catalog rows. The tag icon depends on isThereAnExam.
 * The title colour and the status slot depend on learnStatus: 1 shows completion text, 2 shows the
 * open icon, 3 shows the lock icon, and any other value collapses both status views. In setGone,
 * true means shown.
 */
package com.obnevio.general_framework.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.obnevio.general_framework.bean.CourseCatalog
import com.ydzx.driver.R

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class CourseDetailAdapter(list: List<CourseCatalog>)
    : BaseRecyclerAdapter<CourseCatalog>(R.layout.item_course_catalog, list) {

    override fun bindView(holder: BaseByViewHolder<CourseCatalog>?, bean: CourseCatalog?, position: Int) {
        if (holder != null && bean != null) {
            val ivTag = holder.getView<ImageView>(R.id.iv_catalog_tag)
            val tvCatalog = holder.getView<TextView>(R.id.tv_catalog)
            val ivStatus = holder.getView<ImageView>(R.id.iv_status)

            // The number is the adapter position plus one, e.g. position 0 gives "1、" followed by
            // the chapter title.
            holder.setText(R.id.tv_catalog, (position + 1).toString() + "、" + bean.curriculumTitle)
            // An exam chapter (isThereAnExam 1) gets the exam tag; any other value gets the plain
            // catalog tag.
            if (bean.isThereAnExam == 1) {
                ivTag.setImageResource(R.drawable.ic_exam)
            } else {
                ivTag.setImageResource(R.drawable.ic_catalog)
            }

            // Completed chapters (learnStatus 1) use the lighter #999999, and every other status
            // uses #333333.
            if (bean.learnStatus == 1) {
                tvCatalog.setTextColor(Color.parseColor("#999999"))
            } else {
                tvCatalog.setTextColor(Color.parseColor("#333333"))
            }
            // Status 1 shows text and collapses the icon, 2 and 3 show the icon with different
            // images, and any other value collapses both.
            when (bean.learnStatus) {
                1 -> {
                    // 已完成
                    holder.setGone(R.id.tv_status, true)
                    holder.setGone(R.id.iv_status, false)
                    // The completion label differs for chapters with an exam and those without.
                    holder.setText(R.id.tv_status, if (bean.isThereAnExam == 1) "已通过" else "已学习")
                }
                2 -> {
                    // unlock
                    holder.setGone(R.id.tv_status, false)
                    holder.setGone(R.id.iv_status, true)
                    ivStatus.setImageResource(R.drawable.ic_open)
                }
                3 -> {
                    // lock
                    holder.setGone(R.id.tv_status, false)
                    holder.setGone(R.id.iv_status, true)
                    ivStatus.setImageResource(R.drawable.ic_lock)
                }
                else -> {
                    // default
                    holder.setGone(R.id.tv_status, false)
                    holder.setGone(R.id.iv_status, false)
                }
            }
        }
    }
}
