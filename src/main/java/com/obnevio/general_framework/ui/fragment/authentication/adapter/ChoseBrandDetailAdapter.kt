/*
 * Binds each brand series to a simple list row, showing only its name.
 */
package com.obnevio.general_framework.ui.fragment.authentication.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.ydzx.driver.R

class ChoseBrandDetailAdapter : BaseQuickAdapter<CarBrandsDetailBean, BaseViewHolder>(R.layout.item_chose_brand_detail) {

    override fun convert(helper: BaseViewHolder, item: CarBrandsDetailBean) {
        // A null seriesName shows as empty text, so a recycled row never keeps an old name.
        helper.setText(R.id.tv_cbda_name,item.seriesName?:"")
    }
}
