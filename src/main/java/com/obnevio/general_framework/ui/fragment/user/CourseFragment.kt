/*
 * Shows the courses of one course type id, which it loads through CourseViewModel.getAllCourse and
 * lists in a ByRecyclerView with CourseAdapter. In PAGING mode, pull-to-refresh goes back to page
 * 1 and load-more moves the page counter forward. The success and error observers in initData then
 * replace the list, add to it, or step the counter back. In MAX_LIMIT mode the list shows at most
 * five items. Its height is then measured from the laid-out children and sent out as a
 * HeightEvent, and this waits until the page is visible if needed. refreshData can be called from
 * outside and is run again at the end of initData if it was called too early.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.CourseInfo
import com.obnevio.general_framework.event.HeightEvent
import com.obnevio.general_framework.ui.activity.user.CourseDetailActivity
import com.obnevio.general_framework.ui.adapter.CourseAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.user.CourseViewModel
import com.obnevio.lib_base.base.BaseFragment
import com.xzy.ui.xtoast.XToast
import java.io.Serializable
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.SpacesItemDecoration
import org.greenrobot.eventbus.EventBus

class CourseFragment : BaseFragment<CourseViewModel, ViewDataBinding>() {

    /**
     * Sent as the type id with every getAllCourse call; read from the "course_type_id" argument, 0
     * when absent.
     */
    private var classType = 0
    /**
     * 1-based number of the last requested page; the observers step it back when a later page
     * comes back empty or fails, so the next load-more asks for the same number again.
     */
    private var page = 1
    private lateinit var adapter: CourseAdapter
    /**
     * Mirrors setUserVisibleHint so the MAX_LIMIT observer knows whether it can measure now.
     */
    private var isUserVisible = false
    /**
     * Set when MAX_LIMIT data arrives while hidden; the height pass then runs on the next show.
     */
    private var isNeedToRefreshHeight = false
    private var pageType = PageType.PAGING
    private var refreshWhenCreated = false

    companion object{
        /**
         * The bundle keys must match those read in initView; pageType defaults to PAGING.
         */
        fun newInstance(courseTypeId: Int, pageType: PageType = PageType.PAGING): CourseFragment {
            val fragment = CourseFragment()
            val bundle = Bundle()
            bundle.putInt("course_type_id", courseTypeId)
            bundle.putSerializable("page_type", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        // Runs a height pass that the observer put off; the flag is cleared first so it runs once
        // for each pending result.
        if (isVisibleToUser && isNeedToRefreshHeight) {
            isNeedToRefreshHeight = false
            setRecyclerviewVisibleItemCount(requireView().findViewById<ByRecyclerView>(R.id.recycler_course), Tools.dp2px(_mActivity, 1f))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        classType = arguments?.getInt("course_type_id") ?: 0
        // The cast needs the "page_type" argument, which newInstance always sets.
        pageType = arguments?.getSerializable("page_type") as PageType
        ImmersionBar.with(this)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, .2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        val dividerItemDecoration = SpacesItemDecoration(
            requireActivity(), 1)
        dividerItemDecoration
            .setNoShowDivider(1, if (pageType == PageType.PAGING) 1 else 0)
            .setParam(com.ydzx.driver.R.color.color_CCCCCC, 1, 0f, 0f)
        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setEmptyView(com.ydzx.driver.R.layout.empty_course)
        val linearManager = LinearLayoutManager(requireActivity())
        val list = arrayListOf<CourseInfo>()
        adapter = CourseAdapter(_mActivity, list)
        linearManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).layoutManager = linearManager
        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).adapter = adapter
        // A refresh starts again at page 1; the spinner stops at once instead of waiting for the
        // response.
        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setOnRefreshListener {
            page = 1
            requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setRefreshing(false)
            mViewModel.getAllCourse(classType, page)
        }
        if (pageType == PageType.PAGING) {
            // Load-more exists only in PAGING mode; page is raised before the request and lowered
            // again by the observers on an empty or failed result.
            requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setOnLoadMoreListener {
                page++
                requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setRefreshing(false)
                mViewModel.getAllCourse(classType, page)
            }
        }
        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setOnItemClickListener {
                view, position ->
            val bundle = Bundle()
            var intent: Intent? = null
            // Hands the clicked item to the detail screen under "course_info", so CourseInfo must
            // be Serializable.
            bundle.putSerializable("course_info", adapter.data[position] as Serializable)
            if (activity != null) {
                activity?.let {
                    intent = Intent(it, CourseDetailActivity::class.java)
                    intent?.putExtras(bundle)
                }
                startActivity(intent!!)
            }
        }
    }

    override fun initData() {
        mViewModel.run {
            mCourseSuccess.observe(this@CourseFragment, Observer {
                // MAX_LIMIT: the whole result comes at once and never pages.
                if (pageType == PageType.MAX_LIMIT) {
                    if (it.allCourses.isNullOrEmpty()) {
                        adapter.setNewData(ArrayList())
                        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setEmptyViewEnabled(true)
                    } else {
                        val layoutParams = requireView().findViewById<ByRecyclerView>(R.id.recycler_course).layoutParams
                        // Sets a rough height of 300dp per course, e.g. 3 courses give 900dp in
                        // pixels; setRecyclerviewVisibleItemCount later replaces it with the
                        // measured height.
                        layoutParams.height =
                            it?.allCourses!!.size * Tools.dp2px(_mActivity, 300f)
                        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).layoutParams = layoutParams
                        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setEmptyViewEnabled(false)
                        if ((it.allCourses?.size ?: 0) > 5) {
                            adapter.setNewData(it.allCourses?.subList(0, 5))
                        } else {
                            adapter.setNewData(it.allCourses)
                        }
                    }
                    // Measures now if visible; otherwise setUserVisibleHint does it when the page
                    // is shown.
                    if (isUserVisible) {
                        setRecyclerviewVisibleItemCount(requireView().findViewById(R.id.recycler_course),
                            Tools.dp2px(_mActivity, 1f)
                        )
                    } else {
                        isNeedToRefreshHeight = true
                    }
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page undoes the increment and marks the end of loading.
                    if (it.allCourses.isNullOrEmpty()) {
                        if (page == 1) {
                            adapter.setNewData(ArrayList())
                            requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setEmptyViewEnabled(true)
                        } else {
                            page--
                            requireView().findViewById<ByRecyclerView>(R.id.recycler_course).loadMoreEnd()
                        }
                    } else {
                        requireView().findViewById<ByRecyclerView>(R.id.recycler_course).setEmptyViewEnabled(false)
                        // Page 1 replaces the list; later pages are added to it.
                        if (page == 1) {
                            adapter.setNewData(it.allCourses)
                        } else {
                            adapter.addData(it.allCourses)
                            requireView().findViewById<ByRecyclerView>(R.id.recycler_course).loadMoreComplete()
                        }
                    }
                }
            })

            // On failure, shows the message; if a later page failed, steps back so the next
            // load-more asks for it again, while a failed page 1 keeps the current list.
            mCourseError.observe(this@CourseFragment, Observer {
                XToast.showToast(_mActivity, it.errorMsg)
                if (page > 1) {
                    page--
                    requireView().findViewById<ByRecyclerView>(R.id.recycler_course).loadMoreComplete()
                }
            })
        }
        // Runs a refresh that was asked for before the view model was ready.
        if (refreshWhenCreated) refreshData()
    }

    /**
     * Public entry that always reloads from the first page.
     */
    fun refreshData() {
        page = 1
        // asked before the pager has created this page (the types came before the first layout):
        // loads once the page's view model exists, at the end of initData
        refreshWhenCreated = mViewModel == null
        if (!refreshWhenCreated) mViewModel.getAllCourse(classType, page)
    }

    // Resizes the list to the measured height of its children once laid out
    private fun setRecyclerviewVisibleItemCount(
        rv: ByRecyclerView, dividerWidth: Int
    ) {
        // The 100 ms delay lets the children be laid out and measured first. Sums each attached
        // child's height plus the divider, e.g. 5 children of 200px with a 3px divider give
        // 1015px.
        rv.postDelayed({
            var height = 0
            val totalItemCount = rv.childCount
            if (totalItemCount > 0) {
                for (i in 0 until totalItemCount) {
                    height += (rv.getChildAt(i)?.measuredHeight ?: 0) + dividerWidth
                }
            }
            // With no data, falls back to 300dp so the empty view has room.
            if (adapter.data.isNullOrEmpty()) {
                height = Tools.dp2px(_mActivity, 300f)
            }
            val layoutParams = rv.layoutParams
            layoutParams.height = height
            rv.layoutParams = layoutParams
            // Sends the final height in pixels so listeners can resize the view that holds this
            // list.
            EventBus.getDefault().post(HeightEvent(layoutParams.height))
        }, 100)
    }

    /**
     * This layout must contain recycler_course, since every lookup here finds it through
     * requireView.
     */
    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_course
    }
}
