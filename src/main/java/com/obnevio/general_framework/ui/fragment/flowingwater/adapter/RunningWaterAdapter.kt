/*
 * Shows a fixed list of ten rows, each holding its own vertical inner list fed by a
 * RunningWaterDetailAdapter. onCreateViewHolder inflates the row layout and hands the adapter's
 * context to the ViewHolder, and bind then sets up the inner list on every bind.
 */
package com.obnevio.general_framework.ui.fragment.flowingwater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ydzx.driver.R

class RunningWaterAdapter(context: Context?) : RecyclerView.Adapter<RunningWaterAdapter.ViewHolder>() {
    /**
     * The nullable constructor argument is forced non-null here, so building the adapter with a
     * null context throws right away.
     */
    var context: Context = context!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
                .inflate(R.layout.item_running_water, parent,false)
        return ViewHolder(v,context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at ten and does not come from any data, so the list always shows ten
        // rows.
        return 10
    }

    class ViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        /**
         * Replaced on every bind, so it holds the detail adapter of the row's most recent binding.
         */
        var runningWaterDetailAdapter: RunningWaterDetailAdapter? = null
        fun bind(
            position: Int
        ) {
            itemView.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_rwa_water_detail).setHasFixedSize(true)
            itemView.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_rwa_water_detail).setHasFixedSize(true)
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list.
            itemView.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_rwa_water_detail).isNestedScrollingEnabled = false;
            itemView.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_rwa_water_detail).itemAnimator = DefaultItemAnimator()
            itemView.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_rwa_water_detail).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A fresh detail adapter is made on each bind, so a recycled row loses any state its
            // earlier inner adapter held.
            runningWaterDetailAdapter = RunningWaterDetailAdapter(context)
            itemView.findViewById<RecyclerView>(com.obnevio.driver.R.id.rv_rwa_water_detail).adapter = runningWaterDetailAdapter

        }
    }


}
