/*
 * Shows one activity's tiers, each with its own time range and its own nested list of detail
 * lines. newInstance packs the tier list and the overall start and end times into the arguments
 * bundle. initView unpacks them into fields and fills the bottom time label. initData then wires
 * the back button and builds the outer list from those fields. Each outer row builds an inner
 * adapter in which text between braces is drawn larger, bold and black, and the braces themselves
 * are removed.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.ui.fragment.huodong.bean.ListDtos
import com.obnevio.general_framework.viewmodel.MainViewModel
import java.util.concurrent.TimeUnit
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class ShowSilentDeatilFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {
    companion object {
        /**
         * Stores the tier list and both times under the keys that initView reads back; the list is
         * an ArrayList so it can be stored as a Serializable.
         */
        fun newInstance(listDtos: ArrayList<ListDtos>, strtime: String, endtime: String): ShowSilentDeatilFragment {
            val args = Bundle()
            args.putSerializable("listDtos", listDtos)
            args.putString("strtime", strtime)
            args.putString("endtime", endtime)
            val fragment = ShowSilentDeatilFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: BaseRecyclerAdapter<ListDtos>? = null
    private var mRecyclerView: ByRecyclerView? = null
    var list: ArrayList<ListDtos> = arrayListOf()

    /**
     * The three upload callbacks have empty bodies, so this screen ignores upload results.
     */
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_showsilen_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        var arguments = arguments
        // Without arguments, the list stays empty and both times stay empty strings.
        if (arguments != null) {
            list = arguments.getSerializable("listDtos") as ArrayList<ListDtos>
            starttime = arguments.getString("strtime", "")
            endttime = arguments.getString("endtime", "")
        }
        // With empty times, the label reads "活动时间:至".
        requireView().findViewById<TextView>(R.id.showsilent_detail_time_bottom_tv).text = "活动时间:$starttime" + "至" + endttime
    }

    private var starttime: String = ""
    private var endttime: String = ""

    override fun initData() {
        // throttleFirst keeps only the first tap in each one-second window, so rapid repeated taps
        // call pop() once.
        requireView().findViewById<View>(R.id.week_detil_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        mRecyclerView = requireView().findViewById(R.id.showsilent_detail_rv)
        val manager = LinearLayoutManager(requireContext())
        (mRecyclerView ?: return).layoutManager = manager
        // The outer adapter runs over list, which initView filled from the arguments; each row
        // shows one ListDtos.
        adapter = object : BaseRecyclerAdapter<ListDtos>(R.layout.item_showsilent, list) {
            override fun bindView(holder: BaseByViewHolder<ListDtos>?, bean: ListDtos?, position: Int) {

                // "start至end" is shown only when startTime is not null, not empty and not the text
                // "null"; otherwise endTime alone is shown.
                var endpartime: String = if (bean?.startTime != "" && bean?.startTime != "null" && bean?.startTime != null) {
                    bean?.startTime + "至" + bean?.endTime
                } else {
                    bean?.endTime.toString()
                }
                holder?.setText(R.id.item_slient_time_tv, endpartime)
                val mRecyclerView = holder?.getView<ByRecyclerView>(R.id.item_slient_recycler)
                val manager = LinearLayoutManager(requireContext())
                (mRecyclerView ?: return).layoutManager = manager
                // A new inner adapter is created on every bind, and setNewData below gives it the
                // tier's details.
                val adapter = object : BaseRecyclerAdapter<String>(R.layout.item_showsilent_detail, list as List<String>) {
                    override fun bindView(holder: BaseByViewHolder<String>?, bean: String?, position: Int) {

                        val spannableString = SpannableStringBuilder()
                        spannableString.append(bean)

                        // Characters from "{" up to the next "}" are highlighted
                        var isbig = false //默认为未高亮形式(false)
                        // For "a{12}b", isbig turns true at index 1 and false at index 4, so
                        // indices 1 to 3 each get their own spans, and the closing brace gets
                        // none.
                        for (i in 0 until bean!!.length) {
                            val char = bean[i]
                            Log.w("string", "下标=:" + i + " 字符串=：" + char)
                            when (char.toString()) {
                                "{" -> isbig = true
                                "}" -> isbig = false
                            }
                            if (isbig) {
                                Log.w("isbig", "isbig==" + char)
                                val two = i + 1
                                val sizeSpan = AbsoluteSizeSpan(18, true)
                                val style = StyleSpan(Typeface.BOLD)
                                val colorSpan = ForegroundColorSpan(context?.resources?.getColor(R.color.black)!!)
                                //设置重要字体大小
                                spannableString.setSpan(sizeSpan, i, two, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                //设置重要字体样式
                                spannableString.setSpan(style, i, two, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                //设置重要字体颜色
                                spannableString.setSpan(colorSpan, i, two, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            }
                        }

                        // Deletes the braces: i=1 removes '{' to give "a12}b", and i=3 removes '}'
                        // to give "a12b", with "12" still highlighted.
                        var i = 0
                        while (i < spannableString.length) {
                            var char = spannableString[i]
                            var next = i + 1
                            when (char.toString()) {
                                "{" -> {
                                    spannableString.replace(i, next, "")
                                }
                                "}" -> {
                                    spannableString.replace(i, next, "")
                                }
                            }
                            i = next
                        }
                        holder?.getView<TextView>(R.id.item_slient_detail_time_tv)?.setText(spannableString)

                    }
                }
                mRecyclerView?.adapter = adapter
                // Replaces the inner adapter's rows with this tier's detail lines.
                adapter.setNewData(bean?.details)
            }
        }
        mRecyclerView?.adapter = adapter
        adapter?.setNewData(list)
    }
}
