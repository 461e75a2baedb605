/*
 * Shows the end-of-trip screen. Here the driver sees the bill, can call the passenger, can rate
 * the passenger from one to five stars with tags and a comment, and then either finishes or goes
 * off work. initView reads orderId and phoneNumber from the arguments built by newInstance, then
 * asks MainViewModel for the tag groups and the bill. startObserve stores the tag groups in
 * assessTagBeans, and the rating listener later indexes them by star count. The fields star,
 * tagIdList and assessContent collect the rating as the user edits it, and either button sends
 * them with submitOrderStar. The observers return to MainFragment on success and route errors to
 * login, a dialog or a toast.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.TagsDetailInfo
import com.obnevio.general_framework.interfaces.ItemAssessTagListener
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.ui.dialog.MessageDIalog
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.order.adapter.AssessTagAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast
import kotlinx.android.synthetic.main.fragment_travel_end1.*
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class TravelEnd1Fragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    private var messageDIalog: MessageDIalog? = null
    /**
     * Holds the last rating picked and stays 0 until the user rates. Both buttons branch on star >
     * 0, and the go-off-work observer only leaves the screen while it is 0.
     */
    private var star = 0
    private var orderId = ""

    private val assessTagAdapter: AssessTagAdapter by lazy { AssessTagAdapter() }

    /**
     * Holds the tags shown for the current star level. It is rebuilt from assessTagBeans on each
     * rating change and handed to the adapter.
     */
    var assessTagList = arrayListOf<TagsDetailInfo>()
    /**
     * Holds the IDs of the tags the user selected. The adapter listener replaces it as a whole,
     * and it is cleared whenever the rating changes, so tags picked at another star level are not
     * submitted.
     */
    private val tagIdList = arrayListOf<Int>()
    /**
     * Indexed by rating - 1, so entry 0 holds the tag group for one star and entry 4 the group for
     * five stars. It stays empty until mAssessTagSuccess delivers a non-empty list.
     */
    private var assessTagBeans: List<AssessCancelTagBean> = arrayListOf() // 评价标签列表
    private var phoneNumber = ""
    private var assessContent = ""

    companion object {
        /**
         * Puts orderId and phoneNumber in the arguments bundle under the same keys initView reads
         * back. An empty phoneNumber hides the call row.
         */
        fun newInstance(orderId: String, phoneNumber: String): TravelEnd1Fragment {
            val args = Bundle()
            val fragment = TravelEnd1Fragment()
            args.putString("orderId", orderId)
            args.putString("phoneNumber", phoneNumber)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarColor(com.ydzx.driver.R.color.bg_layout).barColor(
            com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_travel_end1

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            // Missing keys fall back to empty strings, so orderId is never null when it is passed
            // to driverBill or submitOrderStar.
            orderId = it.getString("orderId", "")
            phoneNumber = it.getString("phoneNumber", "")

        }
        tv_common_title.text = "行程结束"

        phoneNumber.let {
            if (it != "") {
                // Shows only the number's ending as returned by Tools.getPhoneEndingNumber. The
                // full number stays in phoneNumber for the call button.
                tv_tef_phone.text = "尾号${Tools.getPhoneEndingNumber(phoneNumber)}"
                ll_tef_phone.visibility = View.VISIBLE
            } else {
                ll_tef_phone.visibility = View.GONE
            }
        }

        // The tag result arrives later through mAssessTagSuccess. A rating made before it arrives
        // finds assessTagBeans empty and shows no tags.
        mViewModel.getAssessTagList()
        // 获取账单费用
        mViewModel.driverBill(orderId)
        // 评价标签
        rv_tnf_score.layoutManager = GridLayoutManager(_mActivity, 2)
        rv_tnf_score.addItemDecoration(SpaceItemDecoration(Tools.dp2px(_mActivity, 10f), 0))
        rv_tnf_score.adapter = assessTagAdapter
        assessTagAdapter.setItemAssessTagListener(object : ItemAssessTagListener {
            // The adapter reports the whole current selection on each change, so the list is
            // replaced rather than appended to.
            override fun setAssessTag(tagList: List<Int>) {
                tagIdList?.apply {
                    clear()
                }
                tagIdList?.addAll(tagList)
            }
        })
        rb_score.setOnRatingChangeListener { _, _, rating ->
            rating?.let { rating_it ->
                when (rating_it) {
                    5 -> {
                        tv_tef_score.text = "非常满意，无可挑剔"
                    }
                    4 -> {
                        tv_tef_score.text = "指出乘客问题所在"
                    }
                    3 -> {
                        tv_tef_score.text = "指出乘客问题所在"
                    }
                    2 -> {
                        tv_tef_score.text = "指出乘客问题所在"
                    }
                    1 -> {
                        tv_tef_score.text = "指出乘客问题所在"
                    }

                }

                rb_score.visibility = View.VISIBLE
                rv_tnf_score.visibility = View.VISIBLE
                star = rating_it

                // Maps the star count to a group index; for example, 3 stars reads
                // assessTagBeans[2]. Tags are shown only when the list is non-empty and the
                // detailList at that index is non-empty.
                val position = rating_it - 1
                // Selections and shown tags are reset on every rating change, even when the new
                // level has no tags. Switching from 2 to 5 stars therefore starts with no tags
                // picked.
                tagIdList?.apply {
                    clear()
                }
                assessTagList?.apply {
                    clear()
                }
                if (assessTagBeans?.isNullOrEmpty() == false && assessTagBeans?.get(position) != null && assessTagBeans!![position].detailList != null && assessTagBeans!![position].detailList.isNotEmpty()) {
                    assessTagBeans?.let {
                        (assessTagBeans?.get(position) as AssessCancelTagBean)?.apply {
                            if (!this.detailList.isNullOrEmpty() == true) {
                                assessTagList?.addAll(this.detailList)
                            }
                        }
                    }
                    // The adapter is refreshed with the rebuilt assessTagList only inside the
                    // condition above, that is, only when this star level has tags.
                    assessTagAdapter?.apply {
                        setEmptyTag()
                        setNewData(assessTagList)
                    }
                }
            }
        }

        // 评价内容的输入监听
        et_tef_input.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(100),
            emojiFilter
        )
        et_tef_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().length >= 200) {
                    XToast.showCustomToast(_mActivity, "已达到输入上限")
                }
                // assessContent keeps the raw, untrimmed text, and this is what submitOrderStar
                // sends. The counter below shows the trimmed length instead.
                assessContent = p0.toString()
                tv_tef_numbers?.let {
                    tv_tef_numbers?.text = "${et_tef_input?.text?.trim()?.length}/200"
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
    }

    /**
     * Rejects any inserted text that contains a character matching the emoji pattern. Returning an
     * empty string drops the whole insertion, while returning null keeps it unchanged.
     */
    private val emojiFilter: InputFilter = object : InputFilter {
        var emoji: Pattern =
            Pattern.compile(
                ("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]"),
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
            )

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val matcher = emoji.matcher(source)
            // The check looks at the whole source, so pasting a sentence that contains one emoji
            // inserts nothing at all.
            return if (matcher.find()) {
                Toast.makeText(context, "不支持输入表情", Toast.LENGTH_LONG).show()
                ""
            } else null
        }
    }

    override fun initData() {

        // throttleFirst ignores further taps within one second of the first, so a double tap
        // triggers only one pop or request.
        ll_common_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                popTo(MainFragment::class.java, false)
            }
        // RxPermissions.ensure turns each tap into a CALL_PHONE permission request and emits true
        // only when the permission is granted.
        iv_oof_phone1.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(RxPermissions(this).ensure(Manifest.permission.CALL_PHONE))
            .subscribe { t: Boolean? ->
                if (t!!) {
                    // ACTION_CALL places the call directly, which is why the permission is
                    // requested first. A SecurityException is only logged.
                    if (phoneNumber.isNullOrEmpty() == false && phoneNumber != "") {
                        try {
                            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, "未获取到乘客号码")
                    }
                } else {
                    XToast.showCustomToast(_mActivity, "未授予权限")
                    getAppDetailSettingIntent()
                }
            }
        btn_tef_knock_off_car.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                when {
                    // With a rating, the go-off-work request and the rating submission are sent
                    // together; the rating's success pops back to MainFragment (leaving on the
                    // go-off-work answer would cancel a rating still on its way).
                    star > 0 -> {
                        // 提交评价
                        mViewModel.postDriverGoToWork(
                            DriverWorkDto(
                                workStatus = 0,
                                point = PointInfo(
                                    1,
                                    KPSDK.getMapLocation().lat,
                                    KPSDK.getMapLocation().lng
                                )
                            )
                        )
                        // tagIdList can be empty when no tags are picked, and assessContent can be
                        // empty when nothing was typed. Both are sent as they are.
                        mViewModel.submitOrderStar(star, orderId, tagIdList, assessContent)
                    }
                    else->{
                        // Without a rating, only the go-off-work request is sent.
                        // mDriverGoToWorkSuccess then pops back, because star is still 0.
                        mViewModel.postDriverGoToWork(
                            DriverWorkDto(
                                workStatus = 0,
                                point = PointInfo(
                                    1,
                                    KPSDK.getMapLocation().lat,
                                    KPSDK.getMapLocation().lng
                                )
                            )
                        )
                    }
                }

            }

        // 直接完成
        btn_tef_complete.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                when {
                    // With a rating, the screen stays until mSubmitOrderStarSuccess pops back.
                    // Without one, it is left at once and nothing is sent.
                    star > 0 -> {
                        // 提交评价
                        mViewModel.submitOrderStar(star, orderId, tagIdList, assessContent)
                    }
                    // 用户没做任何评价，直接完成
                    else -> {
                        Tools.hideInputMethod(_mActivity)
                        popTo(MainFragment::class.java, false)
                    }
                }
            }

    }

    /**
     * The upload callbacks required by BaseImgFragment have no work to do on this screen.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun startObserve() {
        super.startObserve()
        // Each observer resets its LiveData to null after handling it, so a value is not handled
        // again when the fragment re-observes. The null checks skip those resets.
        mViewModel.run {
            mAssessTagSuccess.observe(this@TravelEnd1Fragment) {
                if (!it.isNullOrEmpty()) {
                    // An empty list is neither stored nor reset, so assessTagBeans keeps whatever
                    // it held before.
                    assessTagBeans = it
                    mViewModel.mAssessTagSuccess.value = null
                }
            }
            mAssessTagError.observe(this@TravelEnd1Fragment) {
                it?.let {
                    // errorCode 15004 goes to setLogin instead of a toast. The findFragment check
                    // skips setLogin when a LoginFragment is already present.
                    if (it.errorCode == 15004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@TravelEnd1Fragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mViewModel.mAssessTagError.value = null
                }
            }
            mSubmitOrderStarSuccess.safeObserve(this@TravelEnd1Fragment) {
                it?.let {
                    //用户评价结束后的回调
                    Tools.hideInputMethod(_mActivity)
                    popTo(MainFragment::class.java, false)
                    mViewModel.mSubmitOrderStarSuccess.value = null
                }
            }
            mSubmitOrderStarError.safeObserve(this@TravelEnd1Fragment) {
                it?.let {
                    if (it.errorCode == 15004) {
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@TravelEnd1Fragment)
                        }
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mViewModel.mSubmitOrderStarError.value = null
                }
            }
            mDriverGoToWorkSuccess.observe(this@TravelEnd1Fragment) {
                it?.let {
                    //下班得时候的回调
                    if (it!!.result == "success" && star == 0) {
                        Tools.hideInputMethod(_mActivity)
                        popTo(MainFragment::class.java, false)
                        mViewModel.mDriverGoToWorkSuccess.value = null
                    }
                }
            }
            mDriverGoToWorkError.observe(this@TravelEnd1Fragment) {
                it?.let {
                    if (it.errorCode == 1) {
                        // 退出登录跳转登录页
                        if (findFragment(LoginFragment::class.java) == null) {
                            setLogin(it.errorMsg, _mActivity, this@TravelEnd1Fragment)
                        }
                    } else if (it.errorCode == 330073) {
                        // errorCode 330073 shows its message in the reusable dialog rather than as
                        // a toast.
                        showmessageDialog(it.errorMsg)
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                    mViewModel.mDriverGoToWorkError.value = null
                }
            }
            //账单费用回调
            mDriverBillSuccess.observe(this@TravelEnd1Fragment) {
                it?.let {
                    tv_tef_car_fee?.apply {
                        // totalFee is divided by 100 and formatted with two decimals; for example,
                        // a totalFee of 1250 shows as 12.50.
                        text = Tools.getDecimalF(it.totalFee.toFloat() / 100f, "0.00")
                    }
                }
            }
        }
    }

    private fun showmessageDialog(msg: String) {
        // The dialog is created once and reused; each call shows its own msg.
        if (messageDIalog == null) {
            messageDIalog = MessageDIalog(_mActivity, msg)
        }
        messageDIalog?.setMessageStr(msg)
        // The click listener is set again on each call. Only the view with id
        // tv_messgae_dialog_zdl dismisses the dialog.
        messageDIalog!!.setOnclickListener { view ->
            when (view.id) {
                com.ydzx.driver.R.id.tv_messgae_dialog_zdl -> if (messageDIalog != null) {
                    messageDIalog?.dismiss()
                }
            }
        }
        messageDIalog?.show()
    }

    /**
     * Back always goes to MainFragment and returns true, so the event is consumed instead of
     * popping just this fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        popTo(MainFragment::class.java, false)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the soft keyboard that et_tef_input may have opened once the view is gone.
        hideSoftInput()
    }
}
