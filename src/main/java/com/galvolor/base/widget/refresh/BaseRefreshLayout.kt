package com.galvolor.base.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The library's pull-to-refresh layout: SmartRefreshLayout with the classic header and footer.
 */
class BaseRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    init {
        setRefreshHeader(ClassicsHeader(context))
        setRefreshFooter(ClassicsFooter(context))
        setEnableLoadMoreWhenContentNotFull(false)
    }
}
