package com.galvolor.base.vm

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.adapter.ItemBinding

/**
 * A view model with one list: the layout binds [adapter] and [layoutManager] to its RecyclerView;
 * row clicks and clicks on the rows' [getChildClickViewIds] views come back here.
 */
abstract class BaseAdapterViewModel<IB : ItemBinding>(lifecycle: LifecycleOwner?) : BaseStatusViewModel(lifecycle) {

    abstract val adapter: BaseBindingItemAdapter<IB>

    abstract val layoutManager: RecyclerView.LayoutManager

    /** true while the list has no rows */
    val isEmptyData = MutableLiveData(false)

    /** ids of row views whose clicks go to [onItemChildClick] */
    open fun getChildClickViewIds(): IntArray = intArrayOf()

    open fun onItemClick(itemBinding: IB, view: View, position: Int) {}

    open fun onItemChildClick(itemBinding: IB, view: View, position: Int) {}

    /** replaces the rows ([isRefresh]) or appends [dataList] to them */
    open fun refreshData(isRefresh: Boolean, dataList: List<IB>?) {
        if (isRefresh) adapter.setNewInstance(dataList?.toMutableList()) else adapter.addData(dataList ?: emptyList())
        isEmptyData.value = adapter.itemCount <= 0
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        adapter.setOnItemClickListener { _, view, position -> onItemClick(adapter.getItem(position), view, position) }
        adapter.addChildClickViewIds(*getChildClickViewIds())
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(adapter.getItem(position), view, position) }
    }
}
