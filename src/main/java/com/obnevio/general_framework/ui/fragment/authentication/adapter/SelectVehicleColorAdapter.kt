package com.obnevio.general_framework.ui.fragment.authentication.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.CarColorsBean
import com.ydzx.driver.R

/**
 * The vehicle colours to choose from: each row shows the colour's name beside a swatch of its
 * colorCode (a code Color can't parse leaves the swatch blank).
 */
class SelectVehicleColorAdapter : BaseQuickAdapter<CarColorsBean, BaseViewHolder>(R.layout.item_select_vehicle_color) {

    override fun convert(holder: BaseViewHolder, item: CarColorsBean) {
        holder.setText(R.id.tv_svca_color, item.color ?: "")
        runCatching { Color.parseColor(item.colorCode) }.getOrNull()?.let { holder.setBackgroundColor(R.id.v_svca_color, it) }
    }
}
