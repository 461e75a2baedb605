/*
 * Shows one day's earnings for a driver, with a total, two lists built from the profit details and
 * a list of activities, which defaults to today. initView sets up the three adapters, asks
 * MainViewModel for both profit requests with an empty date and labels the header with the current
 * month and day. initData adds throttled click handlers and LiveData observers that fill the
 * adapters when results arrive. Choosing a day in the picker stores it as text, passes it to the
 * horizontal adapter and sends both requests again for that day.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.ActivitiesBean
import com.obnevio.general_framework.ui.adapter.TodaylistAdapter
import com.obnevio.general_framework.ui.adapter.TodaylistMxAdapter
import com.obnevio.general_framework.ui.adapter.TodaylistTyoeAdapter
import com.obnevio.general_framework.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class EarningstodayFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    private lateinit var listadapter: TodaylistAdapter
    private lateinit var listmxadapter: TodaylistMxAdapter
    private lateinit var listtypeapapter: TodaylistTyoeAdapter
    /**
     * Created in initLunarPicker and shown by the header time button, so it stays null until
     * initView has run that setup.
     */
    var pvCustomLunar: TimePickerView? = null

    private var orderId = ""
    private var phoneNumber = ""
    /**
     * Passed to TodaylistMxAdapter in initView and later refilled in place by the activity
     * observer instead of being replaced by a new list.
     */
    var mDriverActivityList = ArrayList<ActivitiesBean>()

    /**
     * Holds the last picked day as yyyy-MM-dd text and stays empty until the picker confirms a
     * choice.
     */
    private var transportationEndDate = ""

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_earningstoday
    }

    companion object {
        /**
         * Builds an empty Bundle and sets it as the fragment's arguments before returning the new
         * instance.
         */
        fun newInstance(orderId: String, phoneNumber: String): EarningstodayFragment {
            val args = Bundle()
            val fragment = EarningstodayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val arguments = arguments
        listadapter = TodaylistAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_tnf_score_22).adapter = listadapter
        requireView().findViewById<RecyclerView>(R.id.rv_tnf_score_22).layoutManager =
            LinearLayoutManager(requireContext())

        listtypeapapter = TodaylistTyoeAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_tnf_heng_score).adapter =
            listtypeapapter
        requireView().findViewById<RecyclerView>(R.id.rv_tnf_heng_score).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        listtypeapapter.setMainViewmodel(mViewModel)
        // Starts with an empty date, which matches the empty date sent in the first two requests
        // below.
        listtypeapapter.setTransportationEndDate("")
        listmxadapter = TodaylistMxAdapter(mDriverActivityList, this)
        requireView().findViewById<RecyclerView>(R.id.rv_tnf_score).adapter = listmxadapter
        requireView().findViewById<RecyclerView>(R.id.rv_tnf_score).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<TextView>(R.id.tv_common_title).setText("今日收益")

        // Both requests pass "1" and an empty date, and their results reach the observers
        // registered in initData.
        mViewModel.getprofitDetailALL("1", "")
        mViewModel.getprofitDetail("1", "")
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so one is added before display; a MONTH value of 0 shows
        // as 1.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        requireView().findViewById<TextView>(R.id.tv_common_right_time).setText(month.toString() + "月" + day + "日")

        initLunarPicker()
    }

    override fun initData() {
        // throttleFirst passes the first tap and drops any further taps in the next second, so
        // quick double taps cannot pop or open the picker twice.
        requireView().findViewById<View>(R.id.ll_common_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pop()
            }
        requireView().findViewById<View>(R.id.tv_common_right_time).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                pvCustomLunar?.show()
            }

        with(mViewModel) {
            // Null results are ignored and leave the old total and lists on screen; otherwise both
            // the vertical and horizontal adapters get the same profitDetails.
            mprofitDetailALLSuccess.observe(this@EarningstodayFragment, Observer {
                if (it != null) {
                    requireView().findViewById<TextView>(R.id.tv_ear_today_fee).setText(
                        it.totalFee + "元"
                    )
                    listadapter.setData(it.profitDetails)
                    listtypeapapter.setData(it.profitDetails)
                }
            })
            // An empty observer, so a failed request leaves whatever is currently shown.
            mprofitDetailALLError.observe(this@EarningstodayFragment, Observer {

            })


            // Either a null result or an empty activities list hides the list and shows the
            // none_img_ly placeholder; only a result with at least one activity shows the list.
            mprofitDetailSuccess.observe(this@EarningstodayFragment, Observer {
                if (it != null) {
                    // The shared list is cleared before addAll so that a new day's activities
                    // replace the old ones rather than being added after them.
                    mDriverActivityList?.clear()
                    mDriverActivityList.addAll(it.activities)
                    listmxadapter.notifyDataSetChanged()
                    if (it.activities.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.rv_tnf_score).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.none_img_ly).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rv_tnf_score).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.none_img_ly).visibility =
                            View.VISIBLE
                    }
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_tnf_score).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.none_img_ly).visibility =
                        View.VISIBLE
                }
            })
            mprofitDetailError.observe(this@EarningstodayFragment, Observer {
            })
        }
    }

    /**
     * SimpleDateFormat pads month and day to two digits, so the fifth day of the third month gives
     * text ending in -03-05.
     */
    private fun getTime(date: Date): String? { //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime())
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    /**
     * Builds the date picker once; its callback runs only when returnData is called from the
     * custom finish button below.
     */
    private fun initLunarPicker() {
        //时间选择器
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar.set takes a zero-based month, so 1 here and 2 in the next date mean the second
        // and third months; these two dates are the lower and upper limits of the picker's range.
        endDate[2021, 1] = 23
        val endDate2 = Calendar.getInstance()
        endDate2[2030, 2] = 28
        pvCustomLunar =
            TimePickerBuilder(_mActivity) { date, v ->
                transportationEndDate = getTime(date).toString()
                listtypeapapter.setTransportationEndDate(transportationEndDate)
                val textView: TextView? = view?.findViewById(R.id.tv_common_right_time)
                textView?.setText("$transportationEndDate")

                // Sends the same pair of requests as initView but with the picked day, so the
                // existing observers refresh every part of the screen.
                mViewModel.getprofitDetailALL("1", transportationEndDate)
                mViewModel.getprofitDetail("1", transportationEndDate)
            }.setDate(startDate)
                .setRangDate(endDate, endDate2)
                .setLayoutRes(
                    com.ydzx.driver.R.layout.pickerview_chose_date_dialog
                ) { v ->
                    val tvFinish: TextView = v.findViewById(com.ydzx.driver.R.id.tv_finish)
                    val tvCancel: TextView = v.findViewById(com.ydzx.driver.R.id.tv_cancel)
                    tvFinish.setOnClickListener {
                        // returnData triggers the selection callback above before dismiss closes
                        // the dialog; cancel only dismisses, so the shown day and the data stay
                        // unchanged.
                        pvCustomLunar?.returnData()
                        pvCustomLunar?.dismiss()
                    }
                    tvCancel.setOnClickListener {
                        pvCustomLunar?.dismiss()
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .setDividerColor(
                    resources.getColor(com.ydzx.driver.R.color.transparent)
                )
                .setBgColor(
                    resources.getColor(com.ydzx.driver.R.color.transparent)
                )
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setTextColorCenter(
                    resources.getColor(com.ydzx.driver.R.color.color_333333)
                ) //设置选中项文字颜色
                .setTextColorOut(
                    resources.getColor(com.ydzx.driver.R.color.color_50333333)
                ) //设置没有被选中项文字的颜色
                .build()
    }
}
