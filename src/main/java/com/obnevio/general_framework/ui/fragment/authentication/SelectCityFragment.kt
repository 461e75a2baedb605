/*
 * Shows a city list grouped by the first letter of each city's pinyin, with a letter sidebar that
 * scrolls the list, and hands the picked city back as a fragment result. initView sets up the
 * pinyin dictionary and then asks the view model for cities. startObserve receives them, derives
 * and sorts the letters, and binds or refreshes the adapter. initData wires the back control and
 * the sidebar, whose letter lookup depends on the adapter that startObserve creates. onDestroyView
 * clears the city LiveData so a later instance does not receive the old list.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.pinyinhelper.PinyinMapDict
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.ui.fragment.authentication.adapter.CitySortAdapter
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import kotlinx.android.synthetic.main.fragment_select_city.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SelectCityFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    /**
     * Cities in the order received; sortData holds the same bean objects and is re-sorted by
     * letter for the adapter.
     */
    var data = ArrayList<CityBean>()
    var sortData = ArrayList<CityBean>()

    private var citySortAdapter: CitySortAdapter? = null

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_select_city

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

        // This must run before any city name is converted, which is why it comes before the list
        // request.
        initPinyin()

        mViewModel.getCityList()
    }

    override fun initData() {
        tv_common_new_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        tv_common_new_back.text = "选择城市"

        // Touches before the list has arrived find no adapter, so the position is null and nothing
        // scrolls.
        sb_scf_sidebar!!.setOnTouchingLetterChangedListener {
            if (it != null) {
                // 该字母首次出现的位置
                val position = citySortAdapter?.getPositionForSection(it[0].toInt())
                if (position != null) {
                    if (position != -1) {
                        var manager = country_lvcountry!!.layoutManager as LinearLayoutManager
                        var topSmoothScroller = TopSmoothScroller(_mActivity)
                        topSmoothScroller!!.targetPosition = position
                        manager.startSmoothScroll(topSmoothScroller)
                    }
                }
            }
        }

        sb_scf_sidebar.setTextView(tv_scf_dialog)
    }

    /**
     * Snaps the target item to the top of the list instead of scrolling only until it is visible,
     * so the chosen letter's first city heads the screen.
     */
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }


    /**
     * Forces the name 重庆 to read CHONG QING, so it is filed under C rather than under another
     * reading of its first character.
     */
    fun initPinyin() {
        Pinyin.init(Pinyin.newConfig().with(object : PinyinMapDict() {
            override fun mapping(): Map<String, Array<String>> {
                return hashMapOf("重庆" to arrayOf("CHONG", "QING"))
            }
        }))
    }

    override fun startObserve() {

        super.startObserve()

        mViewModel.mCityListSuccess.observe(this) { dataBean ->

            if (dataBean != null) {

                if (dataBean.isNotEmpty()) {

                    data.clear()
                    sortData.clear()

                    // Both lists are filled from the same non-null elements in the same order, so
                    // index i refers to the same bean in each until the sort below.
                    data.addAll(dataBean.filterNotNull())
                    sortData.addAll(dataBean.filterNotNull())

                    val size = data.size - 1

                    if (size >= 0) {

                        for (i in 0..size) {

                            // For example, 北京 becomes "BEIJING" and then "B". A first letter
                            // outside A–Z leaves the bean's letters value unchanged.
                            var pinyin =
                                Pinyin.toPinyin(data[i].cityName, "").substring(0, 1).toUpperCase()
                            if (pinyin.matches(Regex("[A-Z]"))) {
                                sortData[i].letters = pinyin.toUpperCase()
                            }
                            Log.e("数据进行转换", "${data.size}---$i")

                        }
                    }

                    if (sortData.size > 1) {
                        // sortBy places beans whose letters are null before all lettered ones.
                        sortData.sortBy {
                            it.letters
                        }
                    }

                    // The adapter and layout manager are created only on the first delivery; later
                    // lists reuse the adapter.
                    if (citySortAdapter == null) {
                        citySortAdapter = CitySortAdapter(activity as Context, sortData)
                        country_lvcountry!!.adapter = citySortAdapter
                        country_lvcountry!!.layoutManager = LinearLayoutManager(context)
                    } else {
                        citySortAdapter?.updateList(sortData)
                        citySortAdapter?.notifyDataSetChanged()
                    }

                    // The listener is set again on every delivery. A click with no city info still
                    // pops, but without setting a result.
                    citySortAdapter?.setOnItemClickListener(object :
                        CitySortAdapter.OnItemClickListener {
                        override fun onItemClick(cityInfo: CityBean?) {

                            if (cityInfo != null) {

                                val result = Bundle()
                                result.putString("city", cityInfo.cityName)
                                result.putString("cityId", cityInfo.cityId)
                                setFragmentResult(1004, result)
                            }
                            pop()
                        }
                    })
                }
            }
        }

    }

    /**
     * These upload callbacks are required by the base fragment and do nothing on this screen.
     */
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Null is ignored by the observer, so clearing the value stops a new observer from
        // replaying this list.
        mViewModel.mCityListSuccess.value = null
    }
}
