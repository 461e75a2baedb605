/*
 * Shows the required-course screen as a two-tab ViewPager with one RequiredCourseFragment per
 * entry of tabList. initView wires the throttled back button, the pager adapter and a page
 * listener. initData then fills fragmentList, links the TabLayout to the pager and posts a delayed
 * refresh of the first page. The same fragmentList instance is handed to the adapter in initView
 * and filled later, so its index always matches the tab position used by the listener and the
 * delayed refresh.
 */
package com.obnevio.general_framework.ui.activity.user

import android.view.View
import android.os.Bundle
import android.os.Handler
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.ui.adapter.RequiredCoursePagerAdapter
import com.obnevio.general_framework.ui.fragment.user.RequiredCourseFragment
import com.obnevio.general_framework.viewmodel.user.RequireCourseViewModel
import com.obnevio.lib_base.base.BaseActivity

import java.util.concurrent.TimeUnit

class RequiredCourseActivity : BaseActivity<RequireCourseViewModel, ViewDataBinding>() {
    /**
     * Each bean's curriculumtypeId is passed to the fragment built for its tab in initData, so
     * list order fixes tab order.
     */
    private val tabList = arrayListOf(ClassTypeBean("未完成", 0), ClassTypeBean("已完成", 1))
    private var pagerAdapter: RequiredCoursePagerAdapter? = null
    /**
     * Index i holds the fragment for tab position i; both onPageSelected and the delayed refresh
     * index into it.
     */
    private val fragmentList = arrayListOf<RequiredCourseFragment>()
    /**
     * Runs the delayed first-page refresh posted from initData.
     */
    private val mHandler = Handler()
    override fun layoutId(): Int {
        return com.ydzx.driver.R.layout.activity_required_course
    }

    override fun initView(savedInstanceState: Bundle?) {
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap calls finish once.
        findViewById<View>(R.id.ll_common_back).clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    finish()
                }
        // fragmentList is still empty at this point; initData fills it after the adapter already
        // holds it.
        pagerAdapter = RequiredCoursePagerAdapter(supportFragmentManager, tabList, fragmentList)
        findViewById<ViewPager>(R.id.viewpager_required_course).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewpager_required_course).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Returns without refreshing when a page is selected before initData has added
                // fragments, or when the position is past the list.
                if (position >= fragmentList.size) {
                    return
                }
                // Every time a tab becomes current, its fragment reloads, so switching back and
                // forth refetches each time.
                fragmentList[position].refreshData()
            }
        })

        findViewById<TextView>(R.id.tv_common_title).text = resources.getString(com.ydzx.driver.R.string.required_course_title)
        // Fixed mode gives both tabs an equal share of the bar width instead of scrolling.
        findViewById<TabLayout>(R.id.tab_required_course).tabMode = TabLayout.MODE_FIXED
    }

    override fun initData() {

        // Clearing first keeps a repeated initData from doubling the fragments; the notify lets
        // the adapter see the empty list before it is rebuilt.
        fragmentList.clear()
        pagerAdapter?.notifyDataSetChanged()
        for (bean in tabList) {
            val fragment = RequiredCourseFragment.newInstance(bean.curriculumtypeId)
            fragmentList.add(fragment)
        }
        pagerAdapter?.notifyDataSetChanged()
        // The tabs are built from the pager's adapter, so this runs only after the fragments have
        // been added and the adapter notified.
        findViewById<TabLayout>(R.id.tab_required_course).setupWithViewPager(findViewById(R.id.viewpager_required_course))
        // The listener only reacts to page changes, so the initially shown page 0 gets its refresh
        // here after 500 ms; the size check skips it if no fragments were added.
        mHandler.postDelayed({
            // 刷新未学完课程
            if (fragmentList.size > 0)
                fragmentList[0].refreshData()
        }, 500)
    }

}
