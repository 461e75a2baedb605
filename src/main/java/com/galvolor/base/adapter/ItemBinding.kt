package com.galvolor.base.adapter

import androidx.annotation.LayoutRes

/**
 * One row of a BaseBindingItemAdapter: the row layout [layoutRes], bound with this object as its
 * variable [variableId].
 */
open class ItemBinding(val variableId: Int, @LayoutRes val layoutRes: Int)
