/*
 * Uses the same letter-grouped scheme as the brand list, here for cities. Each row shows a city
 * name, and the first row of each letter group also shows the letter header. Header placement
 * comes from comparing getSectionForPosition with getPositionForSection. updateList replaces the
 * data and redraws, and taps on the name text go to the listener set through
 * setOnItemClickListener.
 */
package com.obnevio.general_framework.ui.fragment.authentication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.bean.CityBean
import com.ydzx.driver.R
import java.util.concurrent.TimeUnit

class CitySortAdapter(private val mContext: Context, private var mData: List<CityBean>) : RecyclerView.Adapter<CitySortAdapter.ViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CitySortAdapter.ViewHolder {
        val view = mInflater.inflate(R.layout.group_member_item, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.tvTag = view.findViewById(R.id.catalog)
        viewHolder.tvName = view.findViewById(com.galvolor.base.R.id.title)
        return viewHolder
    }

    override fun onBindViewHolder(holder: CitySortAdapter.ViewHolder, position: Int) {
        val tvTag = holder.tvTag
        val section = getSectionForPosition(position)

        // With rows "A","A","B", positions 0 and 2 show headers, because getPositionForSection
        // returns 0 for 'A' and 2 for 'B'.
        if (position == getPositionForSection(section)) {
            tvTag?.visibility = View.VISIBLE
            tvTag?.text = mData[position].letters
        } else {
            tvTag?.visibility = View.GONE
        }

        val tvName = holder.tvName
        tvName?.text = mData[position].cityName

        tvName?.let {
            // Only the name text takes clicks here, and throttleFirst lets one click per second
            // through.
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{ _ ->
                mOnItemClickListener?.onItemClick(mData[position])
            }
        }
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvTag: TextView? = null
        internal var tvName: TextView? = null
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(cityInfo: CityBean?)
    }

    /**
     * 刷新列表数据
     */
    fun updateList(list: List<CityBean>) {
        this.mData = list
        // Replaces the whole list and redraws every row, with no per-item animations.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any {
        return mData[position]
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值  获取指定item的首字母
     */
    fun getSectionForPosition(position: Int): Int {
        // Returns the raw first-char code without changing case; empty letters throws.
        return mData[position].letters[0].code
    }

    /**
     * 根据分类的首字母的Char ascii值来获取其第一次出现的位置，没有则返回-1
     */
    fun getPositionForSection(section: Int?): Int {
        val itemCount = itemCount
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                // Does a linear scan and returns the first row whose uppercased first char
                // matches, or -1 for an empty list, a null section or no match.
                val c = mData[i].letters.toUpperCase()[0]
                if (section != null) {
                    if (c.code == section) {
                        return i
                    }
                }
            }
        }
        return -1
    }


}
