/*
 * Renders the options of one exam question. Both a RadioButton and a CheckBox exist in each row,
 * and type picks which one is shown. Clicks are only forwarded as child clicks, so the option's
 * isCheck is changed by whoever handles them and the adapter then rebinds.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton

import com.obnevio.general_framework.bean.ExamAnswers
import com.ydzx.driver.R

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class CourseAnswerAdapter(val type: Int, list: List<ExamAnswers>)
    : BaseRecyclerAdapter<ExamAnswers>(R.layout.item_exam_answer, list) {

    override fun bindView(holder: BaseByViewHolder<ExamAnswers>?, bean: ExamAnswers?, position: Int) {
        if (holder != null && bean != null) {

            // ll_parent is the row container whose enabled state mirrors the selection below.
            val layParent = holder.getView<LinearLayout>(R.id.ll_parent)
            val checkBox = holder.getView<CheckBox>(R.id.checkbox_answer)
            val radioButton = holder.getView<RadioButton>(R.id.radio_answer)

            // Type 0 is single choice with a radio button; any other value is treated as multiple
            // choice with a checkbox.
            if (type == 0) {
                // 单选
                checkBox.visibility = View.GONE
                radioButton.visibility = View.VISIBLE
                // The label is optionName, a "、" separator, then optionContent.
                radioButton.text = bean.optionName + "、" + bean.optionContent
                radioButton.isChecked = bean.isCheck
                // Registers the radio as a child-click source, so the RecyclerView's item-child
                // listener receives its clicks and position.
                holder.addOnClickListener(R.id.radio_answer)
            } else {
                checkBox.visibility = View.VISIBLE
                radioButton.visibility = View.GONE
                checkBox.text = bean.optionName + "、" + bean.optionContent
                checkBox.isChecked = bean.isCheck
                holder.addOnClickListener(R.id.checkbox_answer)
            }

            // The container is enabled only while this option is checked; the hidden widget is
            // never checked by this adapter.
            layParent.isEnabled = checkBox.isChecked || radioButton.isChecked
        }
    }
}
