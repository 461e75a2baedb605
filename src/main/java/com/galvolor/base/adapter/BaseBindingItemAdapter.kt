package com.galvolor.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * A list adapter of ItemBinding rows: each row inflates its own data-binding layout (one of
 * [layoutIds]) and is set as that layout's variable; LiveData in rows follows [lifecycle].
 */
open class BaseBindingItemAdapter<IB : ItemBinding>(private val lifecycle: LifecycleOwner?, layoutIds: IntArray) :
    BaseQuickAdapter<IB, BaseDataBindingHolder<ViewDataBinding>>(layoutIds.firstOrNull() ?: 0) {

    constructor(lifecycle: LifecycleOwner?, @LayoutRes layoutRes: Int) : this(lifecycle, intArrayOf(layoutRes))

    override fun getDefItemViewType(position: Int): Int = data[position].layoutRes

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ViewDataBinding> =
        createBaseViewHolder(parent, viewType)

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ViewDataBinding> = BaseDataBindingHolder(view)

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: IB) {
        holder.dataBinding?.run {
            lifecycleOwner = lifecycle
            setVariable(item.variableId, item)
            executePendingBindings()
        }
    }
}
