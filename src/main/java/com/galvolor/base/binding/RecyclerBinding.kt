package com.galvolor.base.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvolor.base.model.LoadingType
import com.galvolor.base.widget.refresh.BaseRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Binding adapters for lists and their refresh layout.
 */
object RecyclerBinding {
    @JvmStatic
    @BindingAdapter("adapter")
    fun bindingRecyclerAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        if (view.adapter !== adapter) view.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("layoutManager")
    fun bindingLayoutManager(view: RecyclerView, layoutManager: RecyclerView.LayoutManager?) {
        if (view.layoutManager !== layoutManager) view.layoutManager = layoutManager
    }

    /**
     * Follows a paged list: pulls go to [listener]; a refresh started by code shows the header;
     * when loading ends both header and footer close, and without [hasMore] the footer says so.
     */
    @JvmStatic
    @BindingAdapter(value = ["loadType", "hasMore", "refreshListener"], requireAll = false)
    fun bindingRefreshingLoading(view: BaseRefreshLayout, loadType: LoadingType?, hasMore: Boolean?, listener: OnRefreshLoadMoreListener?) {
        view.setOnRefreshLoadMoreListener(listener)
        when (loadType) {
            LoadingType.AUTO_REFRESH -> if (!view.isRefreshing) view.autoRefreshAnimationOnly()
            LoadingType.REFRESH, LoadingType.LOAD_MORE -> {}
            else -> {
                if (view.isRefreshing) view.finishRefresh()
                if (view.isLoading) view.finishLoadMore()
                view.setNoMoreData(hasMore == false)
            }
        }
    }
}
