/*
 * Drives the ride-matching home screen. It pages a list of recommended journeys from the order API
 * and keeps the sort, start/end and filter choices and the location-permission state as LiveData.
 * Whenever any of these changes while permission is held, it refreshes the list. onCreate wires
 * the observers, copies app-wide order events into that LiveData, starts OrderService and settles
 * the permission state. onResume re-checks permission after a blocked manual prompt and reloads
 * the open auto-rule list. Each load-more request sends the last shown item and every order id
 * loaded so far, so the server can continue the list.
 */
package com.nordenex.hitchride.ui.hitchride

import android.Manifest
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.AutoRuleApi
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.event.LocationEvent
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.RecommendFilter
import com.nordenex.hitchride.model.StartEndPoint
import com.nordenex.hitchride.model.et.OrderSelection
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.model.req.AutoRuleListReq
import com.nordenex.hitchride.model.req.OrderMatchReq
import com.nordenex.hitchride.model.resp.AutoRuleInfo
import com.nordenex.hitchride.model.resp.RecommendJourneyResp
import com.nordenex.hitchride.model.resp.RunningOrder
import com.nordenex.hitchride.service.OrderService
import com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleListActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailActivity
import com.nordenex.hitchride.ui.hitchride.order.list.OrderListActivity
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.model.LoadingType
import com.galvolor.base.model.PermissionReq
import com.galvolor.base.util.ToastUtil
import com.galvolor.base.vm.BasePageAdapterViewModel

class HitchRideVM(lifecycle: LifecycleOwner) : BasePageAdapterViewModel<List<RecommendJourneyResp>, ItemRecommendJourneyBinding>(lifecycle) {

    /**
     * Values written to selectionOb to tell the view which selection panel to open.
     */
    companion object {
        const val SELECTION_SORT = 0
        const val SELECTION_LOCATION = 1
        const val SELECTION_FILTER = 2
    }

    override fun getViewModelId(): Int = BR.viewModel
    override val layoutManager = LinearLayoutManager(context)
    override val adapter: BaseBindingItemAdapter<ItemRecommendJourneyBinding> =
        BaseBindingItemAdapter<ItemRecommendJourneyBinding>(lifecycle, R.layout.item_recommend_journey)


    /**
     * Order ids of every journey shown since the last refresh. The list is cleared on refresh,
     * filled in onLoadSuccess and sent with each page request. A null id is stored as an empty
     * string.
     */
    private val loadOrderIds = arrayListOf<String>()

    /**
     * Once set, a later location fix no longer starts a load. It is set by the first fix and also
     * by any checkRefreshData call that passes the permission check.
     */
    private var isLocationRefreshed = false //定位成功后刷新

    /**
     * Set only when a manual permission request is denied with isProhibit. It makes the next
     * onResume read the permission state again.
     */
    private var readyRefreshLocationPermission = false

    //选择的排序类型
    val orderSelection = MutableLiveData(OrderSelection.MASTER)
    val startEndPoint = MutableLiveData<StartEndPoint?>()
    val recommendFilter = MutableLiveData<RecommendFilter>()

    /**
     * -1 means no panel has been chosen yet; click handlers set one of the SELECTION_ constants.
     */
    val selectionOb = MutableLiveData<Int>(-1)

    val runningOrder = MutableLiveData<RunningOrder?>()

    val hasLocationPermission = MutableLiveData<Boolean>()   //定位权限

    val openAutoRuleList = MutableLiveData<List<AutoRuleInfo>?>()
    val isOpenAutoRule = MutableLiveData<Boolean>()//是否开启了做单

    val autoRuleAdapter = BaseBindingItemAdapter<ItemAutoRuleNameBinding>(lifecycle, R.layout.item_auto_rule_name_list)
    val autoRuleLayoutManager = GridLayoutManager(context, 2)


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Every source change here leads into checkRefreshData, which does nothing until
        // permission is true.
        hasLocationPermission.observe(owner) { hasLocationPermission ->
            if (true == hasLocationPermission) {
                checkRefreshData()
            }
        }

        orderSelection.observe(owner) {
            checkRefreshData()
        }

        startEndPoint.observe(owner) {
            checkRefreshData()
        }
        recommendFilter.observe(owner) {
            checkRefreshData()
        }

        // Event values are copied into the local LiveData, whose observers above then trigger the
        // refresh.
        OrderEvent.getOrderSortChangedEvent().observe(owner) {
            orderSelection.value = it
        }

        OrderEvent.getStartEndChangedEvent().observe(owner) {
            startEndPoint.value = it
        }

        OrderEvent.getOrderFilterChangedEvent().observe(owner) {
            recommendFilter.value = it
        }

        OrderEvent.getRunningOrdersChangedEvent().observe(owner) {
            runningOrder.value = it
        }

        OrderEvent.getOrderStatusChangedEvent().observe(owner) {
            if (it == OrderStatus.ORDER_RECEIVED) {
                checkRefreshData()
            }
        }

        LocationEvent.getCurrLocationChangedEvent().observe(owner) {
            // Only the first fix counts, and only when no load is running and the list is empty.
            if (!isLocationRefreshed && isNotLoading() && adapter.itemCount <= 0) { //定位之前不刷新，定位成功后才加载数据
                isLocationRefreshed = true
                checkRefreshData()
            }
        }

        OrderService.start(context)

        // On first launch the flag is cleared before prompting, so the explained request is shown
        // only once. Otherwise the current grant state is read without prompting.
        if (MMKVConfig.isNeedShowLocationPermissionReq) {
            MMKVConfig.isNeedShowLocationPermissionReq = false
            requestLocationPermission(false)
        } else {
            hasLocationPermission.value =
                needRequestPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).isEmpty()
        }


    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (readyRefreshLocationPermission) {
            readyRefreshLocationPermission = false
            // Re-read only when the last known value is false. Switching to true fires the
            // observer and so a refresh.
            if (hasLocationPermission.value == false) {
                hasLocationPermission.value =
                    needRequestPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).isEmpty()
            }
        }

        // Runs on every resume with no loading indicator, so the auto-rule state stays current.
        getOpenAutoRule()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        OrderService.destroy(context)
        super.onDestroy(owner)
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {

            R.id.clRunning -> {
                OrderListActivity.start(context, true)
            }

            R.id.tvPermission -> {
                requestLocationPermission(true)
            }

            R.id.itvOrder -> {
                selectionOb.value = SELECTION_SORT
            }

            R.id.itvStartEnd -> {
                // The start/end panel opens only when location permission is held; otherwise the
                // user gets a toast.
                if (hasLocationPermission.value == true) {
                    selectionOb.value = SELECTION_LOCATION
                } else {
                    showToast(R.string.please_open_location_permission_first)
                }
            }

            R.id.itvFilter -> {
                selectionOb.value = SELECTION_FILTER
            }

            R.id.tv_go_auto_setting, R.id.ctl_auto_open -> {
                AutoRuleListActivity.start(context)
            }
        }
    }

    private fun getOpenAutoRule() {

        // Asks for auto rules with AutoRuleListReq(1). A non-empty result stores the rules and
        // marks auto mode on. A null or empty result stores an empty list and false. The adapter
        // gets one binding per rule, and a failure shows its message as a toast.
        launchRequest(request = {
            createApi(AutoRuleApi::class.java).getAutoRuleList(AutoRuleListReq(1))
        }, success = {
            if (!it.isNullOrEmpty()) {
                openAutoRuleList.value = it
                isOpenAutoRule.value = true
            } else {
                openAutoRuleList.value = arrayListOf()
                isOpenAutoRule.value = false
            }
            val list = arrayListOf<ItemAutoRuleNameBinding>()
            it?.forEach { autoRule ->
                list.add(ItemAutoRuleNameBinding(autoRule))
            }
            autoRuleAdapter.setNewInstance(list)
        }, failure = {
            ToastUtil.show(it.message)
        }, isShowLoading = false)
    }

    override fun refresh(isAutoRefresh: Boolean) {
        // The running order is fetched only when no load is in progress. The paging refresh in
        // super runs in either case.
        if (isNotLoading()) {
            launchRequest(request = {
                createApi(OrderApi::class.java).getRunningOrder()
            }, success = {
                runningOrder.value = it
            }, isShowLoading = false)
        }
        super.refresh(isAutoRefresh)
    }

    /**
     * Paging starts at page 1.
     */
    override fun initPage() = 1

    override suspend fun loadDataBlock(loadingType: LoadingType): IResponse<List<RecommendJourneyResp>>? {
        // Refresh and auto-refresh clear the ids and send no anchor item; load-more anchors on the
        // last shown item. For example, after two pages of 10, the next request carries 20 ids and
        // item 20 as its anchor.
        val itemJourney = if (LoadingType.REFRESH == loadingType || LoadingType.AUTO_REFRESH == loadingType) {
            loadOrderIds.clear()
            null
        } else {
            adapter.data.lastOrNull()?.item
        }
        return createApi(OrderApi::class.java).getMatchOrderList(
            OrderMatchReq.createReq(
                orderSelection.value,
                startEndPoint.value,
                recommendFilter.value,
                itemJourney,
                loadOrderIds
            )
        )
    }

    override fun onLoadSuccess(data: List<RecommendJourneyResp>?): List<ItemRecommendJourneyBinding> {
        val list = arrayListOf<ItemRecommendJourneyBinding>()
        data?.forEach {
            // Ids are recorded here, after each page arrives, so the next load-more request
            // excludes them.
            loadOrderIds.add(it?.orderId ?: "")
            list.add(ItemRecommendJourneyBinding(it))
        }
        return list
    }

    override fun checkHasMore(dataList: List<RecommendJourneyResp>): Boolean {
        // Always true, so load-more is never stopped by a short or empty page.
        return true  //上拉加载不限制
    }

    override fun onItemClick(itemBinding: ItemRecommendJourneyBinding, view: View, position: Int) {
        OrderDetailActivity.start(context, itemBinding.item.orderId, false)
    }

    private fun checkRefreshData() {
        // Setting the flag stops a later location event from starting a second load. refresh(true)
        // takes the auto-refresh path, which resets the ids.
        if (hasLocationPermission.value == true) {
            isLocationRefreshed = true
            refresh(true)
        }
    }

    private fun requestLocationPermission(isManual: Boolean) {
        // Manual requests pass no message; the automatic first-launch request includes the
        // explanation string.
        val reqMsg = if (isManual) null else getString(R.string.request_location_permission)
        requestPermission(object : PermissionReq(
            reqMsg,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) {
            override fun onPermissionGranted() {
                hasLocationPermission.value = true
            }

            override fun onPermissionDenied(isProhibit: Boolean) {
                hasLocationPermission.value = false
                // Only a manual denial with isProhibit arms the re-check in onResume.
                if (isProhibit) readyRefreshLocationPermission = isManual
            }
        })
    }
}
