package com.obnevio.general_framework.ui.fragment.flowingwater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.general_framework.bean.Bill
import com.obnevio.general_framework.util.Tools
import com.ydzx.driver.R

/** The bills of one running-water row: what happened, when, and the amount in yuan (bills hold fen). */
class RunningWaterDetailAdapter(val context: Context) : RecyclerView.Adapter<RunningWaterDetailAdapter.ViewHolder>() {
    var bills: List<Bill> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_running_water_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bill = bills[position]
        holder.content.text = bill.optionContent
        holder.time.text = bill.optionTime
        holder.amount.text = Tools.getDecimalF(bill.amount / 100f, "0.00")
    }

    override fun getItemCount() = bills.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.tv_rwda_content)
        val time: TextView = itemView.findViewById(R.id.tv_rwda_time)
        val amount: TextView = itemView.findViewById(R.id.tv_rwda_amount)
    }
}
