/*
 * Runs a course exam in two phases on one screen. It opens in PAGE_NORMAL, showing the rule
 * summary, and the operation button fetches the questions. When a non-empty question list arrives
 * the page switches to PAGE_EXAM and shows the list, and the same button then submits the answers.
 * The course and exam ids come from the intent, and the rule response fills in the exam id when
 * none was passed. The adapter reports each answer check back here, and submit stays disabled
 * until every question has a checked option; a successful submit opens ExamResultActivity and
 * closes this screen.
 */
package com.obnevio.general_framework.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.ydzx.driver.R
import com.obnevio.general_framework.base.PageStatus
import com.obnevio.general_framework.bean.ChooseAnswer
import com.obnevio.general_framework.bean.ExamChooseBean
import com.obnevio.general_framework.ui.adapter.CourseExamAdapter
import com.obnevio.general_framework.ui.adapter.OnAnswerCheckListener
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.user.CourseExamViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import kotlinx.android.synthetic.main.activity_course_exam.*
import java.util.concurrent.TimeUnit

class CourseExamActivity : BaseActivity<CourseExamViewModel,ViewDataBinding>() {

    private lateinit var adapter: CourseExamAdapter

    /**
     * Read from the intent and falls back to 0 when the extra is missing; it is sent with both the
     * rule and the question requests.
     */
    private var courseId = 0

    /**
     * A value of 0 or less means no exam was chosen, which lets the rule observer replace it with
     * the rule's id.
     */
    private var examId = 0

    /**
     * Decides both which views are visible and what the operation button does; it changes to
     * PAGE_EXAM only after questions load.
     */
    private var curPageStatus = PageStatus.PAGE_NORMAL

    /**
     * The single submission body for this screen: initView and the rule observer fill its ids, and
     * submitAnswers fills its answers just before sending.
     */
    private val chooseBean = ExamChooseBean()

    override fun layoutId() = R.layout.activity_course_exam

    override fun initView(savedInstanceState: Bundle?) {
        curPageStatus = PageStatus.PAGE_NORMAL
        courseId = intent.getIntExtra("course_id",0)
        examId = intent.getIntExtra("exam_id",0)
        // chooseBean copies examId here; the rule observer copies it again if it replaces examId.
        chooseBean.examId = examId
        chooseBean.curriculumId = courseId

        tv_common_title.text = resources.getString(R.string.course_exam)
        ll_common_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
        tv_operation.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Any status other than PAGE_NORMAL submits, so once questions are shown the same
                // button sends the answers.
                when(curPageStatus){
                    PageStatus.PAGE_NORMAL -> {
                        //获取试题
                        mViewModel.getExams(courseId,examId)

                    }
                    else -> {
                        submitAnswers()
                    }
                }
            }
        tv_operation.text = resources.getString(R.string.start_exam)
        // Starts empty, so the list shows nothing until setNewData receives the questions.
        adapter = CourseExamAdapter(this, ArrayList())
        adapter.setOnAnswerCheckListener(onAnswerCheckListener)
        ctl_exam_info.visibility = View.GONE
        recycler_exam.addItemDecoration(
            SpaceItemDecoration(
                Tools.dp2px(this, 8f),
                0
            )
        ) //分割线

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_exam.layoutManager = layoutManager

        recycler_exam.adapter = adapter

        // Applies the PAGE_NORMAL layout: the info panel is visible, the list is hidden, and the
        // button is enabled with the start text.
        refreshPageStatus()
        //考试规则
        mViewModel.getExamRule(courseId)
    }

    override fun initData() {
        mViewModel.apply {
            mExamRuleSuccess.observe(this@CourseExamActivity, Observer {
                tv_exam_count.text = "${it.subjectNum}题"
                tv_exam_score.text = "${it.qualifiedScore}/${it.totalScore}"
                // An id passed in the intent wins. For example, if exam_id was missing (so 0) and
                // the rule's id is 12, both examId and chooseBean.examId become 12.
                if(examId <= 0){
                    examId = it.id
                    chooseBean.examId = examId
                }
            })
            mExamRuleError.observe(this@CourseExamActivity, Observer {
                XToast.showToast(this@CourseExamActivity,it.errorMsg)
            })
            mExamsSuccess.observe(this@CourseExamActivity, Observer {
                // A null or empty list leaves the page in PAGE_NORMAL, so pressing the button
                // again retries the fetch.
                if(!it.isNullOrEmpty()){
                    curPageStatus = PageStatus.PAGE_EXAM
                    refreshPageStatus()
                    adapter.setNewData(it)
                }
            })
            mExamsError.observe(this@CourseExamActivity, Observer {
                XToast.showToast(this@CourseExamActivity,it.errorMsg)
            })
            mSubmitSuccess.observe(this@CourseExamActivity, Observer {
                val bundle = Bundle()
                bundle.putSerializable("exam_result", it)
                val intent = Intent(this@CourseExamActivity, ExamResultActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                // Finishing after starting the result screen means going back from the result
                // skips this exam.
                finish()
            })
            mSubmitError.observe(this@CourseExamActivity, Observer {
                XToast.showToast(this@CourseExamActivity,it.errorMsg)
            })
        }
    }

    private val onAnswerCheckListener : OnAnswerCheckListener = object : OnAnswerCheckListener {
        // Enables submit only when each question has at least one checked option. For example,
        // with three questions and none checked on the second, the button stays disabled. With no
        // data it returns early and leaves the button as it is.
        override fun onAnswerCheck() {
            if(adapter.data.isNullOrEmpty())
                return
            var isDisable = false
            for(i in adapter.data.indices){
                val answers = adapter.data[i].driverOptionDtos
                var hasCheck = false
                for(j in answers.indices){
                    val answer = answers[j]
                    if(answer.isCheck){
                        hasCheck = true
                        break
                    }else{
                        continue
                    }
                }
                if(!hasCheck){
                    isDisable = true
                    break
                }
            }
            tv_operation.isEnabled = !isDisable
        }
    }

    /**
     * PAGE_EXAM disables the button; only onAnswerCheck turns it back on once every question is
     * answered.
     */
    private fun refreshPageStatus(){
        when(curPageStatus){
            PageStatus.PAGE_NORMAL ->{
                ctl_exam_info.visibility = View.VISIBLE
                recycler_exam.visibility = View.GONE
                tv_operation.text = resources.getString(R.string.start_exam)
                tv_operation.isEnabled = true
            }
            PageStatus.PAGE_EXAM -> {
                ctl_exam_info.visibility = View.GONE
                recycler_exam.visibility = View.VISIBLE
                tv_operation.text = resources.getString(R.string.submit)
                tv_operation.isEnabled = false
            }
            else -> {}
        }
    }

    /**
     * Builds one ChooseAnswer per question in adapter order, holding the names of the checked
     * options joined by commas; a question with nothing checked gets an empty string.
     */
    private fun submitAnswers(){
        val answerList : ArrayList<ChooseAnswer> = ArrayList()
        for(i in adapter.data.indices){
            val choose = ChooseAnswer()
            choose.questionId = adapter.data[i].questionId
            var options = ""
            val answers = adapter.data[i].driverOptionDtos
            for(j in answers.indices){
                val answer = answers[j]
                if(answer.isCheck){
                    // A comma follows every checked option except one at the last index. For
                    // example, if A and D of A–D are checked, the result is "A,D".
                    options += if(j == answers.size-1)
                        answer.optionName.toString()
                    else
                        answer.optionName + ","
                }
            }
            choose.optionNames = options
            answerList.add(choose)
        }
        chooseBean.driverAnswers = answerList

        //提交答案
        mViewModel.submitExam(chooseBean)
    }

}
