/*
 * Bottom-anchored dialog that asks which navigation app to use for a destination. getInstance
 * packs latitude, longitude and address into the arguments. initData copies them onto
 * NavigationChooseVM, which reads them when the user confirms. The fragment passes itself to the
 * view model as its lifecycle owner.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.navigation

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentNavigationChooseBinding
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.util.DisplayUtil

class NavigationChooseDialogFragment: BaseDialogFragment<DialogFragmentNavigationChooseBinding, NavigationChooseVM>()
{
    companion object{
        private const val EXTRA_LAT = "EXTRA_LAT"
        private const val EXTRA_LNG = "EXTRA_LNG"
        private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"

        fun getInstance(lat: Double, lng: Double, address: String): NavigationChooseDialogFragment {
            val fragment = NavigationChooseDialogFragment()
            val bundle = Bundle()
            bundle.putDouble(EXTRA_LAT, lat)
            bundle.putDouble(EXTRA_LNG, lng)
            bundle.putString(EXTRA_ADDRESS, address)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_navigation_choose

    override fun setDialogStyle() {
        dialog?.run {
            window?.setGravity(Gravity.BOTTOM)
            // Width is the screen width less dp2px(32f); for example, if that gives 96 on a
            // 1080-pixel screen, the dialog is 984 wide. Height wraps the content.
            window?.setLayout(DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun createViewModel(): NavigationChooseVM = NavigationChooseVM(this)

    override fun initData() {
        super.initData()
        // Null arguments give 0.0, 0.0 and an empty address. A bundle lacking a key also yields
        // 0.0 from getDouble, while getString yields null and falls back to the empty string.
        viewModel.lat = arguments?.getDouble(EXTRA_LAT)?: 0.0
        viewModel.lng = arguments?.getDouble(EXTRA_LNG)?: 0.0
        viewModel.address = arguments?.getString(EXTRA_ADDRESS)?: ""
    }
}
