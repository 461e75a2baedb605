/*
 * Shows course categories as scrollable tabs over a ViewPager, with one CourseFragment per
 * category. initView wires the back button, the pager adapter and a page listener, then asks the
 * view model for the categories. initData watches for the result: on success it rebuilds both
 * lists in place and binds the tabs to the pager; on error it shows a toast. A fragment reloads
 * its data each time its page is selected, and the first one is reloaded directly after setup.
 */
package com.obnevio.general_framework.ui.activity.user

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.ydzx.driver.R
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.ui.adapter.CoursePagerAdapter
import com.obnevio.general_framework.ui.fragment.user.CourseFragment
import com.obnevio.general_framework.viewmodel.user.CourseCenterViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import kotlinx.android.synthetic.main.activity_course_center.*
import java.util.concurrent.TimeUnit

/**
 * 课程中心
 */
class CourseCenterActivity : BaseActivity<CourseCenterViewModel, ViewDataBinding>() {
    /**
     * The adapter holds these two lists by reference, so they are changed in place and never
     * reassigned. Index i in each list refers to the same category.
     */
    private val tabList = arrayListOf<ClassTypeBean>()
    private val fragmentList = arrayListOf<CourseFragment>()
    private var adapter: CoursePagerAdapter? = null

    override fun layoutId(): Int = R.layout.activity_course_center

    override fun initView(savedInstanceState: Bundle?) {
        // throttleFirst drops any further taps within one second of the first, so repeated taps
        // call finish once.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finish()
        }
        adapter = CoursePagerAdapter(supportFragmentManager, tabList, fragmentList)
        viewpager_course.adapter = adapter
        viewpager_course.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Guard in case a selection arrives while fragmentList is shorter than the pager,
                // for example right after it is cleared.
                if (position >= fragmentList.size) return
                fragmentList[position].refreshData()
            }
        })
        tv_common_title.text = resources.getString(R.string.course_center_title)
        tab_course.tabMode = TabLayout.MODE_SCROLLABLE
        // The category list arrives in mClassTypeSuccess, which initData handles.
        mViewModel.getClassType()
    }

    override fun initData() {
        mViewModel.mClassTypeSuccess.observe(this, Observer { list ->
            if (list == null || list.isEmpty()) return@Observer
            fragmentList.clear()
            tabList.clear()
            tabList.addAll(list)
            adapter?.notifyDataSetChanged()
            // Builds one fragment per category, keyed by curriculumtypeId, in the same order as
            // tabList.
            tabList.forEach {
                val fragment = CourseFragment.newInstance(it.curriculumtypeId)
                fragmentList.add(fragment)
            }
            adapter?.notifyDataSetChanged()
            // This binds the tabs to the pager only after both lists are filled and the adapter
            // has been notified.
            tab_course.setupWithViewPager(viewpager_course)
            // The first page is on screen without onPageSelected being called, so it is refreshed
            // here.
            if (fragmentList.size > 0) {
                fragmentList[0].refreshData()
            }
        })
        mViewModel.mClassTypeError.observe(this, Observer {
            XToast.showToast(this, it.errorMsg)
        })
    }
}
