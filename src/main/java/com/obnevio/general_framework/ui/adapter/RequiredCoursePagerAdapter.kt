/*
 * Supplies RequiredCourseFragment pages to a ViewPager, with only the visible page resumed. Each
 * page title comes from the matching ClassTypeBean's curriculumTypeName.
 */
package com.obnevio.general_framework.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obnevio.general_framework.bean.ClassTypeBean
import com.obnevio.general_framework.ui.fragment.user.RequiredCourseFragment

class RequiredCoursePagerAdapter(fm: FragmentManager, var tabList: MutableList<ClassTypeBean>, var fragmentList: MutableList<RequiredCourseFragment>) : FragmentPagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * tabList is indexed in step with fragmentList, so it needs at least as many entries or this
     * throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position].curriculumTypeName
    }

}
