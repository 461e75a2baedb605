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
 * Lists exam questions, each row containing a nested ByRecyclerView of its options driven by a
 * CourseAnswerAdapter. The nested adapter is built over the question's own driverOptionDtos list,
 * so every click handled here writes isCheck straight into the ExamQuestion beans; those beans
 * therefore hold the current answers. After each change the inner list is rebound and the optional
 * OnAnswerCheckListener is told.
 */
class CourseExamAdapter(val context: Context, list: List<ExamQuestion>)
    : BaseRecyclerAdapter<ExamQuestion>(R.layout.item_exam_question, list) {

    /**
     * Optional; while it is null, selections still update the beans but nobody is notified.
     */
    private var onCheckListener: OnAnswerCheckListener? = null

    /**
     * The listener is read at click time, so setting it after binding still takes effect for later
     * clicks.
     */
    fun setOnAnswerCheckListener(onCheckListener: OnAnswerCheckListener) {
        this.onCheckListener = onCheckListener
    }

    override fun bindView(holder: BaseByViewHolder<ExamQuestion>?, bean: ExamQuestion?, position: Int) {
        if (holder != null && bean != null) {
            val tvQuestion = holder.getView<TextView>(R.id.tv_question)

            val drawable: Drawable
            // questionType 0 gets the single-choice tag; any other value gets the multiple-choice
            // tag.
            if (bean.questionType == 0) {
                // 单选
                drawable = context.resources.getDrawable(R.drawable.ic_radio_tag)
                // A Drawable's bounds start empty, so they are set here; the left edge is 20 px
                // in, e.g. minimumWidth 40 gives bounds from 20 to 60.
                drawable.setBounds(20, 0, drawable.minimumWidth + 20, drawable.minimumHeight)
            } else {
                // 多选
                drawable = context.resources.getDrawable(R.drawable.ic_check_tag)
                drawable.setBounds(20, 0, drawable.minimumWidth + 20, drawable.minimumHeight)
            }

            // Colour and answer-hint visibility are reset on each bind so a reused row starts from
            // the same look.
            tvQuestion.setTextColor(context.resources.getColor(R.color.color_333333))
            holder.setGone(R.id.tv_right_answer, false)
            // The question is numbered from position plus one, and the type tag drawable is placed
            // into the text.
            tvQuestion.text = SpannableUtil.textWithDrawable((position + 1).toString() + "、"
                    + bean.questionName, drawable)

            // A fresh layout manager and option adapter are created on every bind, each over the
            // question's live option list.
            val llm = LinearLayoutManager(context)
            llm.orientation = LinearLayoutManager.VERTICAL
            val adapter = CourseAnswerAdapter(bean.questionType, bean.driverOptionDtos)
            val recyclerView = holder.getView<ByRecyclerView>(R.id.recycler_answers)
            // The decoration is added only once per row, so a recycled row keeps the same spacing
            // each time it is reused.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpaceItemDecoration(Tools.dp2px(context, 16f), 0))
            }
            recyclerView.layoutManager = llm
            recyclerView.adapter = adapter

            // The listener is replaced on every bind, so it always captures this row's current
            // bean and adapter; pos indexes driverOptionDtos.
            recyclerView.setOnItemChildClickListener { view, pos ->
                when (view.id) {
                    R.id.checkbox_answer -> {
                        // 多选
                        bean.driverOptionDtos[pos].isCheck = !bean.driverOptionDtos[pos].isCheck
                        // Rebinding the inner list refreshes the checked states and each option's
                        // enabled container.
                        adapter.notifyDataSetChanged()
                        onCheckListener?.onAnswerCheck()
                    }
                    R.id.radio_answer -> {
                        // 单选
                        if (bean.driverOptionDtos[pos].isCheck) {
                            // 重复选择，不操作
                        } else {
                            // Clearing all before checking the tapped option keeps exactly one
                            // option checked; tapping the already checked one skips this and fires
                            // no callback.
                            for (answer in bean.driverOptionDtos) {
                                answer.isCheck = false
                            }
                            bean.driverOptionDtos[pos].isCheck = true
                            adapter.notifyDataSetChanged()
                            onCheckListener?.onAnswerCheck()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
