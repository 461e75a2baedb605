/*
 * Shows a list of car brands grouped by the first letter of each brand name's pinyin, with a side
 * letter bar that scrolls the list to a letter. initView wires the side bar, registers a custom
 * pinyin dictionary and then asks the view model for brands. The results arrive through the
 * LiveData observed in startObserve. On success the brands are copied and tagged with an initial
 * letter. They are then sorted by that letter and handed to a lazily created adapter. Tapping a
 * brand opens ChoseBrandDetailFragment.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.pinyinhelper.PinyinMapDict
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.ui.fragment.authentication.adapter.ChoseBrandAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.AuthenticationViewModel
import com.obnevio.general_framework.widget.SideBar
import com.xzy.ui.xtoast.XToast

import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.concurrent.TimeUnit

class ChoseBrandFragment : BaseImgFragment<AuthenticationViewModel, ViewDataBinding>() {

    /**
     * data and sortData are filled from the same filtered list, so they hold the same bean
     * objects; setting letters through sortData also changes the matching bean in data.
     */
    var data = ArrayList<CarBrandsBean>()
    var sortData = ArrayList<CarBrandsBean>()

    /**
     * Created on the first non-empty result and reused for later results.
     */
    private var mChoseBrandAdapter: ChoseBrandAdapter? = null

    override fun getLayoutResId() = com.ydzx.driver.R.layout.fragment_chose_brand

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(R.id.tv_common_title)?.text = "选择车辆品牌"
        // Maps the touched letter to the first adapter position for that section; -1 means no
        // brand starts with that letter, so nothing scrolls.
        requireView().findViewById<SideBar>(R.id.sb_cbf_sidebar).setOnTouchingLetterChangedListener {
            it?.let { s ->
                val pos = mChoseBrandAdapter?.getPositionForSection(s[0].code)
                pos?.let { position ->
                    if (position != -1) {
                        val mLayoutManager: LinearLayoutManager =
                            requireView().findViewById<RecyclerView>(R.id.rv_cbf_brand).layoutManager as LinearLayoutManager
                        // This scroller puts the target row at the top of the list rather than
                        // just making it visible.
                        val scroller = TopSmoothScroller(_mActivity)
                        scroller.targetPosition = position
                        mLayoutManager.startSmoothScroll(scroller)
                    }
                }
            }
        }
        // The side bar shows the currently touched letter in tv_cbf_dialog.
        requireView().findViewById<SideBar>(R.id.sb_cbf_sidebar).setTextView(view?.findViewById<TextView>(R.id.tv_cbf_dialog))
        // Runs before the brand request so the dictionary is in place when names are converted.
        initPinyin()
        mViewModel.getCarBrands()
    }

    fun initPinyin() {
        // The character 长 has more than one reading; this dictionary forces CHANG for these brand
        // words so they sort under C.
        Pinyin.init(
            Pinyin.newConfig()
                .with(object : PinyinMapDict() {
                    override fun mapping(): Map<String, Array<String>> {
                        val map: MutableMap<String, Array<String>> =
                            HashMap()
                        map["长安"] = arrayOf("CHANG", "AN")
                        map["长江"] = arrayOf("CHANG", "JIANG")
                        map["长城"] = arrayOf("CHANG", "CHENG")
                        return map
                    }
                })
        )
    }

    class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun initData() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap pops once.
        val o = view?.findViewById<LinearLayout>(R.id.ll_common_back)
            ?.let { it.clicks().throttleFirst(1, TimeUnit.SECONDS) }
        o?.subscribe(Consumer {
            pop()
        }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            mCarBrandsError.observe(this@ChoseBrandFragment, {
                // The null check skips the null written below, which clears the error so it is not
                // handled twice.
                it?.let { error ->
                    // 110004: session expired, the user has to log in again
                    if (error.errorCode == 110004) {
                        // Starts the login flow only if a LoginFragment is not already present, so
                        // repeated errors do not stack login screens.
                        if (findFragment(LoginFragment::class.java) == null) {
                                setLogin(
                                    error.errorMsg,
                                    _mActivity,
                                    this@ChoseBrandFragment
                                )
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, error.errorMsg)
                    }
                    mCarBrandsError.value = null
                }
            })

            mCarBrandsSuccess.observe(this@ChoseBrandFragment, {
                it?.let { list ->
                    if (list.isNotEmpty()) {
                        // Both lists are cleared only for a non-empty result; an empty list keeps
                        // the previous brands on screen.
                        data.clear()
                        sortData.clear()
                        data.addAll(list.filterNotNull())
                        sortData.addAll(list.filterNotNull())
                        //将切割后的中文名取出进行判断
                        for (i in 0 until data.size) {
                            if (data[i].brandName != null && data[i].brandName != "") {
                                // With an empty separator the syllables are joined. For example,
                                // "奥迪" gives "AODI", so the letter is "A". A name starting with a
                                // digit or another non-letter gets "Z". Beans with a null or empty
                                // name keep their existing letters value.
                                val sLetter = Pinyin.toPinyin(
                                    data[i].brandName,
                                    ""
                                ).substring(0, 1).uppercase(Locale.getDefault())
                                //判断是否是大写a-z
                                if (sLetter.matches("[A-Z]".toRegex())) {
                                    sortData[i].letters = sLetter.uppercase(Locale.getDefault())
                                } else {
                                    sortData[i].letters = "Z"
                                }
                                Log.e("数据进行转换", "${data.size}---$i")
                            }
                        }
                        if (sortData.size > 1) {
                            // compareValues orders null before any string, so beans without a
                            // letter sort first.
                            sortData.sortWith { o1, o2 -> compareValues(o1.letters, o2.letters) }
                        }
                        if (mChoseBrandAdapter == null) {
                            mChoseBrandAdapter = ChoseBrandAdapter(_mActivity, sortData)
                            requireView().findViewById<RecyclerView>(R.id.rv_cbf_brand).adapter =
                                mChoseBrandAdapter
                            requireView().findViewById<RecyclerView>(R.id.rv_cbf_brand).layoutManager =
                                LinearLayoutManager(context)
                        } else {
                            // The adapter is given the same sortData instance again, then redrawn
                            // in full.
                            mChoseBrandAdapter?.updateList(sortData)
                            mChoseBrandAdapter?.notifyDataSetChanged()
                        }
                        // The listener is set again after every result; a click opens the detail
                        // screen with the brand's name and id.
                        mChoseBrandAdapter?.setOnItemClickListener(object :
                            ChoseBrandAdapter.OnItemClickListener {
                            override fun onItemClick(cityInfo: CarBrandsBean?) {
                                cityInfo?.let { city ->
                                    start(ChoseBrandDetailFragment.newInstance(city.brandName, city.id, ""))
                                }
                            }
                        })
                    }
                }
            })
        }
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {}

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {}

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {}

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Styles the status bar with the layout background colour and dark text and icons so they
        // stay readable on a light bar.
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
}
