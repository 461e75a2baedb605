/*
 * Fetches a paged order list and an order's advance status from the repository and exposes each
 * outcome as LiveData. In each request, executeResponse sends the HttpResult either to a success
 * LiveData holding its data or to an error LiveData built from its errorCode and errorMsg.
 */
package com.obnevio.general_framework.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.lib_base.base.BaseViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.repository.GeminiRepository

class OrderViewModel : BaseViewModel() {

    /**
     * Created lazily on first access, so no repository exists until a request runs.
     */
    private val repository by lazy {
        GeminiRepository()
    }

    //订单列表
    val mOrderListSuccess = MutableLiveData<List<MyOrderDetailBean>>()
    val mOrderListError = MutableLiveData<ResponseThrowable>()
    var pageNum = 1

    //获取垫付状态
    val madvanceStatusSuccess = MutableLiveData<String>()
    val madvanceStatusError = MutableLiveData<ResponseThrowable>()

    //获取我的订单列表
    fun getOrderList(limit: Int, page: Int, paymentStatus: String) {
        launchGo({
            val response: HttpResult<List<MyOrderDetailBean>> = repository.getOrderList(limit, page, paymentStatus)
            executeResponse(response,
                {
                    mOrderListSuccess.value = response.data
                },
                {
                    mOrderListError.value = ResponseThrowable(response.errorCode,response.errorMsg)
                }
            )
        },
            {
                // Failures reported to launchGo's second lambda only show a toast; neither error
                // LiveData is updated.
                defUI.toastEvent.postValue(it.errorMsg.toString())
            },
            {},
            false)
    }

    /**
     * 获取垫付状态
     */
    fun getadvanceStatus(orderId: String) {
        launchGo({
            val response: HttpResult<String> = repository.getapplyAdvance(orderId)
            executeResponse(
                response,
                {
                    madvanceStatusSuccess.value  = response.data
                },
                {
                    // Unlike the toast path, this keeps the server's error code so observers can
                    // act on it.
                    madvanceStatusError.value = ResponseThrowable(response.errorCode, response.errorMsg)
                }
            )
        }, {
            defUI.toastEvent.postValue(it.errorMsg.toString())
        }, {}, false)
    }

}
