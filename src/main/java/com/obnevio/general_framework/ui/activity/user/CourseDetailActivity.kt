/*
 * Shows one course's catalog, progress line and main action button. The CourseInfo passed in the
 * intent supplies the name, description and id, and the detail is reloaded by that id (0 if
 * absent) on every resume and on pull-to-refresh. The success observer stores coursesLearned,
 * builds the progress text, picks the button label and replaces the list. Both the button and the
 * list rows send the user to CourseStudyActivity or CourseExamActivity, or ask for an exam result,
 * which then opens ExamResultActivity.
 */
package com.obnevio.general_framework.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.ydzx.driver.R
import com.obnevio.general_framework.bean.CourseCatalog
import com.obnevio.general_framework.bean.CourseInfo
import com.obnevio.general_framework.ui.adapter.CourseDetailAdapter
import com.obnevio.general_framework.util.SpannableUtil
import com.obnevio.general_framework.viewmodel.user.CourseDetailViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xzy.ui.xtoast.XToast
import kotlinx.android.synthetic.main.activity_course_detail.*
import java.util.concurrent.TimeUnit

/**
 * 课程详情
 */
class CourseDetailActivity : BaseActivity<CourseDetailViewModel, ViewDataBinding>() {
    private var courseInfo: CourseInfo? = null
    /**
     * Count of learned catalog entries from the last detail load, also used as the index of the
     * next entry. For example, with 2 learned the next entry is data[2].
     */
    private var coursesLearned: Int = 0

    private val adapter = CourseDetailAdapter(arrayListOf())

    override fun layoutId() = R.layout.activity_course_detail

    override fun initView(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("course_info") as CourseInfo
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        // Opens the entry at index coursesLearned as an exam if it has one, otherwise as study.
        // Once every entry is learned (for example 5 of 5), the index is past the end, so study
        // restarts at data[0].
        tv_study.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (adapter.data == null || adapter.data.isEmpty()) return@subscribe
            if (adapter.data.size > coursesLearned) {
                val catalog = adapter.data[coursesLearned]
                if (catalog.isThereAnExam == 1) {
                    //转去考试
                    toExamActivity(catalog)
                } else {
                    //转去学习
                    toStudyActivity(catalog)
                }
            } else {
                //转去学习
                val catalog = adapter.data[0]
                toStudyActivity(catalog)
            }
        }
        tv_common_title.text = resources.getString(R.string.course_detail)
        srl_course_detail.setRefreshHeader(ClassicsHeader(this))
        // The refresh spinner is stopped in the mClassDetailSuccess observer.
        srl_course_detail.setOnRefreshListener {
            mViewModel.getCourseDetail(courseInfo?.id ?: 0)
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        recycler_course_list.layoutManager = manager
        recycler_course_list.adapter = adapter
        // Rows with learnStatus 3 do nothing. For an exam row, learnStatus 1 fetches the stored
        // result and any other status opens the exam. Rows without an exam open study.
        recycler_course_list.setOnItemClickListener { view, position ->
            if (position >= adapter.data.size) return@setOnItemClickListener
            val catalog = adapter.data[position]
            if (catalog.learnStatus == 3) return@setOnItemClickListener
            if (catalog.isThereAnExam == 1) {
                //有考试可以进入
                if (catalog.learnStatus == 1) {
                    toExamResultActivity(catalog)
                } else {
                    toExamActivity(catalog)
                }
            } else {
                //转去学习
                toStudyActivity(catalog)
            }
        }
    }

    /**
     * Reloading on every resume also brings back progress changed on the study or exam screens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getCourseDetail(courseInfo?.id ?: 0)
    }

    /**
     * The study screen receives the course id and the catalog entry id, with the course id falling
     * back to 0.
     */
    private fun toStudyActivity(item: CourseCatalog) {
        val bundle = Bundle()
        bundle.putInt("course_id", courseInfo?.id ?: 0)
        bundle.putInt("catalog_id", item.id)
        val intent = Intent(this, CourseStudyActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun toExamActivity(item: CourseCatalog) {
        val bundle = Bundle()
        bundle.putInt("course_id", courseInfo?.id ?: 0)
        bundle.putInt("exam_id", item.examId)
        val intent = Intent(this, CourseExamActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Nothing opens here. The result arrives in mExamResultSuccess, whose observer opens
     * ExamResultActivity.
     */
    private fun toExamResultActivity(item: CourseCatalog) {
        mViewModel.findExamResult(item.curriculumId, item.examId)
    }

    override fun initData() {
        tv_name.text = courseInfo?.curriculumName
        tv_desc.text = courseInfo?.curriculumIntroduction
        // The required tag appears only when isMustLean is 1 and isFinish is 0.
        if (courseInfo?.isMustLean == 1) {
            if (courseInfo?.isFinish == 0) {
                tv_required.visibility = View.VISIBLE
            } else {
                tv_required.visibility = View.GONE
            }
        } else {
            tv_required.visibility = View.GONE
        }
        mViewModel.mClassDetailSuccess.observe(this, Observer {
            srl_course_detail.finishRefresh()
            coursesLearned = it.coursesLearned
            // The course_count string is filled with learned and total, for example 2 and 5.
            var text = String.format(
                resources.getString(R.string.course_count),
                it.coursesLearned,
                it.totalQuantity
            )
            // Passing the learned number's text makes that part of the line coloured and bold.
            tv_course_progress.text =
                SpannableUtil.textBold(
                    SpannableUtil.textColor(
                        text,
                        it.coursesLearned.toString(),
                        resources.getColor(R.color.color_FFA43C)
                    ), it.coursesLearned.toString()
                )
            // The label depends on progress: 5 of 5 gives restart, 2 of 5 gives continue, and 0
            // gives start.
            if (it.coursesLearned == it.totalQuantity) {
                tv_study.text = resources.getString(R.string.restart_study)
                btnStatus = ButtonStatus.RESTART_AGAIN
            } else if (it.coursesLearned > 0) {
                tv_study.text = resources.getString(R.string.continue_study)
                btnStatus = ButtonStatus.CONTINUE_STUDY
            } else {
                tv_study.text = resources.getString(R.string.start_study)
                btnStatus = ButtonStatus.START_STUDY
            }
            // This overrides the label above when the next entry has an exam. For example, with
            // coursesLearned 2 and entry 2 having isThereAnExam 1, the label becomes start exam.
            if ((it.driverCurriculumDetailVos?.size ?: 0) > coursesLearned) {
                val status = it.driverCurriculumDetailVos!![coursesLearned].isThereAnExam
                if (status == 1) {
                    tv_study.text = resources.getString(R.string.start_exam)
                    btnStatus = ButtonStatus.START_EXAM
                }
            }
            // A null or empty list leaves the rows from the previous load in place.
            if (it.driverCurriculumDetailVos != null && it.driverCurriculumDetailVos!!.isNotEmpty())
                adapter.setNewData(it.driverCurriculumDetailVos!!)
        })
        mViewModel.mClassDetailError.observe(this, Observer {
            XToast.showToast(this, it.errorMsg)
        })

        // The result is passed to ExamResultActivity as a Serializable extra under exam_result.
        mViewModel.mExamResultSuccess.observe(this, Observer { result ->
            val bundle = Bundle()
            bundle.putSerializable("exam_result", result)
            val intent = Intent(this, ExamResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        })
        mViewModel.mExamResultError.observe(this, Observer {
            XToast.showToast(this, it.errorMsg)
        })
    }

    private var btnStatus = ButtonStatus.START_STUDY
}
