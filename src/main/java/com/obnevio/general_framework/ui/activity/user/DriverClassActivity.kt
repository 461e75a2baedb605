/*
 * Shows a driver's course screen with a short list of required courses above a tabbed pager of
 * course categories, both reloaded by pull-to-refresh and on every resume. Both loads go through
 * DriverClassViewModel (getClassType and getNeedCourse(0, 1, 3)), and the LiveData observers set
 * up in initData put the results on screen. Class types rebuild tabList and fragmentList, which
 * CoursePagerAdapter reads in place, so the lists are mutated and then notifyDataSetChanged is
 * called. The activity is registered on EventBus from initView until onDestroy, so a HeightEvent
 * can resize the pager.
 */
package com.obnevio.general_framework.ui.activity.user

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.event.HeightEvent
import com.obnevio.general_framework.ui.adapter.CoursePagerAdapter
import com.obnevio.general_framework.ui.adapter.RequiredCourseAdapter
import com.obnevio.general_framework.ui.fragment.user.CourseFragment
import com.obnevio.general_framework.ui.fragment.user.PageType
import com.obnevio.general_framework.viewmodel.DriverClassViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xzy.ui.xtoast.XToast

import java.util.concurrent.TimeUnit

import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.SpacesItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DriverClassActivity : BaseActivity<DriverClassViewModel, ViewDataBinding>() {

    /**
     * Handed to CoursePagerAdapter at construction, so it is cleared and refilled in place and
     * never reassigned; entry i here is the tab for fragment i in fragmentList.
     */
    private val tabList = mutableListOf<ClassTypeBean>()
    private val fragmentList = mutableListOf<CourseFragment>()
    private var pagerAdapter: CoursePagerAdapter? = null
    private var requiredAdapter: RequiredCourseAdapter? = null


    override fun layoutId(): Int {
        return com.ydzx.driver.R.layout.activity_driver_class
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The matching unregister is in onDestroy; without registering, onHeightChange would never
        // receive HeightEvent.
        EventBus.getDefault().register(this)
        // throttleFirst(1, SECONDS) passes the first tap and drops further taps for one second, so
        // a quick double tap finishes or starts an activity only once.
        findViewById<View>(R.id.ll_common_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                finish()
            }
        findViewById<View>(R.id.tv_all_required_course).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(Intent(this, RequiredCourseActivity::class.java))
            }
        // This and tv_all_course both open CourseCenterActivity.
        findViewById<View>(R.id.tv_look_all).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            startActivity(Intent(this, CourseCenterActivity::class.java))        }
        findViewById<View>(R.id.tv_all_course).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
            startActivity(Intent(this, CourseCenterActivity::class.java))
        }


        findViewById<TextView>(R.id.tv_common_title).text=resources.getString(com.ydzx.driver.R.string.driver_title)

        findViewById<SmartRefreshLayout>(R.id.srl_course).setRefreshHeader(
            ClassicsHeader(
                this
            )
        )


        val mDivider = SpacesItemDecoration(this, SpacesItemDecoration.VERTICAL).setNoShowDivider(0, 1)
            .setParam(com.ydzx.driver.R.color.color_CCCCCC, 1, 0f, 0f)

        findViewById<ByRecyclerView>(R.id.recycler_required).addItemDecoration(mDivider)
        // This layout appears only while mNeedCourseSuccess has turned the empty view on.
        findViewById<ByRecyclerView>(R.id.recycler_required).setEmptyView(com.ydzx.driver.R.layout.empty_must_course)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Starts with an empty list, and setNewData in initData fills it.
        requiredAdapter = RequiredCourseAdapter(this, mutableListOf())
        findViewById<ByRecyclerView>(R.id.recycler_required).layoutManager = layoutManager
        findViewById<ByRecyclerView>(R.id.recycler_required).adapter = requiredAdapter
        // position indexes the adapter's current data, and that course is sent Serializable under
        // "course_info" to CourseDetailActivity.
        findViewById<ByRecyclerView>(R.id.recycler_required).setOnItemClickListener { view, position ->
            if (requiredAdapter==null){
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            bundle.putSerializable("course_info", requiredAdapter!!.data!![position])
            val intent = Intent(this@DriverClassActivity, CourseDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }


        // Jumps back to the first page when the pager has children, then refetches both sections,
        // and each success observer calls finishRefresh.
        findViewById<SmartRefreshLayout>(R.id.srl_course).setOnRefreshListener {
            if (findViewById<ViewPager>(R.id.viewpager_course).childCount > 0) {
                findViewById<ViewPager>(R.id.viewpager_course).currentItem = 0
            }

            mViewModel.getClassType()
            mViewModel.getNeedCourse(0, 1, 3)
        }

        pagerAdapter = CoursePagerAdapter(supportFragmentManager, tabList, fragmentList)
        findViewById<ViewPager>(R.id.viewpager_course).adapter = pagerAdapter
        findViewById<ViewPager>(R.id.viewpager_course).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change makes the newly shown fragment reload. The size check skips
            // positions with no fragment, for example while fragmentList is being rebuilt.
            override fun onPageSelected(position: Int) {
                if (position >= fragmentList.size) {
                    return
                }
                fragmentList[position].refreshData()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        findViewById<TabLayout>(R.id.tab_course).tabMode = TabLayout.MODE_SCROLLABLE
        // setupWithViewPager creates the tabs from the pager adapter's pages and titles, and
        // scrollable mode lets many categories fit.
        findViewById<TabLayout>(R.id.tab_course).setupWithViewPager(
            findViewById<ViewPager>(
                R.id.viewpager_course
            )
        )
    }

    override fun initData() {
        // finishRefresh runs first so the refresh header stops even when the result is null or
        // empty. In that case the existing tabs and fragments stay as they are.
        mViewModel.mClassTypeSuccess.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.srl_course).finishRefresh()
            if (it.isNullOrEmpty()) {
                return@Observer
            }


            // The adapter is told about the emptied fragment list first. Then tabList is replaced
            // and one CourseFragment per type is built with PageType.MAX_LIMIT, so fragment i
            // matches tab i.
            fragmentList.clear()
            pagerAdapter?.notifyDataSetChanged()
            tabList.clear()
            tabList.addAll(it)
            for (item in tabList) {
                val courseFragment =
                    CourseFragment.newInstance(item.curriculumtypeId, PageType.MAX_LIMIT)
                fragmentList.add(courseFragment)
            }
            pagerAdapter?.notifyDataSetChanged()
            // The ViewPager keeps its current index across the rebuild and onPageSelected fires
            // only on a change, so the fragment at that index is refreshed here. For example, if
            // it was on page 2 and three types arrive, fragment 2 reloads.
            val currentPosition = findViewById<ViewPager>(R.id.viewpager_course).currentItem
            if (fragmentList.size > currentPosition) {
                fragmentList[currentPosition].refreshData()
            }
        })
        mViewModel.mClassTypeError.observe(this, Observer {
            XToast.showToast(this, it.errorMsg)
        })
        mViewModel.mNeedCourseSuccess.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.srl_course).finishRefresh()
            // The list is replaced wholesale, and the empty view is switched on only when
            // allCourses is null or empty.
            requiredAdapter?.setNewData(it.allCourses)
            if (it?.allCourses.isNullOrEmpty()) {
                findViewById<ByRecyclerView>(R.id.recycler_required).setEmptyViewEnabled(true)
            } else {
                findViewById<ByRecyclerView>(R.id.recycler_required).setEmptyViewEnabled(false)
            }
        })
        mViewModel.mNeedCourseError.observe(this, Observer {
            XToast.showToast(this, it.errorMsg)
        })
    }

    @Subscribe
    fun onHeightChange(event: HeightEvent) {
        // The height is taken as-is into the pager's layout params, and requestLayout is needed
        // for the new size to take effect.
        findViewById<ViewPager>(R.id.viewpager_course).layoutParams.height = event.height
        findViewById<ViewPager>(R.id.viewpager_course).requestLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and whenever the screen returns to the foreground, so both sections
        // reload each time.
        mViewModel.getClassType()
        mViewModel.getNeedCourse(0, 1, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
