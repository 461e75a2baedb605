/*
 * Binds each brand model to the same row layout the series list uses, showing only the model name.
 */
package com.obnevio.general_framework.ui.fragment.authentication.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.ydzx.driver.R

class ChoseBrandTypeDetailAdapter : BaseQuickAdapter<CarBrandsTypeDetailBean, BaseViewHolder>(R.layout.item_chose_brand_detail) {
    override fun convert(helper: BaseViewHolder, item: CarBrandsTypeDetailBean) {
        // A null modelName becomes empty text, so no stale name stays in a reused row.
        helper.setText(R.id.tv_cbda_name,item.modelName?:"")

    }
}
