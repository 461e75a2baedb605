/*
 * Shows the car types of one vehicle series so the user can pick one, and sends the pick back to a
 * VehicleInformationFragment further down the stack. The brand and series names and IDs arrive as
 * arguments and are read in initView, which also builds the list and its header and then asks the
 * view model for the types of the series. The view model answers through two LiveData fields
 * watched in startObserve. The success field fills the list, and the error field either opens the
 * login flow or shows a toast.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.obnevio.general_framework.ui.fragment.authentication.adapter.ChoseBrandTypeDetailAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.xzy.ui.xtoast.XToast
import java.util.concurrent.TimeUnit

class ChoseBrandTypeDetailFragment :
    BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    companion object {
        /**
         * Stores the five values under string keys that initView reads back. Renaming a key on
         * only one side makes that field fall back to its default.
         */
        fun newInstance(
            vehicleBrandName: String,
            vehicleBrandId: Int,
            vehicleSeriesName: String,
            vehicleSeriesId: Int,
            picture: String
        ): ChoseBrandTypeDetailFragment {
            val choseBrandTypeDetailFragment = ChoseBrandTypeDetailFragment()
            val bundle = Bundle()
            bundle.putString("vehicleBrandName", vehicleBrandName)
            bundle.putInt("vehicleBrandId", vehicleBrandId)
            bundle.putString("vehicleSeriesName", vehicleSeriesName)
            bundle.putInt("vehicleSeriesId", vehicleSeriesId)
            bundle.putString("picture", picture)
            choseBrandTypeDetailFragment.arguments = bundle
            return choseBrandTypeDetailFragment
        }
    }

    /**
     * Inflated in initView and added to the adapter as a list header that shows the brand and
     * series names.
     */
    var headerView: View? = null

    var vehicleBrandName = ""
    var vehicleBrandId: Int = 0

    var vehicleSeriesName: String = ""
    var vehicleSeriesId: Int = 0
    var picture: String = ""

    /**
     * Created the first time initView touches it, which is before it is attached to the
     * RecyclerView.
     */
    private val mChoseBrandTypeDetailAdapter: ChoseBrandTypeDetailAdapter by lazy { ChoseBrandTypeDetailAdapter() }
    /**
     * Backs the adapter's rows. startObserve refills it in place, and the child-click handler
     * indexes it with the position the adapter reports.
     */
    var mCarBrandsTypeDetailBeanList: ArrayList<CarBrandsTypeDetailBean> = ArrayList()

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)      //状态栏颜色，不写默认透明色
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_chose_brand_detail
    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments the fields keep "" and 0, so the list request below would use series
        // ID 0.
        arguments?.let { it ->
            vehicleBrandName = it.getString("vehicleBrandName", "")
            vehicleBrandId = it.getInt("vehicleBrandId", 0)
            vehicleSeriesName = it.getString("vehicleSeriesName", "")
            vehicleSeriesId = it.getInt("vehicleSeriesId", 0)
            picture = it.getString("picture", "")
        }
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "选择车型"

        val rvCbdfBrandDetail =
            view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_cbdf_brand_detail)!!
        // Passing the RecyclerView's parent gives the header matching layout params. attachToRoot
        // false leaves placing it to the adapter.
        headerView = layoutInflater.inflate(
            com.ydzx.driver.R.layout.chose_brand_detail_header_view,
            rvCbdfBrandDetail.parent as ViewGroup,
            false
        )


        val mIvCbaLogo = headerView?.findViewById<ImageView>(com.ydzx.driver.R.id.iv_cba_logo)
        val mTvCbaTitle = headerView?.findViewById<TextView>(com.ydzx.driver.R.id.tv_cba_title)?.let {

            // For example, brand "A" and series "B" give the header text "A B".
            it.text = "$vehicleBrandName $vehicleSeriesName"
        }
        mChoseBrandTypeDetailAdapter.addHeaderView(headerView!!)
        rvCbdfBrandDetail.layoutManager = LinearLayoutManager(_mActivity)
        rvCbdfBrandDetail.adapter = mChoseBrandTypeDetailAdapter
        mChoseBrandTypeDetailAdapter.addChildClickViewIds(com.ydzx.driver.R.id.tv_cbda_name)
        // Only taps on the tv_cbda_name view of a row reach this handler, because that ID is the
        // only one registered above.
        mChoseBrandTypeDetailAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                com.ydzx.driver.R.id.tv_cbda_name -> {
                    val carBrandsTypeDetailBean = mCarBrandsTypeDetailBeanList[position]
                    (findFragment(VehicleInformationFragment::class.java))?.setCarInfo(
                        vehicleBrandName,
                        vehicleBrandId,
                        vehicleSeriesName,
                        vehicleSeriesId)

                }
            }
        }
        // Runs after the arguments are read, because the request needs vehicleSeriesId. The answer
        // arrives through mCarBrandBySingleSuccess.
        mViewModel.getListBySeriesId(vehicleSeriesId)
    }

    override fun initData() {
        // throttleFirst lets the first click through and drops any others within one second, so a
        // double tap pops only once.
        view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)
            ?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe { pop() }

    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            mCarBrandBySingleSuccess.observe(this@ChoseBrandTypeDetailFragment) { it ->
                if (it != null && it.isNotEmpty()) {
                    mCarBrandsTypeDetailBeanList.clear()
                    mCarBrandsTypeDetailBeanList.addAll(it.filterNotNull())
                    mChoseBrandTypeDetailAdapter.setNewData(mCarBrandsTypeDetailBeanList)
                    // LiveData hands its latest value to any new observer. Clearing it stops an
                    // old answer from being applied again, and the null this posts is skipped by
                    // the check above.
                    mCarBrandBySingleSuccess.value = null
                }

            }

            // The owner is this fragment, so this observer is removed when the fragment is
            // destroyed.
            mCarBrandBySingleError.observe(this@ChoseBrandTypeDetailFragment) {
                if (it != null) {
                    // 110004: login required
                    if (it.errorCode == 110004) {
                        val findFragment =
                            findFragment(LoginFragment::class.java)
                        // Opens login only if no LoginFragment is already in the stack, so
                        // repeated errors do not stack several login screens.
                        if (findFragment == null) {
                            setLogin(it.errorMsg, _mActivity!!, this@ChoseBrandTypeDetailFragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity!!, it.errorMsg)
                    }

                    // Cleared for the same reason as the success value, so a recreated observer
                    // does not show the error again.
                    mCarBrandBySingleError.value = null
                }

            }


        }
    }

    /**
     * The three upload callbacks required by BaseImgFragment are left empty here.
     */
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

}
