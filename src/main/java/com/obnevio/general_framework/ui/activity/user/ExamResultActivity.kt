/*
 * Displays the outcome of an exam handed over as an ExamResultBean in the "exam_result" intent
 * extra. initView reads the bean, styles the title bar and fills the answer-card list, and
 * initData then sets the pass or fail text, icon, score and counts from the same bean. The
 * operation button depends on examResult. A failed or missing result reopens CourseExamActivity
 * for the same course and exam and closes this screen, while a pass opens DriverClassActivity.
 */
package com.obnevio.general_framework.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.ui.adapter.CourseExamResultAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.user.ExamResultViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.base.BaseActivity
import com.ydzx.driver.R

import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView

class ExamResultActivity : BaseActivity<ExamResultViewModel, ViewDataBinding>() {
    private var resultBean: ExamResultBean? = null
    private var adapter: CourseExamResultAdapter? = null

    override fun layoutId(): Int {
        return R.layout.activity_exam_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).barColor(R.color.color_FFA43C).navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
        resultBean = intent.getSerializableExtra("exam_result") as ExamResultBean
        findViewById<View>(com.obnevio.driver.R.id.layout_title).setBackgroundColor(resources.getColor(R.color.color_FFA43C))
        findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                finish()
            }
        findViewById<TextView>(com.obnevio.driver.R.id.tv_operation).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Only an explicit true counts as passed, so a null examResult takes the retake
                // path. finish() after starting the exam keeps this result screen off the back
                // stack. On the pass path this activity stays open beneath DriverClassActivity.
                if (resultBean?.examResult != true) {
                    toExamActivity()
                    finish()
                }else{
                    startActivity(Intent(this,DriverClassActivity::class.java))
                }
            }

        findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = resources.getString(R.string.exam_result)
        findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).setTextColor(resources.getColor(com.galvolor.base.R.color.white))
        findViewById<ImageView>(com.obnevio.driver.R.id.iv_common_back).setImageResource(R.drawable.ic_title_back)

        findViewById<ConstraintLayout>(com.obnevio.driver.R.id.ctl_answers).visibility =
            if (resultBean?.answerCards.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The 8f spacing is in dp and is converted to pixels for the current screen by
        // Tools.dp2px.
        findViewById<ByRecyclerView>(com.obnevio.driver.R.id.recycle_answers).addItemDecoration(SpaceItemDecoration(
            Tools.dp2px(this, 8f), 0)
        )
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<ByRecyclerView>(com.obnevio.driver.R.id.recycle_answers).layoutManager = layoutManager
        // A null answerCards falls back to a new empty list, so the adapter always gets a list.
        adapter = CourseExamResultAdapter(this, resultBean?.answerCards ?: mutableListOf())
        findViewById<ByRecyclerView>(com.obnevio.driver.R.id.recycle_answers).adapter = adapter
    }

    override fun initData() {
        // The same rule as the button applies here, so a null examResult shows the fail text, the
        // fail icon and the retake label.
        if (resultBean?.examResult == true) {
            findViewById<TextView>(com.obnevio.driver.R.id.tv_result).text = resources.getString(R.string.exam_pass)
            findViewById<ImageView>(com.obnevio.driver.R.id.iv_result).setImageResource(R.drawable.ic_exam_success)
            findViewById<TextView>(com.obnevio.driver.R.id.tv_operation).text =
                resources.getString(R.string.back_to_home)
        } else {
            findViewById<TextView>(com.obnevio.driver.R.id.tv_result).text = resources.getString(R.string.exam_not_pass)
            findViewById<ImageView>(com.obnevio.driver.R.id.iv_result).setImageResource(R.drawable.ic_exam_fail)
            findViewById<TextView>(com.obnevio.driver.R.id.tv_operation).text =
                resources.getString(R.string.restart_exam)
        }
        // Missing numbers are shown as 0 rather than "null".
        findViewById<TextView>(com.obnevio.driver.R.id.tv_score).text = "${resultBean?.scores ?: 0}"
        findViewById<TextView>(com.obnevio.driver.R.id.tv_right_count).text = "${resultBean?.correctNum ?: 0}"
        findViewById<TextView>(com.obnevio.driver.R.id.tv_error_count).text = "${resultBean?.errorNum ?: 0}"
    }

    /**
     * Passes the exam's ids on so the retake opens the same exam. For example, curriculumId 12 and
     * examId 5 arrive as course_id 12 and exam_id 5, and a null id is sent as 0.
     */
    private fun toExamActivity() {
        val bundle = Bundle()
        bundle.putInt("course_id", resultBean?.curriculumId ?: 0)
        bundle.putInt("exam_id", resultBean?.examId ?: 0)
        val intent = Intent(this, CourseExamActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
