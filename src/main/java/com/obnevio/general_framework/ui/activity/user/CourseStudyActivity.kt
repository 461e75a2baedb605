/*
 * Shows one course chapter's HTML content in a WebView and moves through the course with one
 * operation button. Starting study with the intent's course and catalog ids returns a chapter
 * whose nextType sets the button's text and action: load the next chapter, open
 * CourseExamActivity, fetch the exam result, or close. Each response from start or next overwrites
 * courseId, catalogId and nextType, and changes examId only when the response's examId is nonzero,
 * so later clicks use the latest chapter. Showing an exam result opens ExamResultActivity and
 * keeps this screen open.
 */
package com.obnevio.general_framework.ui.activity.user

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding3.view.clicks
import com.ydzx.driver.R
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.user.CourseStudyViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import kotlinx.android.synthetic.main.activity_course_study.*
import java.util.concurrent.TimeUnit

class CourseStudyActivity : BaseActivity<CourseStudyViewModel,ViewDataBinding>() {

    private var courseId = 0   //课程id

    private var catalogId = 0   //章节id

    private var examId = 0

    /**
     * Any value other than 1 to 4 leaves the button text unchanged and makes clicks do nothing.
     */
    private var nextType = 0   //1继续学习下节 2去考试 3查看考试 4结束

    override fun layoutId() = R.layout.activity_course_study

    override fun initView(savedInstanceState: Bundle?) {
        courseId = intent.getIntExtra("course_id",0)
        catalogId = intent.getIntExtra("catalog_id",0)

        ll_common_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
        tv_common_title.text = resources.getString(R.string.course_study)
        tv_operation.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                when(nextType){
                    1 -> {
                        // Sends the current chapter and course ids; the mNextSuccess observer then
                        // replaces them with the returned chapter's ids.
                        mViewModel.nextCourse(catalogId,courseId)
                    }
                    2 -> {
                        toCourseExamActivity()
                    }
                    3 -> {
                        mViewModel.findExamResult(courseId,examId)
                    }
                    4 ->{
                        finish()
                    }
                }
            }
        initWebView()

        // The first request; its response reaches the mStartSuccess observer registered in
        // initData.
        mViewModel.startStudy(catalogId,courseId)
    }

    override fun initData() {
        mViewModel.apply {
            mStartSuccess.observe(this@CourseStudyActivity, Observer {
                courseId = it.curriculumId
                catalogId = it.id
                nextType = it.nextType
                // A zero examId keeps the earlier value. For example, if one chapter returns
                // examId 7 and a later one returns 0, examId stays 7.
                if(it.examId != 0)
                    examId = it.examId
                setBtnStr()
                loadWeb(it.curriculumContent)
            })
            mStartError.observe(this@CourseStudyActivity, Observer {
                XToast.showToast(this@CourseStudyActivity,it.errorMsg)
            })
            mNextSuccess.observe(this@CourseStudyActivity, Observer {
                courseId = it.curriculumId
                catalogId = it.id
                nextType = it.nextType
                // Calling this before examId is updated is harmless, because setBtnStr reads only
                // nextType.
                setBtnStr()
                if(it.examId != 0)
                    examId = it.examId
                loadWeb(it.curriculumContent)
            })
            mNextError.observe(this@CourseStudyActivity, Observer {
                XToast.showToast(this@CourseStudyActivity,it.errorMsg)
            })
            mExamResultSuccess.observe(this@CourseStudyActivity, Observer {
                val bundle = Bundle()
                bundle.putSerializable("exam_result", it)
                val intent = Intent(this@CourseStudyActivity, ExamResultActivity::class.java)
                intent.putExtras(bundle)
                // The screen is not finished here, so going back from the result returns to the
                // study screen.
                startActivity(intent)
            })
            mExamResultError.observe(this@CourseStudyActivity, Observer {
                XToast.showToast(this@CourseStudyActivity,it.errorMsg)
            })
        }
    }

    private fun setBtnStr(){
        when(nextType){
            1 -> {
                tv_operation.text = resources.getString(R.string.continue_next)
            }
            2 -> {
                tv_operation.text = resources.getString(R.string.to_exam)
            }
            3 -> {
                tv_operation.text = resources.getString(R.string.look_exam_result)
            }
            4 ->{
                tv_operation.text = resources.getString(R.string.train_complete)
            }
        }
    }

    /**
     * Wraps the content in a page whose styles scale images and videos to the screen width; the
     * content is inserted unchanged between the body tags.
     */
    fun loadWeb(content: String) {
        val webData = "<html><head>\n" +
                "               <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, user-scalable=yes\">\n" +
                "               <style> img{max-width: 100%; width:100%; height:auto;}</style>\n" +
                "               <style> video{max-width: 100%; width:100%; height:auto;}</style>\n" +
                "               </head><body>" + content + "</body></html>"
        wv_course.loadDataWithBaseURL("", webData, "text/html; charset=utf-8", "", "")
    }

    private fun initWebView(){
        wv_course.settings.javaScriptEnabled = true //打开javascript

        wv_course.settings.setSupportZoom(false)
        wv_course.settings.allowFileAccess = false
        wv_course.settings.builtInZoomControls = true
        wv_course.settings.useWideViewPort = true
        wv_course.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        wv_course.settings.loadWithOverviewMode = true
        // Converts 10 dp to pixels, so the default font size grows with screen density.
        wv_course.settings.defaultFontSize = Tools.dp2px(this,10f)
        // On KitKat and later this repeats the TEXT_AUTOSIZING value set above; on older versions
        // SINGLE_COLUMN replaces it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv_course.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            wv_course.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
    }

    private fun toCourseExamActivity(){
        val bundle = Bundle()
        bundle.putInt("course_id", courseId)
        // Passes 0 if no chapter response carried an exam id, in which case CourseExamActivity
        // takes the id from its rule response.
        bundle.putInt("exam_id", examId)
        val intent = Intent(this, CourseExamActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
