/*
 * Shows a question's options read-only after answering. Each option's checked state is recomputed
 * from realAnswer rather than from the user's choice. Both widgets are disabled, and type 0 picks
 * radio buttons while any other value picks checkboxes.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton

import com.obnevio.general_framework.bean.ExamAnswers
import com.ydzx.driver.R

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class CourseAnswerResultAdapter(val type: Int, private val realAnswer: String, list: List<ExamAnswers>)
    : BaseRecyclerAdapter<ExamAnswers>(R.layout.item_exam_answer_result, list) {

    override fun bindView(holder: BaseByViewHolder<ExamAnswers>?, bean: ExamAnswers?, position: Int) {
        if (holder != null && bean != null) {

            val checkBox = holder.getView<CheckBox>(R.id.checkbox_answer)
            val radioButton = holder.getView<RadioButton>(R.id.radio_answer)

            // This overwrites isCheck on the shared bean with a substring test, e.g. realAnswer
            // "AC" checks options named A and C and unchecks B.
            bean.isCheck = realAnswer.contains(bean.optionName)
            // Both widgets are disabled so the result cannot be changed by tapping, whichever one
            // ends up visible.
            checkBox.isEnabled = false
            radioButton.isEnabled = false
            if (type == 0) {
                // 单选
                checkBox.visibility = View.GONE
                radioButton.visibility = View.VISIBLE
                radioButton.text = bean.optionName + "、" + bean.optionContent
                radioButton.isChecked = bean.isCheck
                // Child clicks are still registered, so any item-child listener on the list keeps
                // receiving them.
                holder.addOnClickListener(R.id.radio_answer)
            } else {
                checkBox.visibility = View.VISIBLE
                radioButton.visibility = View.GONE
                checkBox.text = bean.optionName + "、" + bean.optionContent
                checkBox.isChecked = bean.isCheck
                holder.addOnClickListener(R.id.checkbox_answer)
            }

        }
    }
}
