/*
 * Binds one row per answered exam question. Each row gets a type tag icon, a 1-based number and a
 * text colour set by whether the answer was right, plus the right answer when it was not. The row
 * also holds a nested vertical list of the question's options, which CourseAnswerResultAdapter
 * draws from the question type, the driver's answer and the option list.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.obnevio.general_framework.bean.ExamQuestion
import com.obnevio.general_framework.util.SpannableUtil
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.ydzx.driver.R

import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

/**
 *  func:做题结果
 */
class CourseExamResultAdapter(val context: Context, list: List<ExamQuestion>) :
    BaseRecyclerAdapter<ExamQuestion>(R.layout.item_exam_question_result, list) {
    /**
     * A null holder or bean returns before any view is touched, so that row keeps whatever it last
     * showed.
     */
    override fun bindView(holder: BaseByViewHolder<ExamQuestion>?, bean: ExamQuestion?, position: Int) {
        if (null == holder || null == bean) {
            return
        }
        val tvQuestion = holder.getView(R.id.tv_question) as TextView
        val drawable: Drawable
        // questionType 0 gets the radio tag; any other value gets the check tag. Both keep the
        // icon's minimum size but shift it 20 px right: a 40 px wide icon gets bounds 20 to 60.
        if (bean.questionType == 0) {
            drawable = context.resources.getDrawable(R.drawable.ic_radio_tag)
            drawable.setBounds(20, 0, drawable.minimumWidth + 20, drawable.minimumHeight)
        } else {
            drawable = context.resources.getDrawable(R.drawable.ic_check_tag)
            drawable.setBounds(20, 0, drawable.minimumWidth + 20, drawable.minimumHeight)
        }
        // Only a result equal to true counts as correct; every other value takes the error colour
        // and shows the right answer.
        if (bean.result == true) {
            tvQuestion.setTextColor(context.resources.getColor(R.color.color_333333))
            // Both branches set the right-answer line's visibility, so a recycled row never keeps
            // the previous question's state.
            holder.setGone(R.id.tv_right_answer, false)
        } else {
            tvQuestion.setTextColor(context.resources.getColor(R.color.color_FF5F53))
            holder.setGone(R.id.tv_right_answer, true)
            holder.setText(R.id.tv_right_answer, String.format(context.resources.getString(R.string.right_answer), bean.answer))
        }
        // The number comes from the adapter position, not the question: position 0 gives "1、"
        // before the name.
        val spannableName = SpannableUtil.textWithDrawable(
            (position + 1).toString() + "、" + bean.questionName,
            drawable
        )
        tvQuestion.text = spannableName
        val rvSelectTypeLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A fresh child adapter is made on every bind.
        val examAnswerAdapter = CourseAnswerResultAdapter(bean.questionType, bean.driverAnswer, bean.driverOptionDtos)
        val rvSelectType = (holder.getView(R.id.recycler_answers) as ByRecyclerView).apply {
            // The 8dp spacing decoration is added once per row, so a reused holder keeps the same
            // spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(Tools.dp2px(context, 8f), 0))
            }
            // Assigning a new layout manager and adapter on each bind replaces those left by the
            // question the holder showed before.
            layoutManager = rvSelectTypeLayoutManager
            adapter = examAnswerAdapter
        }
    }
}
