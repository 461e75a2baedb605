/*
 * Shows a list of ProfitDetails rows, each inflated from item_my_today_sy and filled with the
 * row's amount and title. BaseAdapter supplies layoutInflater and data, and calls
 * toCreateViewHolder and then toBindViewHolder for each row.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnevio.general_framework.bean.ProfitDetails
import com.obnevio.lib_base.base.BaseAdapter
import com.ydzx.driver.R

class TodaylistAdapter(context: Context) : BaseAdapter<ProfitDetails>(context) {
    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_my_today_sy, parent, false)
        return ViewHolder(view)
    }
    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profitDetails = data[position]
        // The cast holds because toCreateViewHolder always returns this adapter's ViewHolder.
        with(holder as ViewHolder) {
            today_amout.text=profitDetails.amount
            today_text.text=profitDetails.title
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val today_text:TextView=itemView.findViewById(R.id.my_today_amout_text)
        val today_amout:TextView=itemView.findViewById(R.id.my_today_amout)

    }

}
