/*
 * Hosts the place search screen, which is opened with a flag saying whether the chosen place
 * becomes the start point. The flag goes through an intent extra into the view model in initData,
 * and the keyword field gets the keyboard after a short delay.
 */
package com.nordenex.hitchride.ui.hitchride.search

import android.content.Context

import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityLocationPoiSearchBinding
import com.galvolor.base.activity.BaseActivity
import com.galvolor.base.extension.startSimpleActivity
import com.galvolor.base.util.KeyboardUtil

class LocationPoiSearchActivity :
    BaseActivity<ActivityLocationPoiSearchBinding, LocationPoiSearchVM>() {
    override fun getLayoutId(): Int = R.layout.activity_location_poi_search

    companion object {
        private const val EXTRA_IS_START = "EXTRA_IS_START"

        /**
         * The flag travels as an extra and is read back in initData.
         */
        fun start(context: Context, isStart: Boolean) {
            context.startSimpleActivity(
                LocationPoiSearchActivity::class.java,
                hashMapOf(EXTRA_IS_START to isStart)
            )
        }
    }

    override fun createViewModel(): LocationPoiSearchVM = LocationPoiSearchVM(this)
    override fun onDestroy() {
        // This drops a keyboard request that is still pending, so it cannot fire on a destroyed
        // view.
        binding.etKeyword.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * This is the runnable that is both posted and cancelled, so the same instance must be used in
     * both places.
     */
    private val runnable = Runnable {
        val etKeyword = binding.etKeyword
        KeyboardUtil.showKeyboard(etKeyword)
    }

    override fun initData() {
        super.initData()
        // If the extra is missing, the value defaults to false, meaning the pick is not the start
        // point.
        viewModel.isStartPoint.value = intent.getBooleanExtra(EXTRA_IS_START, false)
        // Show the keyboard shortly after the view is laid out
        binding.etKeyword.postDelayed(runnable, 200)
    }

}
