/*
 * Feeds a ViewPager with course fragments and tab titles from two parallel lists. The page count
 * follows fragmentList, and each title reads tabList at the same index, so tabList needs at least
 * as many entries.
 */
package com.obnevio.general_framework.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.ui.fragment.user.CourseFragment

class CoursePagerAdapter(fm: FragmentManager, var tabList: List<ClassTypeBean>, var fragmentList: List<CourseFragment>) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position].curriculumTypeName
    }
    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
     * replaced lists show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
