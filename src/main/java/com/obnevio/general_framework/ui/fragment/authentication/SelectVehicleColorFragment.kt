/*
 * Lists the available vehicle colours and, when the user taps one, returns its name and id as
 * fragment result 1006 and pops back. initView sets up the list and the click handler, then
 * requests the colours. startObserve copies the colours into mCarColorsList and gives them to the
 * adapter, and it reports load errors. Each LiveData value is reset to null after it is handled,
 * so it is not delivered again.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.ui.fragment.authentication.adapter.SelectVehicleColorAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.xzy.ui.xtoast.XToast
import kotlinx.android.synthetic.main.fragment_select_vehicle_color.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SelectVehicleColorFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    private val mSelectVehicleColorAdapter by lazy {
        SelectVehicleColorAdapter()
    }

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_select_vehicle_color

    override fun initImmersionBar() {

        super.initImmersionBar()

        ImmersionBar.with(this)

            .statusBarColor(com.ydzx.driver.R.color.bg_layout)

            .barColor(com.galvolor.base.R.color.white)

            .navigationBarDarkIcon(true, 0.2f)

            .statusBarDarkFont(true)

            .fitsSystemWindows(true)
            .init()


    }

    override fun initView(savedInstanceState: Bundle?) {

        tv_common_title?.let {
            tv_common_title.text = "选择颜色"
        }

        rv_svcf_color.let {

            // A grid with one span lays items out as a single column.
            it.layoutManager = GridLayoutManager(_mActivity, 1)
            // Spacing of 10 dp is converted to pixels for the current screen.
            it.addItemDecoration(SpaceItemDecoration(Tools.dp2px(_mActivity, 10f), 0))
            it.adapter = mSelectVehicleColorAdapter
        }

        mSelectVehicleColorAdapter.apply {
            // Only taps on the colour label view inside an item reach the listener below.
            addChildClickViewIds(com.ydzx.driver.R.id.tv_svca_color)
            setOnItemChildClickListener { adapter, view, position ->

                val data = mCarColorsList[position]
                val result = Bundle()
                result.putString("vehicleColor", data.color)
                result.putInt("vehicleColorId", data.id)
                setFragmentResult(1006, result)

                pop()
            }
        }


        mViewModel.getCarColors()
    }

    /**
     * Holds the last non-empty colour list received. The click handler reads from it.
     */
    var mCarColorsList = ArrayList<CarColorsBean>()
    override fun initData() {

        // throttleFirst ignores further taps for one second after the first.
        ll_common_back?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {

            pop()
        }
    }

    override fun startObserve() {

        super.startObserve()

        mViewModel.mCarColorsSuccess.observe(this) { dataBean ->

            if (dataBean != null) {

                if (dataBean.isNotEmpty()) {

                    mCarColorsList.clear()
                    mCarColorsList.addAll(dataBean.filterNotNull())

                    mSelectVehicleColorAdapter.setNewData(mCarColorsList)

                    // Only a non-empty list is cleared. An empty list stays stored and shows
                    // nothing.
                    mViewModel.mCarColorsSuccess.value = null
                }
            }
        }


        // This observer is tied to the fragment's lifecycle, so it is removed when this
        // fragment is popped.
        mViewModel.mCarColorsError.observe(this) { error ->

            if (error != null) {

                // Error code 110004 goes to setLogin only when no LoginFragment is found, so a
                // repeat error does not call it again. Other codes show their message as a toast.
                if (error.errorCode == 110004) {

                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(error.errorMsg, _mActivity, this)
                    }

                } else {
                    XToast.showCustomToast(_mActivity, error.errorMsg)
                }

                mViewModel.mCarColorsError.value = null
            }
        }
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }


}
