/*
 * Shows an activity screen: a list of entries, each with a time range and an inner list of detail
 * lines whose text between braces is drawn larger, bold and black, with the braces taken out.
 * initView builds the outer adapter over `list` and then asks the view model to load the data.
 * initData wires the back button and observes the view model's result, which replaces the
 * adapter's data and fills the footer time text. adapter stays null until initView has built it,
 * so a result that arrives earlier is dropped by the safe call.
 */
package com.obnevio.general_framework.ui.fragment.huodong

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.fragment.huodong.bean.ListDtos
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.ydzx.driver.R
import java.util.concurrent.TimeUnit
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class ShowSilenFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    private var adapter: BaseRecyclerAdapter<ListDtos>? = null
    /**
     * Backing list handed to the outer adapter when it is built.
     */
    internal var list = ArrayList<ListDtos>()

    private var mRecyclerView: ByRecyclerView? = null

    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun newInstance(): ShowSilenFragment {
            return ShowSilenFragment()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mRecyclerView = view?.findViewById(com.obnevio.driver.R.id.showsilent_main_rv)
        val manager = LinearLayoutManager(requireContext())
        // All setup runs only when the list view is found, and that includes the load request, so
        // a missing view means nothing is loaded.
        mRecyclerView?.let {
            mRecyclerView!!.layoutManager = manager
            adapter =
                object : BaseRecyclerAdapter<ListDtos>(R.layout.item_showsilent, list) {
                    override fun bindView(
                        holder: BaseByViewHolder<ListDtos>?,
                        bean: ListDtos?,
                        position: Int
                    ) {
                        var timeStr = ""
                        // Example: startTime "08:00" and endTime "20:00" give "08:00至20:00". A
                        // start that is null, empty or the text "null" shows only the end, and a
                        // null end then shows as "null".
                        if (bean?.startTime!="" && bean?.startTime!="null" && bean?.startTime!=null){
                            timeStr = "${bean?.startTime}至${bean?.endTime}"
                        }else{
                            timeStr = bean?.endTime.toString()
                        }
                        holder?.setText(R.id.item_slient_time_tv, timeStr)
                        var recyclerView : ByRecyclerView? = null
                        if (holder== null){
                            recyclerView = null
                        }else{
                            recyclerView = holder.getView(R.id.item_slient_recycler)
                        }
                        val manager = LinearLayoutManager(requireContext())
                        // Stops here if there is no holder or inner view, after the time text has
                        // already been set.
                        recyclerView?: return
                        recyclerView.layoutManager=manager
                        val adapter =
                            object : BaseRecyclerAdapter<String>(
                                R.layout.item_showsilent_detail,list as List<String>) {

                                override fun bindView(
                                    holder: BaseByViewHolder<String>?,
                                    bean: String?,
                                    position: Int
                                ) {
                                    val spannableString = bean
                                    val builder = SpannableStringBuilder()
                                    builder.append(spannableString)
                                    var isBig = false
                                    // '{' turns styling on at its own index and '}' turns it off
                                    // before its index is styled. So for "a{12}b" the indices 1 to
                                    // 3 ('{', '1', '2') get the spans.
                                    for (i in 0 until spannableString!!.length) {
                                        Log.w("string", "下标=:" + i + " 字符串=：" + spannableString[i])
                                        when(spannableString[i].toString()){
                                            "{"->isBig=true
                                            "}"->isBig=false
                                        }

                                        if (isBig){
                                            Log.w("isbig", "isbig==" + spannableString[i])
                                            val span1 = AbsoluteSizeSpan(18, true)//设置字体大小 true表示单位是sp
                                            val span2: StyleSpan = StyleSpan(Typeface.BOLD)
                                            val span3 =
                                                ForegroundColorSpan(context?.resources?.getColor(com.galvolor.base.R.color.black)!!)
                                            // Each span covers exactly one character, from i up to
                                            // i+1.
                                            builder.setSpan(span1, i, 1 + i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                            builder.setSpan(span2, i, 1 + i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                            builder.setSpan(span3, i, 1 + i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                        }
                                    }
                                    var body = builder
                                    var i = 0
                                    // body is the same builder, so it shrinks as braces are
                                    // deleted. i only moves forward on a character that is not a
                                    // brace, because a deletion shifts the next character into i.
                                    // For "{1}": the brace at 0 is removed giving "1}", '1' moves
                                    // i to 1, then '}' is removed, leaving "1". The spans on the
                                    // kept characters move along with the text.
                                    while (i < body.length) {
                                        when(body[i].toString()){
                                            "{"-> {
                                                builder.replace(i, i + 1, "")
                                            }
                                            "}"->{
                                                builder.replace(i, i + 1, "")
                                            }
                                            else -> i++
                                        }
                                    }
                                    var tv_time : TextView? = null
                                    if (holder == null){
                                        tv_time = null
                                    }else{
                                        tv_time = holder.getView(R.id.item_slient_detail_time_tv)
                                    }
                                    tv_time?.text = builder
                                }

                            }
                        recyclerView.adapter = adapter
                        // The inner list shows this entry's details in place of whatever the
                        // adapter was built with.
                        adapter.setNewData(bean?.details)
                    }

                }
            mRecyclerView?.adapter = adapter
            mViewModel.receiveSilentReward()
        }
    }

    override fun initData() {
        
        // view!! throws if the fragment's view has not been created yet.
        val back = view!!.findViewById<View>(com.obnevio.driver.R.id.ll_common_back)
        view!!.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title).text = "领取活动"
        // throttleFirst lets through the first tap and ignores any more within one second, so
        // several quick taps pop only once.
        back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { pop() }
        // The observer is tied to the fragment's view lifecycle. A null result
        // leaves the list and footer unchanged.
        mViewModel.mreceiveSilentRewardSuccess.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter?.setNewData(it?.activationLadderListDtos)
                // The footer reads "活动时间:" followed by the start time, "至" and the end time from
                // the same result.
                view!!.findViewById<TextView>(com.obnevio.driver.R.id.showsilent_time_bottom_tv).text = "活动时间:"+it.startTime+"至"+it.endTime
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_showsilentreward
    }

    /**
     * The upload callbacks have empty bodies, so this screen ignores upload results.
     */
    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        // Sets the bar colors, dark navigation icons at 0.2 alpha and light status-bar text, and
        // keeps the content fitted to system windows.
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(R.color.color_262C34) // 状态栏和导航的颜色
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }
}
