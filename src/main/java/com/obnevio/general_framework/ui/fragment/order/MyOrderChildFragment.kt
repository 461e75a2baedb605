/*
 * Shows one order type as a paged list in a pull-to-refresh layout, ten orders per request through
 * OrderViewModel. The shared page and type fields drive every request. Refresh, setItemIndex and
 * the updateorder event reset page to 1 and clear the list first. Load-more advances page, and the
 * error observer steps it back. The success observer replaces rows on page 1 and appends them on
 * later pages. LiveEventBus events also trigger an advance-status request, whose success updates
 * the adapter row saved in position, and they open a reusable message dialog.
 */
package com.obnevio.general_framework.ui.fragment.order

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.nukc.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.AdapterOrderBean
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.ui.dialog.MessageDIalog
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.ui.fragment.order.adapter.MyOrderNewAdapter
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.OrderViewModel
import com.obnevio.lib_base.util.StateViewUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_my_order_child.*

/**
 * 我的订单子页面
 */
class MyOrderChildFragment : BaseImgFragment<OrderViewModel, ViewDataBinding>() {

    // Created in initView, so getadapter and cleanAdapter must not run before initView.
    private lateinit var adapter: MyOrderNewAdapter
    private var messageDIalog: MessageDIalog? = null
    // Row index saved from the last advanceStatusorder event and passed to DianfuButton when
    // madvanceStatusSuccess fires.
    var position: Int = 0

    // Lazy, so fl_content is read only on the first showEmpty or showContent call, after the view
    // exists.
    private val stateView: StateView by lazy {
        StateView.inject(fl_content).apply {
            setEmptyView(
                StateViewUtil.getEmptyView(
                    requireContext(), "暂无内容"
                )
            )
        }
    }

    // initView overwrites this with the "type" argument, or with "" when that argument is absent.
    var type: String = "2"

    fun getadapter(list: List<MyOrderDetailBean>) {
        adapter.setData(list)
    }

    // Empties and redraws the list so rows from an earlier type or page never stay visible during
    // a page-1 reload.
    fun cleanAdapter() {
        adapter.setData(emptyList())
        adapter.notifyDataSetChanged()
    }


    /** 当前订单页码 */
    var page: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        adapter = MyOrderNewAdapter(requireContext())
        arguments?.let { bundle ->
            type = bundle.getString("type", "")
        }
        rv_order_list.adapter = adapter
        rv_order_list.layoutManager = LinearLayoutManager(requireContext())
        // Refresh restarts at page 1 with an empty list. Load-more asks for the next page, and the
        // error observer undoes that increment.
        smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                cleanAdapter()
                page = 1
                mViewModel.getOrderList(10, page, type)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                mViewModel.getOrderList(10, page, type)
            }
        })
        // Opening an order is left to whoever observes "startorder", which receives the clicked
        // item.
        this.adapter.setOnItemClickListener { _, item: MyOrderDetailBean ->
            //订单列表的跳转逻辑
            LiveEventBus.get<Any>("startorder").post(item)
        }
    }

    // Clears the list, switches to the given type and requests its first page.
    fun setItemIndex(istype: String) {
        Log.w("setItemIndex", "执行了setItemIndex")
        cleanAdapter()
        type = istype
        if (istype == "2") {
            page = 1
            mViewModel.getOrderList(10, page, type)
        } else {
            page = 1
            mViewModel.getOrderList(10, page, type)
        }
    }

    override fun initData() {
        // Starts the refresh animation, which fires onRefresh and so loads page 1.
        smart.autoRefresh()
    }

    override fun startObserve() {
        super.startObserve()
        // Both indicators are finished because either refresh or load-more may be pending. A null
        // or empty result keeps the current rows. For example, an empty page 3 leaves the page-1
        // and page-2 rows and still shows content.
        mViewModel.mOrderListSuccess.observe(this@MyOrderChildFragment) {
            smart.finishRefresh()
            smart.finishLoadMore()
            Log.e("log", "mViewModel.mOrderListSuccess")

            if (!it.isNullOrEmpty()) {
                if (page <= 1) {
                    adapter.setData(it)
                } else {
                    adapter.addData(it)
                }
            }
            if (adapter.data.isEmpty()) stateView.showEmpty() else stateView.showContent()
        }
        mViewModel.mOrderListError.observe(this@MyOrderChildFragment) {
            val code = it?.errorCode
            smart.finishRefresh()
            smart.finishLoadMore()
            // Rolls back a failed load-more, so a failure while on page 3 sets page to 2 and the
            // next load-more requests page 3 again.
            if (page > 1) page -= 1
            when (code) {
                110004 -> {
                    // Error code 110004 opens the login flow only when no LoginFragment is already
                    // on the stack. Any other code shows its message as a toast.
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this@MyOrderChildFragment)
                    }
                }
                else -> {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
            }
        }
        mViewModel.madvanceStatusSuccess.observe(this@MyOrderChildFragment) {
            adapter.DianfuButton(position)
        }
        // Same error handling as the list request, but page is left unchanged.
        mViewModel.madvanceStatusError.observe(this@MyOrderChildFragment) {
            val code = it?.errorCode
            when (code) {
                110004 -> {
                    if (findFragment(LoginFragment::class.java) == null) {
                        setLogin(it.errorMsg, _mActivity, this@MyOrderChildFragment)
                    }
                }
                else -> {
                    XToast.showCustomToast(_mActivity, it.errorMsg)
                }
            }
        }

        LiveEventBus.get("updateorder", String::class.java)
            .observe(this@MyOrderChildFragment) {
                cleanAdapter()
                // The value "2" reloads with type set to "", and any other value becomes the new
                // type.
                if (it == "2") {
                    page = 1
                    type = ""
                    mViewModel.getOrderList(10, page, type)
                } else {
                    page = 1
                    type = it
                    mViewModel.getOrderList(10, page, type)
                }
            }
        LiveEventBus.get("advanceStatusorder", AdapterOrderBean::class.java)
            .observe(this@MyOrderChildFragment) {
                // position is stored so the success observer knows which row to update.
                mViewModel.getadvanceStatus(it.order)
                position = it.position
            }
        LiveEventBus.get("order_dialog", String::class.java)
            .observe(this@MyOrderChildFragment) {
                // showmessageDialog only builds and configures the dialog, so show is called
                // separately.
                showmessageDialog(it)
                messageDIalog?.show()
            }
    }

    /**
     * 订单列表消息弹窗
     */
    private fun showmessageDialog(msg: String) {
        // The dialog is created once and reused, showing each call's msg. Every event re-attaches
        // the click listener, which closes it on tv_messgae_dialog_zdl.
        if (messageDIalog == null) {
            messageDIalog = MessageDIalog(_mActivity, msg)
        }
        messageDIalog?.setMessageStr(msg)
        messageDIalog?.setOnclickListener {
            when (it.id) {
                R.id.tv_messgae_dialog_zdl -> {
                    messageDIalog?.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Stores type under "type", which initView reads back into the type field.
         */
        fun newInstance(type: String): MyOrderChildFragment {
            val fragment = MyOrderChildFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_my_order_child

    // Upload result hooks from BaseImgFragment. This fragment takes no action on them.
    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {

    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }
}
