/*
 * Shows a read-only view of an order's assessment. newInstance stores an OrderAssess in the
 * arguments bundle under "mOrderAssess", and initView reads it back to fill a two-column tag grid,
 * a non-clickable star bar, a rating caption and the free-text comment. initData makes the back
 * button pop the fragment, throttled to one click per second. The three upload callbacks have
 * empty bodies.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.OrderAssess
import com.obnevio.general_framework.ui.fragment.order.adapter.SeeAssessTagAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.widget.RatingBar
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_see_evaluate.*
import java.util.concurrent.TimeUnit

/**
 * 查看评价
 */
class SeeEvaluateFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {

    var orderAssess: OrderAssess? = null

    private val mSeeAssessTagAdapter by lazy {
        SeeAssessTagAdapter()
    }

    /**
     * Backing list handed to the tag adapter; initView clears it before refilling, so repeated
     * calls do not pile up duplicate tags.
     */
    var assessTagList: ArrayList<String> = ArrayList()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_see_evaluate
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text = "查看评价"
        arguments?.let {
            // A missing key or null value leaves orderAssess null, and the whole fill block below
            // is then skipped, so the screen keeps its layout defaults.
            orderAssess = it.getSerializable("mOrderAssess") as OrderAssess?
        }
        rv_sef_score.layoutManager = GridLayoutManager(_mActivity, 2)
        rv_sef_score.addItemDecoration(SpaceItemDecoration(Tools.dp2px(_mActivity, 10f), 0))
        rv_sef_score.adapter = mSeeAssessTagAdapter


        if (orderAssess != null) {
            assessTagList.clear()
            // The tag grid is shown only for a non-null, non-empty tag list; otherwise it is
            // hidden.
            if (orderAssess?.tagContent != null && orderAssess?.tagContent?.isNotEmpty()!!) {
                assessTagList.addAll(orderAssess?.tagContent!!)
                mSeeAssessTagAdapter.setNewData(assessTagList)
                rv_sef_score?.visibility = View.VISIBLE
            } else {
                rv_sef_score?.visibility = View.GONE
            }
            // Precondition: star must be non-null here, because both this line and the when below
            // unwrap it with !!.
            rb_sef_score.setCount(orderAssess!!.star!!)
            rb_sef_score?.setClickRating(false)
            // Five stars gets its own caption and one to four share another; any other value
            // leaves the caption text unchanged.
            when (orderAssess!!.star!!) {
                5 -> tv_sef_score.text = "非常满意，无可挑剔"//満足する
                4 -> tv_sef_score.text = "指出乘客问题所在"
                3 -> tv_sef_score.text = "指出乘客问题所在"
                2 -> tv_sef_score.text = "指出乘客问题所在"
                1 -> tv_sef_score.text = "指出乘客问题所在"
            }
            tv_sef_input?.text = orderAssess?.assessContent ?: ""
            // The comment view is hidden when assessContent is null or empty, so no blank box
            // appears.
            tv_sef_input?.visibility = if (orderAssess?.assessContent == null || orderAssess?.assessContent == "") View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // pops only once.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    companion object {

        /**
         * The bundle key must match the one read in initView, or the fragment opens with nothing
         * filled in.
         */
        fun newInstance(mOrderAssess: OrderAssess?) =
            SeeEvaluateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("mOrderAssess", mOrderAssess)
                }
            }
    }
}
