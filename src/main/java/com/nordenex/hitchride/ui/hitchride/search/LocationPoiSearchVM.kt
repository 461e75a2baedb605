/*
 * Searches places as the user types and returns the chosen one as a start or end point. Text edits
 * go from textWatcher into pointText. Its observer starts a suggestion request for any non-blank
 * text. The listener holds the view model weakly and hands results to onSearchSuccess, which drops
 * replies for outdated keywords and wraps each suggestion as a row. Tapping a row posts a
 * location-changed event and closes the screen.
 */
package com.nordenex.hitchride.ui.hitchride.search

import android.text.Editable
import android.util.Log
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.event.LocationPointChangedEvent
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.LocationPoint
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.galvolor.base.InitManger
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.listener.SimpleTextWatcher
import com.galvolor.base.util.ToastUtil
import com.galvolor.base.vm.BaseAdapterViewModel

import java.lang.ref.WeakReference

class LocationPoiSearchVM(lifecycle: LifecycleOwner) :
    BaseAdapterViewModel<ItemLocationPoiSearchBinding>(lifecycle) {

    override fun getViewModelId(): Int = BR.viewModel

    override val layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    override val adapter: BaseBindingItemAdapter<ItemLocationPoiSearchBinding> =
        BaseBindingItemAdapter(lifecycle, R.layout.item_location_poi_search)

    private val tencentSearch: TencentSearch = TencentSearch(InitManger.context)

    /**
     * The activity sets this from its intent, and onItemClick reads it when posting the event.
     */
    val isStartPoint = MutableLiveData<Boolean>()
    val pointText = MutableLiveData<String>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        pointText.observe(owner) {
            // Null or blank text starts no search and leaves the earlier results on screen.
            if (it.isNullOrBlank()) {
                return@observe
            }
            searchPoi(it)
        }
    }

    val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable sets pointText to null, which the observer then ignores.
            pointText.value = s?.toString()
        }
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            else -> {}
        }
    }

    override fun onItemClick(
        itemBinding: ItemLocationPoiSearchBinding,
        view: View,
        position: Int
    ) {
        val latLng = itemBinding.item.latLng
        // The coordinates are passed as strings. If isStartPoint is null, the pick counts as not
        // the start point.
        OrderEvent.postStartOrEndLocationChangedEvent(
            LocationPointChangedEvent(
                isStartPoint.value == true, LocationPoint(
                    latLng.latitude.toString(), latLng.longitude.toString(),
                    itemBinding.item.title
                )
            )
        )
        finish()
    }

    fun onSearchSuccess(keyword: String, result: SuggestionResultObject) {
        // Ignore results that belong to an outdated keyword
        if (keyword != pointText.value) return
        val list: MutableList<ItemLocationPoiSearchBinding> = arrayListOf()
        // Without a stored location, distances are measured from latitude 0, longitude 0.
        val currLocation = MMKVConfig.currLocation ?: LocationPoint("0", "0")
        // Null data gives an empty list, so the rows are replaced with nothing.
        result.data?.forEach {
            list.add(
                ItemLocationPoiSearchBinding(
                    keyword, LatLng(
                        currLocation.getLatDouble(),
                        currLocation.getLngDouble()
                    ), it
                )
            )
        }
        refreshData(true, list)
    }

    private fun searchPoi(keyword: String) {
        val currLocation = MMKVConfig.currLocation ?: LocationPoint("0", "0")
        currLocation.getLatDouble()
        currLocation.getLngDouble()
        // The search city comes from the stored location, or a fixed default city when none is
        // set.
        val city = currLocation.city ?: "杭州"
        // With regionFix(false), the city acts as a preference rather than a hard limit. Each
        // request asks for at most 20 suggestions.
        val param = SuggestionParam()
            .region(city)
            .regionFix(false)
            .keyword(keyword)
            .pageSize(20)
        // The weak reference lets a request still in flight not keep the view model alive after
        // the screen closes.
        val weakReference = WeakReference(this)
        tencentSearch.suggestion(param, object : OnLocationPoiSearchListener(
            keyword,
            viewModel = weakReference
        ) {})
    }

    /**
     * Each request captures its own keyword so that onSearchSuccess can tell stale replies apart.
     */
    open class OnLocationPoiSearchListener(
        private val keyword: String,
        val viewModel: WeakReference<LocationPoiSearchVM>
    ) : HttpResponseListener<BaseObject> {
        override fun onSuccess(errorCode: Int, response: BaseObject?) {
            val result = response as SuggestionResultObject
            // Results are delivered only if the view model is still reachable and its lifecycle is
            // non-null.
            viewModel.get()?.takeIf { it.lifecycle != null }?.onSearchSuccess(keyword, result)
        }

        override fun onFailure(statusCode: Int, errMsg: String?, throwable: Throwable?) {
            Log.d("LocationPoiSearchVM", "onFailure: $statusCode, $errMsg")
            // The failure is logged and its message is shown as a toast.
            ToastUtil.show(errMsg.toString())
        }
    }
}
