package com.galvolor.base.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvolor.base.adapter.ItemBinding
import com.galvolor.base.http.extension.onRequestError
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.http.model.NetworkException
import com.galvolor.base.model.LoadingType
import com.galvolor.base.widget.status.MultipleStatusView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A paged list: each page is one reply of [loadDataBlock] carrying data of type [T], turned into
 * rows by [onLoadSuccess]. A refresh starts again from [initPage] (cancelling a load under way)
 * and replaces the rows; a load-more asks for [page], only when nothing is loading and
 * [hasMore], and appends. [loadType] says what is loading (FINISH when nothing is).
 */
abstract class BasePageAdapterViewModel<T, IB : ItemBinding>(lifecycle: LifecycleOwner?) :
    BaseAdapterViewModel<IB>(lifecycle), OnRefreshLoadMoreListener {

    /** the page the next load asks for */
    var page = initPage()

    val loadType = MutableLiveData(LoadingType.FINISH)

    /** false once a page brought nothing more */
    val hasMore = MutableLiveData(true)

    private var loadJob: Job? = null
    private var lastPageRows = 0

    open fun initPage(): Int = 1

    /** the reply for [page] */
    abstract suspend fun loadDataBlock(loadingType: LoadingType): IResponse<T>?

    /** the rows of one page */
    abstract fun onLoadSuccess(data: T?): List<IB>

    /** whether another page may follow this one; by default while a page brings rows */
    open fun checkHasMore(dataList: T): Boolean = lastPageRows > 0

    fun isNotLoading(): Boolean = loadType.value == null || loadType.value == LoadingType.FINISH

    open fun refresh(isAutoRefresh: Boolean) {
        loadJob?.cancel()
        page = initPage()
        val type = if (isAutoRefresh) LoadingType.AUTO_REFRESH else LoadingType.REFRESH
        loadType.value = type
        loadData(type)
    }

    open fun loadMore() {
        if (!isNotLoading()) return
        if (hasMore.value == false) return loadFinish()
        loadType.value = LoadingType.LOAD_MORE
        loadData(LoadingType.LOAD_MORE)
    }

    fun loadData(loadingType: LoadingType) {
        loadJob = launch {
            try {
                val response = withContext(Dispatchers.IO) { loadDataBlock(loadingType) }
                if (response == null || !response.isSuccess()) {
                    throw NetworkException(response?.code() ?: NetworkException.CODE_UNKNOWN, response?.error())
                }
                val data = response.getData()
                val rows = onLoadSuccess(data)
                lastPageRows = rows.size
                hasMore.value = data != null && checkHasMore(data)
                refreshData(rows.toMutableList())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                onRequestError(e) { onLoadFailed(loadingType, it) }
                loadFinish()
            }
        }
    }

    /** a failed page: toasted; a first page that fails on an empty list shows the error state */
    open fun onLoadFailed(loadingType: LoadingType, exception: NetworkException) {
        showToast(exception.message)
        if (loadingType != LoadingType.LOAD_MORE && adapter.itemCount <= 0) showError(exception.message)
    }

    /** shows one loaded page: replaces the rows after a refresh, appends otherwise; next page */
    open fun refreshData(dataList: MutableList<IB>?) {
        val type = loadType.value
        refreshData(type == LoadingType.REFRESH || type == LoadingType.AUTO_REFRESH, dataList)
        if (viewStatus.value == MultipleStatusView.STATUS_ERROR) showContentStatus()
        page++
        loadFinish()
    }

    /** the error state's retry loads the list again from its first page */
    override fun reloadData() = refresh(true)

    fun loadFinish() {
        loadType.value = LoadingType.FINISH
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh(false)

    override fun onLoadMore(refreshLayout: RefreshLayout) = loadMore()
}
