/*
 * Shows two paged lists, system messages and order messages, in one screen that a radio group
 * switches between and that share one pull-to-refresh layout. initView binds each adapter to its
 * backing list. initData wires the back, tab, refresh and load-more handlers and requests the
 * first page of both lists. startObserve appends each page that arrives to its list and moves that
 * list's page counter on. page and orderMsgpage hold the next page to fetch, so any reset must
 * clear the list, notify the adapter and set the counter to 1 before the request goes out.
 */
package com.obnevio.general_framework.ui.fragment.message

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.general_framework.bean.OrderMessage
import com.obnevio.general_framework.ui.activity.message.OrderMessageActivity
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.message.adapter.MessageAdapter
import com.obnevio.general_framework.ui.fragment.message.adapter.OrderMessageAdapter
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import com.obnevio.driver.R as DriverR
import com.ydzx.driver.R as YdzxR

import java.util.concurrent.TimeUnit

class MessageFragment : BaseImgFragment<MainViewModel, ViewDataBinding>(){

    companion object {
        /**
         * The source is stored under "come_source", and initView reads it back from there. With
         * the default empty string, the back button pops this fragment; only "certificate" makes
         * it finish the whole activity.
         */
        fun newInstance(source:String =""): MessageFragment {
            val fragment = MessageFragment()
            val bundle = Bundle()
            bundle.putString("come_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both adapters are built in initView over the two list objects below. Those lists are changed
     * in place and then notified, so assigning new list instances would leave the adapters showing
     * stale data.
     */
    private var messageAdapter:MessageAdapter? = null
    private var orderMessageAdapter:OrderMessageAdapter? = null
    private var source = ""
    var messageBeanList = arrayListOf<MessageBean>()
    var orderMessageBeanList = arrayListOf<OrderMessage>()

    override fun getLayoutResId(): Int {
        return YdzxR.layout.fragment_message
    }
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
                .statusBarColor(YdzxR.color.bg_layout)
                .barColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()

    }
    /**
     * This is the next system-message page to request. It grows only when a non-empty page
     * arrives, so an empty or failed response asks for the same page again on the next load-more.
     * For example, after pages 1 and 2 have loaded, it is 3.
     */
    private var page:Int = 1
    /**
     * This is the next order-message page, kept apart from page so each tab pages on its own.
     */
    private var orderMsgpage:Int = 1
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, both lists are emptied and both counters set to 1
        // before page 1 is requested. Without this, the arriving results would be appended to the
        // old rows and duplicate them.
        if(!hidden){
            messageBeanList.clear()
            orderMessageBeanList.clear()
            page = 1
            orderMsgpage = 1
            messageAdapter?.notifyDataSetChanged()
            orderMessageAdapter?.notifyDataSetChanged()
            mViewModel.newqueryUserMessage(15,page)
            mViewModel.getOrderMessage(orderMsgpage)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument falls back to "", which leads the back button to pop.
        source = arguments?.getString("come_source")?:""
        requireView().findViewById<TextView>(DriverR.id.tv_common_title).text = "消息"
        messageAdapter = MessageAdapter(messageBeanList,this)
        orderMessageAdapter = OrderMessageAdapter(orderMessageBeanList,this)
        // A tap reads the item from the adapter's data at that position and opens its order screen
        // with the order id, the phone suffix and the order type.
        orderMessageAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = orderMessageAdapter!!.data[position]
            OrderMessageActivity.start(_mActivity,data.orderId,data.passengerPhoneSuffix,data.orderType)
        }
        requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).layoutManager = LinearLayoutManager(_mActivity)
        requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).adapter = messageAdapter

        requireView().findViewById<RecyclerView>(DriverR.id.rv_om_message).layoutManager = LinearLayoutManager(_mActivity)
        requireView().findViewById<RecyclerView>(DriverR.id.rv_om_message).adapter = orderMessageAdapter

        messageAdapter?.addChildClickViewIds(YdzxR.id.cl_message2_content)
        // The tapped system message opens its detail page and is marked read by its
        // messageDetailId. The list is not reloaded afterwards, and the observers for that call do
        // nothing.
        messageAdapter?.setOnItemClickListener { _, _, position ->
            val messageBean = messageBeanList[position]
            start(NewMessageDetailFragment.newInstance(messageBean))
            mViewModel.changeReadMessage(messageBean.messageDetailId)
        }
    }

    override fun initData() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // cannot finish or pop twice.
        requireView().findViewById<View>(DriverR.id.ll_common_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{
            if (source=="certificate"){
                _mActivity.finish()
            }else{
                pop()
            }
        }
        // Only rb_system_message shows fl_system; any other checked id shows fl_order. Refresh and
        // load-more later test fl_system's visibility to pick a list, so this listener decides
        // which tab those gestures affect.
        requireView().findViewById<RadioGroup>(DriverR.id.rbTab).setOnCheckedChangeListener { radioGroup, i ->
            requireView().findViewById<FrameLayout>(DriverR.id.fl_system).visibility = if (YdzxR.id.rb_system_message==i) View.VISIBLE else View.GONE
            requireView().findViewById<FrameLayout>(DriverR.id.fl_order).visibility = if (YdzxR.id.rb_system_message==i) View.GONE else View.VISIBLE
        }

        requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).setRefreshHeader(ClassicsHeader(_mActivity))
            requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).setRefreshFooter(ClassicsFooter(_mActivity))
        // A refresh resets only the tab that is visible. It clears that list, sets its counter to
        // 1, notifies the adapter and requests page 1, so the other tab keeps its rows.
        requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).setOnRefreshListener {

            if (requireView().findViewById<FrameLayout>(DriverR.id.fl_system).visibility == View.VISIBLE){
                messageBeanList.clear()
                page = 1
                messageAdapter?.notifyDataSetChanged()
                mViewModel.newqueryUserMessage(15,page)
            }else{
                orderMessageBeanList.clear()
                orderMsgpage = 1
                orderMessageAdapter?.notifyDataSetChanged()
                mViewModel.getOrderMessage(orderMsgpage)
            }

        }
            // Load-more asks for the visible tab's current counter and does not clear, so the page
            // that arrives is appended.
            requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).setOnLoadMoreListener {
                if (requireView().findViewById<FrameLayout>(DriverR.id.fl_system).visibility == View.VISIBLE){
                    mViewModel.newqueryUserMessage(15,page)
                }else{
                    mViewModel.getOrderMessage(orderMsgpage)
                }
            }

       // Both counters start at 1, so both tabs load their first page on entry.
       mViewModel.newqueryUserMessage(15,page)
       mViewModel.getOrderMessage(orderMsgpage)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.run {
            // Both refresh and load-more are finished on every result, because one layout serves
            // both tabs and either gesture may be running. Each item gets messageType 2 when its
            // url is non-null and non-empty, otherwise 1. For example, url "" gives 1.
            mQueryUserMessageSuccess.safeObserve(this@MessageFragment){ list->
                requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).finishLoadMore()

                if (!list.isNullOrEmpty()){
                    for (item in list){
                        if(item.url!=null&&item.url!=""){
                            item.messageType=2
                        }else{
                            item.messageType=1
                        }
                        messageBeanList.add(item)
                    }
                    messageAdapter?.notifyDataSetChanged()
                    page++
                    requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(DriverR.id.rl_mf_empty).visibility = View.GONE
                }else{
                    // The page counter stays the same here. The empty view appears only if nothing
                    // has loaded yet, so an empty later page keeps the existing rows visible.
                    if (messageBeanList.size==0){
                        requireView().findViewById<RelativeLayout>(DriverR.id.rl_mf_empty).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).visibility = View.GONE
                    }else{
                        requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(DriverR.id.rl_mf_empty).visibility = View.GONE
                    }
                }

            }

            // Error code 110004 goes to setLogin unless a LoginFragment is already present, which
            // avoids stacking a second login screen. Any other error shows errorMsg as a toast. In
            // both cases page stays the same, and the empty view depends on whether any rows were
            // loaded earlier.
            mQueryUserMessageError.safeObserve(this@MessageFragment) {
                requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).finishLoadMore()
                if (it != null) {
                    if (it.errorCode == 110004) {
                        if (findFragment(LoginFragment::class.java) == null) setLogin(it.errorMsg, _mActivity, this@MessageFragment)
                    } else {
                        XToast.showCustomToast(_mActivity, it.errorMsg)
                    }
                }
                if (messageBeanList.size==0){
                    requireView().findViewById<RelativeLayout>(DriverR.id.rl_mf_empty).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).visibility = View.GONE

                }else{
                    requireView().findViewById<RecyclerView>(DriverR.id.rv_mf_message).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(DriverR.id.rl_mf_empty).visibility = View.GONE

                }
            }

            // Both marking-read observers have empty bodies, so a read change is not reflected in
            // the list here.
            mchangeReadMessageSuccess.observe(this@MessageFragment){

            }

            mchangeReadMessageError.observe(this@MessageFragment){

            }

            // Like the system-message observers, this one is tied to the fragment lifecycle.
            mOrderMessageListSuccess.observe(this@MessageFragment){
                requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(DriverR.id.srl_mf_refresh).finishLoadMore()

                // This check passes only when the response and its datas are both non-null and
                // non-empty. After the page is appended, orderMsgpage moves on by one, in the same
                // way page does for system messages.
                if (!it?.datas.isNullOrEmpty()){
                    orderMessageBeanList.addAll(it.datas)
                    orderMessageAdapter?.notifyDataSetChanged()
                    orderMsgpage++
                    requireView().findViewById<RecyclerView>(DriverR.id.rv_om_message).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(DriverR.id.rl_om_empty).visibility = View.GONE
                }else{
                    // The empty view for orders appears only when no order rows have loaded at
                    // all.
                    if (orderMessageBeanList.size==0){
                        requireView().findViewById<RelativeLayout>(DriverR.id.rl_om_empty).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(DriverR.id.rv_om_message).visibility = View.GONE
                    }else{
                        requireView().findViewById<RecyclerView>(DriverR.id.rv_om_message).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(DriverR.id.rl_om_empty).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * These upload callbacks from the base class do nothing in this fragment.
     */
    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {

    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }
}
