/*
 * List item binding that holds its order message and passes the variable id and layout on to
 * ItemBinding.
 */
package com.obnevio.general_framework.ui.activity.message

import androidx.annotation.LayoutRes
import com.obnevio.general_framework.bean.OrderMessage
import com.galvolor.base.adapter.ItemBinding

open class BaseMessageItemBinding(
    val orderMessage: OrderMessage,
    viewModelId: Int,
    @LayoutRes layoutId: Int
) : ItemBinding(viewModelId, layoutId)
