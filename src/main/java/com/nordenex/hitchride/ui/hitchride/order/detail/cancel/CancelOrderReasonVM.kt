/*
 * Lets the user pick one of six cancel reasons and confirm cancelling an order, but only while
 * cancels remain. On create it requests the remaining cancel counts and fills the list. It keeps
 * the counts in canCancelCount and turns them into a tip in cancelTip. Every list item shares the
 * one selected LiveData, and a tap overwrites it. Confirm reads canCancelCount and selected, sends
 * the cancel request with orderId, then opens OrderCanceledActivity and closes this screen.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.cancel

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.et.CancelOrderReason
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.model.req.CancelOrderReq
import com.nordenex.hitchride.model.resp.CanCancelCountResp
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.extension.keywordClickable
import com.galvolor.base.extension.resFormat
import com.galvolor.base.vm.BaseAdapterViewModel

/**
 * 取消订单-理由
 */
class CancelOrderReasonVM(lifecycle: LifecycleOwner) :
    BaseAdapterViewModel<ItemCancelOrderReasonBinding>(lifecycle) {

    /**
     * The caller sets this before confirm. It is passed unchanged into the cancel request and
     * OrderCanceledActivity.start, even when null.
     */
    var orderId: String? = null

    override fun getViewModelId() = BR.viewModel

    /** 剩余可取消次数 **/
    private val canCancelCount: MutableLiveData<CanCancelCountResp> = MutableLiveData()

    /** 选中的取消理由 **/
    val selected: MutableLiveData<CancelOrderReason> = MutableLiveData()

    /** 取消订单提示 **/
    val cancelTip: MutableLiveData<SpannableString> = MutableLiveData()

    override val adapter: BaseBindingItemAdapter<ItemCancelOrderReasonBinding> =
        BaseBindingItemAdapter(lifecycle, R.layout.item_cancel_order_reason)
    override val layoutManager = LinearLayoutManager(context)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The count request is launched before the list is filled, and the list is built without
        // waiting for it.
        getMyRemainingCancelCount()

        // 取消原因单选
        val data = arrayListOf<ItemCancelOrderReasonBinding>()
        // The order of these adds is the display order.
        data.add(ItemCancelOrderReasonBinding(CancelOrderReason.JOURNEY_CHANGED_TEMPORARILY, selected))
        data.add(ItemCancelOrderReasonBinding(CancelOrderReason.PASSENGER_CANNOT_CONTACT, selected))
        data.add(ItemCancelOrderReasonBinding(CancelOrderReason.NEGOTIATION_TIME_FAILED, selected))
        data.add(ItemCancelOrderReasonBinding(CancelOrderReason.NEGOTIATION_HIGH_WAY_FAILED, selected))
        data.add(ItemCancelOrderReasonBinding(CancelOrderReason.PASSENGERS_NOT_ON_TIME, selected))
        data.add(ItemCancelOrderReasonBinding(CancelOrderReason.OTHER_REASON, selected))
        refreshData(true, data)
    }

    override fun reloadData() {
        getMyRemainingCancelCount()
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> finish() // 取消
            R.id.tvSure -> checkCancel() // 确定
        }
    }

    override fun onItemClick(itemBinding: ItemCancelOrderReasonBinding, view: View, position: Int) {
        // Replacing the shared value moves the selection to the tapped reason.
        selected.value = itemBinding.item
    }

    /**
     * 获取剩余可取消订单次数
     */
    private fun getMyRemainingCancelCount() {
        showLoadingStatus()
        // On success, counts of 2 and 5 become "2次" and "5次". They are inserted into the format
        // string, and each is passed to keywordClickable. A null response gives "0次" for both and
        // leaves canCancelCount null.
        launchRequest(
            request = {
                createApi(OrderApi::class.java).getMyRemainingCancelCount()
            },
            success = {
                canCancelCount.value = it
                val count1 = "${it?.day1count ?: 0}次"
                val count7 = "${it?.day7count ?: 0}次"
                val tips = R.string.cancel_order_count_tips_format.resFormat(context, count1, count7)
                val content = SpannableString(tips)
                content.keywordClickable(count1)
                content.keywordClickable(count7)
                cancelTip.value = content

                showContentStatus()
            },
            failure = {
                showError(it.message)
            },
            false
        )
    }

    private fun checkCancel() {
        canCancelCount.value?.let {
            // Both counts must be positive. For example, day1count 0 with day7count 4 shows the
            // toast instead.
            if (it.day1count > 0 && it.day7count > 0) {
                // The reason is sent as its string-resource text, not as the enum.
                val req = CancelOrderReq(orderId, selected.value?.let { reason -> getString(reason.titleRes) })
                launchRequest(
                    request = {
                        createApi(OrderApi::class.java).cancelOrder(req)
                    },
                    success = {
                        OrderEvent.postOrderStatusChangedEvent(OrderStatus.ORDER_CANCEL)
                        OrderCanceledActivity.start(context, orderId)
                        finish()
                    },
                    isShowLoading = true
                )
            } else {
                showToast(R.string.can_cancel_count_not_enough)
            }
        }
    }

}
