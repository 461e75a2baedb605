/*
 * Shows a letter-grouped list of car brands in a RecyclerView. Each row has a name, a rounded logo
 * loaded by brand id, and a letter header that appears only on the first row of its group.
 * onBindViewHolder gets the row's first-letter code from getSectionForPosition, then asks
 * getPositionForSection for the first row with that code; the two positions match only on a
 * group's first row. updateList swaps the backing list and redraws, and clicks go to the listener
 * set through setOnItemClickListener.
 */
package com.obnevio.general_framework.ui.fragment.authentication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.bean.CarBrandsBean
import com.ydzx.driver.R
import java.util.concurrent.TimeUnit

class ChoseBrandAdapter(private val mContext: Context, private var mData: List<CarBrandsBean>) : RecyclerView.Adapter<ChoseBrandAdapter.ViewHolder>(){

    private var mOnItemClickListener: OnItemClickListener? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoseBrandAdapter.ViewHolder {
        val view = mInflater.inflate(R.layout.item_chose_brand, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.tvTag = view.findViewById(R.id.catalog)
        viewHolder.tvName = view.findViewById(com.galvolor.base.R.id.title)
        viewHolder.cl_cba_brand = view.findViewById(R.id.cl_cba_brand)
        viewHolder.v_cba_logo = view.findViewById(R.id.v_cba_logo)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ChoseBrandAdapter.ViewHolder, position: Int) {
        val tvTag = holder.tvTag
        // For letters "B" the section is 66, so the header shows only if this is the first row
        // whose uppercased letters begin with 'B'.
        val section = getSectionForPosition(position)

        if (position == getPositionForSection(section)) {
            tvTag?.visibility = View.VISIBLE
            tvTag?.text = mData[position].letters
        } else {
            tvTag?.visibility = View.GONE
        }

        val tvName = holder.tvName
        tvName?.text = mData[position].brandName

        val logo = holder.v_cba_logo
        logo?.let {
            // The logo file name is the brand id, and RoundedCorners(5) rounds it with a 5-pixel
            // radius.
            Glide.with(mContext).load("http://img.example/vehicle_brand/Logo/${mData[position].id}.png")
                .apply(RequestOptions.bitmapTransform( RoundedCorners(5)))
                .into(it)
    }
        val ll_cmi_main = holder.cl_cba_brand
        ll_cmi_main?.let { view->
            view.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{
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
        internal var cl_cba_brand: ConstraintLayout? = null
        internal var v_cba_logo: ImageView?=null
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(cityInfo: CarBrandsBean?)
    }

    /**
     * 刷新列表数据
     */
    fun updateList(list: List<CarBrandsBean>) {
        this.mData = list
        // Headers mark only the first row of each letter, so rows sharing a letter need to be next
        // to each other to read as one group.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any {
        return mData[position]
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值  获取指定item的首字母
     */
    fun getSectionForPosition(position: Int): Int {
        // Returns the raw code of the first char of letters, without changing case; letters must
        // be non-empty or the indexing throws.
        return mData[position].letters[0].code
    }

    /**
     * 根据分类的首字母的Char ascii值来获取其第一次出现的位置，没有则返回-1
     */
    fun getPositionForSection(section: Int?): Int {
        val itemCount = itemCount
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                // Scans from the top and returns the first row that matches, or -1 when the list
                // is empty, section is null or no row matches.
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
