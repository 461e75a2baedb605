/*
 * Lists ProfitDetails titles in item_day_type rows, and tapping a title asks MainViewModel for the
 * profit detail of that row's type up to the stored end date. The view model and end date come
 * from the two setters and are read when the click happens, so setting them after binding still
 * takes effect.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnevio.general_framework.bean.ProfitDetails
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.obnevio.lib_base.base.BaseAdapter
import com.ydzx.driver.R

//今日收益按类型查询
class TodaylistTyoeAdapter(context: Context) : BaseAdapter<ProfitDetails>(context) {
/**
 * Null until setMainViewmodel is called; a click before then does nothing because of the safe
 * call.
 */
private  var mainViewModel: MainViewModel?=null
    /**
     * Empty until setTransportationEndDate is called, and sent as is with every detail request.
     */
    private var transportationEndDate: String=""
    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_day_type, parent, false)
        return ViewHolder(view)
    }

    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profitDetails = data[position]
        with(holder as ViewHolder) {
            today_text.text=profitDetails.title
            // A new listener on each bind replaces the one a recycled view held, so a click always
            // uses the row now shown.
            today_text.setOnClickListener { mainViewModel?.getprofitDetail(profitDetails.type,transportationEndDate) }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val today_text:TextView=itemView.findViewById(R.id.item_list_day_tv)

    }
    fun setMainViewmodel(mainViewModel: MainViewModel) {
        this.mainViewModel = mainViewModel

    }

    fun setTransportationEndDate(mtransportationEndDate: String) {
        transportationEndDate=mtransportationEndDate
    }
}
