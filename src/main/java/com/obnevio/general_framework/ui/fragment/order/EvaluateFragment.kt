/*
 * Lets the driver rate a passenger on an order with one to five stars, pick tags for that rating
 * and add up to 200 characters of text, then submits all of it through UserViewModel. initView
 * reads the order number from the arguments and asks for the tag groups, and startObserve stores
 * them when they arrive. Each star change picks one group to fill the tag grid and clears earlier
 * picks. The adapter listener keeps tagIdList in step with the grid. A successful submit returns
 * result code 1003 to the previous fragment and closes this one.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.TagsDetailInfo
import com.obnevio.general_framework.interfaces.ItemAssessTagListener
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.order.adapter.AssessTagAdapter
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.obnevio.general_framework.widget.SpaceItemDecoration
import com.obnevio.lib_base.widget.RatingBar
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import kotlinx.android.synthetic.main.fragment_evaluate.*

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class EvaluateFragment: BaseImgFragment<UserViewModel, ViewDataBinding>()
{
    companion object {
        /**
         * Puts orderSeq and phoneNumber into the arguments that initView reads back; isEvaluate is
         * not set here, so it reads as false.
         */
        fun newInstance(orderSeq: String, phoneNumber: String): EvaluateFragment {
            val fragment = EvaluateFragment()
            val bundle = Bundle()
            bundle.putString("orderSeq", orderSeq)
            bundle.putString("phoneNumber", phoneNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sets the status bar colour and dark status icons, and uses fitsSystemWindows so the layout
     * starts below the status bar.
     */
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

    private var isEvaluate = false

    /**
     * Zero means no rating yet, and submitting is blocked until a star change sets it to 1–5.
     */
    private var star = 0

    private var orderSeq = ""

    private val assessTagAdapter: AssessTagAdapter by lazy { AssessTagAdapter() }

    /**
     * Holds the tags of the group for the current star count and is passed to the adapter as its
     * data.
     */
    var assessTagList: ArrayList<TagsDetailInfo> = arrayListOf()

    /**
     * Tag ids the user has selected; it is replaced whole from the adapter and sent on submit.
     */
    private val tagIdList = arrayListOf<Int>()

    /**
     * 评价可选标签
     */
    private var assessTagBeans: List<AssessCancelTagBean> = arrayListOf()

    override fun getLayoutResId() = com.ydzx.driver.R.layout.fragment_evaluate


    private var phoneNumber = ""

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            orderSeq = it.getString("orderSeq", "")
            phoneNumber = it.getString("phoneNumber", "")
            isEvaluate = it.getBoolean("isEvaluate")
        }

        // The length filter runs first, then the emoji filter, so both limits apply to typed and
        // pasted text.
        et_ef_input.filters = arrayOf( InputFilter.LengthFilter(200), emojiFilter)

        et_ef_input.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // The length filter stops input at 200, so this toast shows on each edit once the
                // text is full.
                if(p0!=null && p0.toString().length>=200){
                    XToast.showCustomToast(_mActivity, "已达到输入上限")
                }
                assessContent = p0.toString()
                // The counter counts the trimmed text, so "  hi " shows 2/200 while assessContent
                // keeps the spaces.
                tv_ef_numbers.text = "${et_ef_input.text.trim().length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mViewModel.getAssessTagList()
    }

    override fun initData() {
        tv_common_title.text = "评价乘客"
        // throttleFirst lets only the first click in each second through, so a double tap cannot
        // pop twice.
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        rv_ef_score.layoutManager = GridLayoutManager(_mActivity, 2)
        rv_ef_score.addItemDecoration(SpaceItemDecoration(Tools.dp2px(_mActivity, 10f), 0))
        rv_ef_score.adapter = assessTagAdapter
        assessTagAdapter.setItemAssessTagListener(object : ItemAssessTagListener {
            // The adapter reports the full current selection each time, so the list is cleared and
            // refilled rather than added to.
            override fun setAssessTag(tagIds: List<Int>) {
                tagIdList.clear()
                tagIdList.addAll(tagIds)
            }
        })
        rb_ef_score.setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener {
            override fun onRatingChange(ratingBar: RatingBar?, rating: Int, ratingCount: Int) {
                // Ratings 1 to 4 share one prompt, and only 5 shows a different line.
                when (ratingCount) {
                    1 -> {
                        tv_ef_score.text = "指出乘客问题所在"
                    }
                    2 -> {
                        tv_ef_score.text = "指出乘客问题所在"
                    }
                    3 -> {
                        tv_ef_score.text = "指出乘客问题所在"
                    }
                    4 -> {
                        tv_ef_score.text = "指出乘客问题所在"
                    }
                    5 -> {
                        tv_ef_score.text = "非常满意，无可挑剔"
                    }
                }
                rb_ef_score.visibility = View.VISIBLE
                rv_ef_score.visibility = View.VISIBLE
                // Earlier tag picks belonged to the previous star group, so they are cleared
                // before the new group is shown.
                star = ratingCount
                val i = ratingCount - 1
                tagIdList.clear()
                assessTagList.clear()

                // ratingCount - 1 picks the tag group, so assessTagBeans is read by position:
                // group 0 for one star up to group 4 for five stars. A star count with no
                // matching group in the list shows no tags.
                if (i in assessTagBeans.indices && assessTagBeans[i]!=null && assessTagBeans[i].detailList!=null && assessTagBeans[i].detailList.isNotEmpty()){
                    assessTagList.addAll(assessTagBeans[i]?.detailList?: arrayListOf())
                    assessTagAdapter.setEmptyTag()
                    assessTagAdapter.setNewData(assessTagList)
                }
            }

        })
        // Throttled for one second so a quick second tap does not send the rating twice.
        tv_ef_evaluate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (star > 0) {
                mViewModel.submitOrderStar(star, orderSeq, tagIdList, assessContent)
            } else {
                XToast.showCustomToast(_mActivity, "请打分")
            }

        }
    }

    private var assessContent = ""

    /**
     * Upload callbacks have empty bodies, because this screen uploads nothing.
     */
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }


    override fun startObserve() {
        super.startObserve()

        // Stores only a non-empty list, then resets the value to null so the same list is not
        // delivered again; the null that follows is ignored by the check.
        mViewModel.mAssessTagSuccess.observe(this){
            if (it!=null && it.isNotEmpty()){
                assessTagBeans = it
                mViewModel.mAssessTagSuccess.value = null
            }

        }

        mViewModel.mAssessTagError.observe(this){
            if (it!=null){
                // Code 110004 opens the login screen unless a LoginFragment is already in the
                // stack, which stops a second one being pushed.
                if (it.errorCode == 110004) {
                    if (null == findFragment(LoginFragment::class.java)) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
                mViewModel.mAssessTagError.value = null
            }
        }

        mViewModel.mSubmitOrderStarSuccess.safeObserve(this){
            if (it!=null){
                Tools.hideInputMethod(_mActivity)
                // Result code 1003 tells the fragment that opened this one that the rating went
                // through.
                setFragmentResult(1003, null)
                pop()
            }
        }

        mViewModel.mSubmitOrderStarError.safeObserve(this){
            if (it!=null){
                if (it.errorCode == 110004) {
                    if (null == findFragment(LoginFragment::class.java)) {
                        setLogin(it.errorMsg, _mActivity, this)
                    }
                } else {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData delivers its last value to new observers, so clearing all four stops old
        // results firing when the screen opens again.
        mViewModel.mAssessTagSuccess.value = null
        mViewModel.mAssessTagError.value = null
        mViewModel.mSubmitOrderStarSuccess.value = null
        mViewModel.mSubmitOrderStarError.value = null
    }

    /**
     * Returning "" drops the whole inserted text when any character matches, so pasting "ok"
     * together with one matching symbol inserts nothing. Returning null keeps the input as typed.
     */
    private val emojiFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                val emoji = Pattern.compile(
                        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
                val emojiMatcher = emoji.matcher(source)
                if (emojiMatcher.find()) {
                    Toast.makeText(context, "不支持输入表情", Toast.LENGTH_LONG).show()
                    return@InputFilter ""
                }
                null
            }

}
