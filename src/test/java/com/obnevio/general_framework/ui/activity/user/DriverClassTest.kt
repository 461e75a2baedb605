package com.obnevio.general_framework.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obnevio.driver.R
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.bean.CourseInfo
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.ui.fragment.user.CourseFragment
import com.obnevio.general_framework.ui.fragment.user.RequiredCourseFragment
import me.jingbin.library.ByRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The driver class: the hub, course centre, required courses, course detail, study and exam, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the exam's three questions and their options all on screen
class DriverClassTest {
    private val course = CourseInfo(0, "出车前后的安全要点", "安全驾驶", 1, "", 1, 1, 0, 1, 1, 1, "", 3)

    @Before
    fun login() {
        AppTestSupport.signIn("13800000001", password = "pw")
    }

    /** waits like AppTestSupport.waitFor, also letting the main looper's clock run (frames, delayed posts) */
    private fun <T : Any> await(what: String, probe: () -> T?): T = AppTestSupport.waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); probe()
    }

    /** a second tap on a view within a second is dropped by the screens' throttleFirst(1 s) */
    private fun View.tapAgain() = Thread.sleep(1100).also { performClick() }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, (intent ?: Intent()).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun Activity.list(id: Int, count: Int): RecyclerView = await("$count rows") {
        findViewById<RecyclerView>(id).takeIf { it.isShown && (it.adapter?.itemCount ?: -1) == count && it.childCount >= count }
    }

    private fun RecyclerView.title() = (0 until childCount).firstNotNullOf { getChildAt(it).findViewById<TextView>(R.id.tv_course_title) }.text.toString()

    private fun Activity.text(id: Int, value: String) = await("text $value") { findViewById<TextView>(id).takeIf { it.text.toString() == value } }

    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun hubListsRequiredCoursesAndTypeTabsAndOpensTheDetail() {
        val centre = open(UserActivity::class.java) // the hub as the user centre's "司机课堂" row opens it
        AppTestSupport.tapRow(centre.findViewById(com.ydzx.driver.R.id.recycler_operations), "司机课堂")
        val started = AppTestSupport.nextStarted(centre)
        assertEquals(DriverClassActivity::class.java.name, started.component!!.className)
        val hub = open(DriverClassActivity::class.java, started)
        await("two type tabs") { hub.findViewById<TabLayout>(R.id.tab_course).tabCount.takeIf { it == 2 } }
        hub.list(R.id.recycler_required, 1).tap(0)
        val detail = AppTestSupport.nextStarted(hub)
        assertEquals(CourseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("安全驾驶", (detail.getSerializableExtra("course_info") as CourseInfo).curriculumName)
    }

    @Test
    fun courseCentreShowsTheCoursesOfTheFirstType() {
        // the course types answer before the screen's first layout (as on a slow start): the first page still loads
        val starting = Robolectric.buildActivity(CourseCenterActivity::class.java).create()
        AppTestSupport.settleAnswers()
        val centre = starting.start().postCreate(null).resume().visible().get()
        await("two type tabs") { centre.findViewById<TabLayout>(R.id.tab_course).tabCount.takeIf { it == 2 } }
        val page = await("the first page") { (centre as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<CourseFragment>().firstOrNull() }
        val rows = await("the course row") { page.requireView().findViewById<ByRecyclerView>(R.id.recycler_course).takeIf { it.adapter!!.itemCount == 1 && it.childCount >= 1 } }
        assertEquals("安全驾驶", rows.title())
    }

    @Test
    fun requiredCoursesListTheUnfinishedRequiredCourse() {
        val required = open(RequiredCourseActivity::class.java)
        val pages = await("the two tabs") { (required as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<RequiredCourseFragment>().takeIf { it.size == 2 } }
        val rows = await("the unfinished course") { pages[0].requireView().findViewById<ByRecyclerView>(R.id.recycler_required_course).takeIf { it.adapter!!.itemCount == 1 && it.childCount >= 1 } }
        assertEquals("安全驾驶", rows.title())
    }

    @Test
    fun detailStudiesFromTheFirstChapterThenTheStudyScreenLeadsToTheExam() {
        val detail = open(CourseDetailActivity::class.java, Intent().putExtra("course_info", course))
        detail.list(R.id.recycler_course_list, 3)
        detail.text(R.id.tv_study, detail.getString(com.ydzx.driver.R.string.start_study))
        detail.findViewById<View>(R.id.tv_study).performClick()
        val studyIntent = AppTestSupport.nextStarted(detail)
        assertEquals(101, studyIntent.getIntExtra("catalog_id", 0))

        val study = open(CourseStudyActivity::class.java, studyIntent)
        study.text(R.id.tv_operation, study.getString(com.ydzx.driver.R.string.continue_next)).performClick()
        study.text(R.id.tv_operation, study.getString(com.ydzx.driver.R.string.to_exam)).tapAgain()
        val exam = AppTestSupport.nextStarted(study)
        assertEquals(CourseExamActivity::class.java.name, exam.component!!.className)
        assertEquals(1, exam.getIntExtra("exam_id", 0))

        val again = open(CourseDetailActivity::class.java, Intent().putExtra("course_info", course))
        again.text(R.id.tv_study, again.getString(com.ydzx.driver.R.string.start_exam))
        assertTrue(again.findViewById<TextView>(R.id.tv_course_progress).text.startsWith("已学 2/3"))
    }

    /** answers the exam screen: per question the options to tick (by letter) */
    private fun answer(exam: Activity, picks: List<String>) {
        exam.findViewById<View>(R.id.tv_operation).performClick()
        val questions = exam.list(R.id.recycler_exam, 3)
        picks.forEachIndexed { q, letters ->
            val options = questions.getChildAt(q).findViewById<ByRecyclerView>(R.id.recycler_answers)
            for (letter in letters) {
                options.getChildAt(letter - 'A').findViewById<View>(R.id.checkbox_answer).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            if (q < picks.size - 1) assertFalse("submit waits for every question", exam.findViewById<View>(R.id.tv_operation).isEnabled)
        }
        assertTrue(exam.findViewById<View>(R.id.tv_operation).isEnabled)
        exam.findViewById<View>(R.id.tv_operation).tapAgain()
    }

    private fun openExam() = open(CourseExamActivity::class.java, Intent().putExtra("course_id", 1).putExtra("exam_id", 1)).also {
        it.text(R.id.tv_exam_count, "3题")
        assertEquals("60/90", it.findViewById<TextView>(R.id.tv_exam_score).text.toString())
    }

    private fun passExam(): Intent {
        val exam = openExam()
        answer(exam, listOf("A", "AB", "B"))
        return AppTestSupport.nextStarted(exam)
    }

    @Test
    fun examMarkedByTheBackendShowsThePass() {
        val resultIntent = passExam()
        val result = open(ExamResultActivity::class.java, resultIntent)
        assertEquals("90", result.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals(result.getString(com.ydzx.driver.R.string.exam_pass), result.findViewById<TextView>(R.id.tv_result).text.toString())
        result.findViewById<View>(R.id.tv_operation).performClick()
        assertEquals(DriverClassActivity::class.java.name, AppTestSupport.nextStarted(result).component!!.className)
    }

    @Test
    fun examOpenedWithoutAnExamIdSubmitsUnderTheRulesExam() {
        val exam = open(CourseExamActivity::class.java, Intent().putExtra("course_id", 1)) // no "exam_id": the rule names the exam
        exam.text(R.id.tv_exam_count, "3题")
        answer(exam, listOf("A", "AB", "B"))
        val bean = AppTestSupport.nextStarted(exam).getSerializableExtra("exam_result") as ExamResultBean
        assertEquals(1, bean.examId) // the stand-in marks and records the result under the exam id it was sent
        val detail = open(CourseDetailActivity::class.java, Intent().putExtra("course_info", course))
        await("the passed exam counted") { detail.findViewById<TextView>(R.id.tv_course_progress).takeIf { it.text.startsWith("已学 1/3") } }
    }

    @Test
    fun failedExamOffersARetakeOfTheSameExam() {
        val exam = openExam()
        answer(exam, listOf("B", "A", "B"))
        val bean = AppTestSupport.nextStarted(exam).getSerializableExtra("exam_result") as ExamResultBean
        assertEquals(1, bean.correctNum)
        assertFalse(bean.examResult)
        val result = open(ExamResultActivity::class.java, Intent().putExtra("exam_result", bean))
        assertEquals(result.getString(com.ydzx.driver.R.string.restart_exam), result.findViewById<TextView>(R.id.tv_operation).text.toString())
        result.findViewById<View>(R.id.tv_operation).performClick()
        val retake = AppTestSupport.nextStarted(result)
        assertEquals(CourseExamActivity::class.java.name, retake.component!!.className)
        assertEquals(1, retake.getIntExtra("exam_id", 0))
        assertTrue(result.isFinishing)
    }
}
