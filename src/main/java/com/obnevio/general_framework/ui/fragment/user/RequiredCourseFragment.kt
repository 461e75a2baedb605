/*
 * Shows a paged list of required courses, filtered by a completion status taken from the fragment
 * arguments, with pull-to-refresh and load-more. initView wires the refresh and load-more gestures
 * to RequireCourseViewModel.getNeedCourse, and initData observes its success and error LiveData.
 * The page counter is shared by both: it is reset to 1 by refresh or refreshData and advanced only
 * when a response brings courses, and the success observer reads it to choose between replacing
 * and appending. Tapping a row opens CourseDetailActivity with that row's item.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.ui.activity.user.CourseDetailActivity
import com.obnevio.general_framework.ui.adapter.RequiredCourseAdapter
import com.obnevio.general_framework.viewmodel.user.RequireCourseViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_required_course.*
import me.jingbin.library.decoration.SpacesItemDecoration

/**
 *description: 必修课Fragment
 */
class RequiredCourseFragment : BaseFragment<RequireCourseViewModel, ViewDataBinding>(){

    private var completeStatus = 0
    /**
     * Next page to request. It starts at 1 and is never decremented.
     */
    private var page = 1
    private var adapter : RequiredCourseAdapter ?= null

    companion object{
        /**
         * The type is stored under "complete_status" and read back in initView as completeStatus,
         * which is sent with every course request.
         */
        fun newInstance(type : Int) : RequiredCourseFragment{
            val requiredFragment = RequiredCourseFragment()
            val bundle = Bundle()
            bundle.putInt("complete_status",type)
            requiredFragment.arguments = bundle
            return requiredFragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the status falls back to 0.
        completeStatus = arguments?.getInt("complete_status") ?: 0

        ImmersionBar.with(this)
            .barColor(com.galvolor.base.R.color.white) // 状态栏和导航栏颜色，不写默认白色
            .navigationBarDarkIcon(true, 0.2f) // 导航栏图标是深色，不写默认为亮色
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()

        srl_required_course.setRefreshHeader(ClassicsHeader(requireActivity()))
        srl_required_course.setRefreshFooter(ClassicsFooter(requireActivity()))

        //分割线
        val spacesItemDecoration = SpacesItemDecoration(requireActivity(), SpacesItemDecoration.VERTICAL)
            .setNoShowDivider(0, 0)
            .setParam(R.color.color_CCCCCC, 1, 0f, 0f)
        recycler_required_course.addItemDecoration(spacesItemDecoration)

        recycler_required_course.setEmptyView(R.layout.empty_must_course)

        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL

        // The adapter starts empty and is filled only by the success observer.
        adapter = RequiredCourseAdapter(_mActivity, ArrayList())
        recycler_required_course.layoutManager = manager
        recycler_required_course.adapter = adapter
        recycler_required_course.setOnItemClickListener { _ , position ->
            if (adapter == null){
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            // The position indexes the adapter's data directly, and that item travels as a
            // Serializable extra under "course_info".
            bundle.putSerializable("course_info",adapter?.data?.get(position))
            activity?.let {
                val intent = Intent(it,CourseDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        srl_required_course.setOnRefreshListener {
            // Resetting to 1 makes the success observer replace the list instead of appending to
            // it.
            page = 1
            mViewModel.getNeedCourse(completeStatus,page)
        }
        srl_required_course.setOnLoadMoreListener {
            // The current page already points past the last loaded page: after pages 1 and 2 have
            // arrived, page is 3.
            mViewModel.getNeedCourse(completeStatus,page)
        }
    }

    override fun initData() {
        mViewModel.mNeedCourseSuccess.observe(this, Observer { bean->
            this.srl_required_course.finishRefresh()
            this.srl_required_course.finishLoadMore()
            val mustCourses = bean?.allCourses
            if (!mustCourses.isNullOrEmpty()){
                this.recycler_required_course.setEmptyViewEnabled(false)
                if (page == 1){
                    adapter?.setNewData(mustCourses)
                } else{
                    adapter?.addData(mustCourses)
                }
                // The page is advanced only on a non-empty result, so after an empty later page
                // the next load-more asks for the same page again.
                page ++
            } else{
                // An empty first page clears the list and shows the empty layout. An empty later
                // page keeps the rows already shown.
                if (page == 1){
                    adapter?.setNewData(ArrayList())
                    this.recycler_required_course.setEmptyViewEnabled(true)
                }
            }
        })

        mViewModel.mNeedCourseError.observe(this, Observer {
            this.srl_required_course.finishRefresh()
            this.srl_required_course.finishLoadMore()
            // On error the page is unchanged, so retrying the gesture requests the same page.
            XToast.showToast(_mActivity,it.errorMsg)
        })

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_required_course
    }

    fun refreshData(){
        // The result of this reload goes through the same success observer, so page 1 replaces the
        // current list.
        page = 1
        mViewModel?.getNeedCourse(completeStatus,page)
    }

}
