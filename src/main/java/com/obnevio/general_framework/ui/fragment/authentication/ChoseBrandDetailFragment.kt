/*
 * Shows the vehicle series of one brand and hands the picked series back to the vehicle
 * information screen. newInstance packs the brand name, id and picture into arguments, and
 * initView reads them back. initView then builds a header with the brand title and logo, wires up
 * the list and asks the view model for the brand's series. startObserve fills the list from the
 * success LiveData and sends errors to a toast or to the login flow. Tapping a series name passes
 * brand and series into VehicleInformationFragment and pops back to it.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.obnevio.general_framework.ui.fragment.authentication.adapter.ChoseBrandDetailAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import java.util.concurrent.TimeUnit

class ChoseBrandDetailFragment :
    BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {
    companion object {
        /**
         * Arguments use the same keys that initView reads, so a key renamed here must be renamed
         * there too.
         */
        fun newInstance(vehicleBrandName: String, vehicleBrandId: Int, picture: String): ChoseBrandDetailFragment =
            ChoseBrandDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("vehicleBrandName", vehicleBrandName)
                    putInt("vehicleBrandId", vehicleBrandId)
                    putString("picture", picture)
                }
            }
    }

    var headerView: View? = null

    /**
     * Filled from arguments in initView; if arguments are missing, the id stays 0 and that 0 is
     * still passed to getListByBrandId.
     */
    var vehicleBrandId: Int = 0
    var vehicleBrandName: String = ""
    var picture: String = ""

    private val mChoseBrandDetailAdapter by lazy {
        ChoseBrandDetailAdapter()
    }

    /**
     * The click handler indexes this list by adapter position, so it must hold the same rows that
     * were last given to setNewData.
     */
    var mCarBrandsDetailBeanList = arrayListOf<CarBrandsDetailBean>()

    override fun getLayoutResId(): Int = R.layout.fragment_chose_brand_detail

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2F)
            .statusBarDarkFont(true)        //状态栏字体是深色，不写默认为亮色
            .fitsSystemWindows(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so that vehicleBrandId is set before getListByBrandId is called at the end of
        // this method.
        arguments?.let {
            vehicleBrandName = it.getString("vehicleBrandName", "")
            picture = it.getString("picture", "")
            vehicleBrandId = it.getInt("vehicleBrandId")
        }

        val mTitleTv = view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)
        mTitleTv?.text = "选择品牌车系"

        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve while the adapter adds the header itself; the cast throws if the RecyclerView
        // cannot be found.
        val headerParent =
            layoutInflater.inflate(
                R.layout.chose_brand_detail_header_view,
                (view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_cbdf_brand_detail)?.parent as ViewGroup),
                false
            )
        headerView = headerParent
        val logo = headerView?.findViewById<ImageView>(R.id.iv_cba_logo)
        val title = headerView?.findViewById<TextView>(R.id.tv_cba_title)
        title?.text = vehicleBrandName

        if (logo != null) {
            // The logo path ends in the brand id plus .png, so brand id 12 loads 12.png, drawn
            // with 5-pixel rounded corners.
            Glide.with(_mActivity)
                .load("http://img.example/vehicle_brand/Logo/$vehicleBrandId.png")
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(5)
                    )
                )
                .into(logo)
        }
        // Added before the adapter is attached, so the header appears as the first row.
        mChoseBrandDetailAdapter.addHeaderView(headerView!!)

        val recyclerView = view?.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_cbdf_brand_detail)
        recyclerView!!.layoutManager = LinearLayoutManager(_mActivity)
        recyclerView.adapter = mChoseBrandDetailAdapter
        // Only clicks on the name view are reported to the listener, and the when below matches
        // that same id.
        mChoseBrandDetailAdapter.addChildClickViewIds(R.id.tv_cbda_name)

        mChoseBrandDetailAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_cbda_name -> {
                    // The brand comes from this screen's arguments and the series name and id come
                    // from the tapped row; if no VehicleInformationFragment is found, only the pop
                    // happens.
                    val tempCheckBean = mCarBrandsDetailBeanList[position]
                    val vehicleInformationFrag = findFragment<VehicleInformationFragment>(
                        VehicleInformationFragment::class.java
                    )
                    vehicleInformationFrag?.setCarInfo(
                        vehicleBrandName,
                        vehicleBrandId,
                        tempCheckBean.seriesName,
                        tempCheckBean.id
                    )
                    // Passing false keeps VehicleInformationFragment and pops only the fragments
                    // above it.
                    popTo(VehicleInformationFragment::class.java, false)
                }
            }
        }

        mViewModel.getListByBrandId(vehicleBrandId)
    }

    override fun initData() {
        val backTv = view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)
        backTv?.let {
            // throttleFirst drops further taps within one second, so a double tap does not pop
            // twice.
            it.clicks()
               .throttleFirst(1, TimeUnit.SECONDS)
               ?.subscribe {
                       pop()
               }
        }

    }

    override fun startObserve() {
        super.startObserve()
        // Null or empty results are ignored and leave the previous rows in place; null entries are
        // dropped before the list is copied.
        mViewModel.mCarBrandsTypeSuccess.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                mCarBrandsDetailBeanList.clear()
                mCarBrandsDetailBeanList.addAll(list.filterNotNull())
                mChoseBrandDetailAdapter.setNewData(mCarBrandsDetailBeanList)
                // Resetting to null marks the result as consumed, so observing again does not
                // replay it; the null emission this causes is skipped by the check above.
                mViewModel.mCarBrandsTypeSuccess.value = null
            }
        }

        // Observed on the fragment, so this observer is removed when the fragment is destroyed.
        mViewModel.mCarBrandsTypeError.observe(this) {
            //统一处理失败   并显示
            if (it != null) {
                // Error code 110004 starts the login flow through setLogin unless a LoginFragment
                // is already on the stack, so repeated errors do not open login twice; any other
                // code only shows its message.
                if (it.errorCode == 110004) {
                    if (findFragment<LoginFragment>(LoginFragment::class.java) == null) {
                        it.errorMsg.setLogin(_mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                // Cleared after handling so the same error is not shown again when the observer is
                // re-attached.
                mViewModel.mCarBrandsTypeError.value = null
            }
        }
    }

    /**
     * The upload callbacks have no work to do on this screen and are left empty.
     */
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {  }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {  }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {  }

}
