/*
 * Adapter that orders rows as header views, then data items, then footer views, and converts
 * adapter positions to data indices for subclasses. Header and footer rows wrap the stored View
 * objects directly. onCreateViewHolder hands them out in order through the headerPosition and
 * footerPosition counters, which setData, addHeader and addFooter reset before a full refresh.
 * Subclasses supply view types, holders and binding by data index, and the data-changing methods
 * shift their notifications by the header count.
 */
package com.obnevio.lib_base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_FOOTER = -2
    }

    private val mList = mutableListOf<T>()
    /**
     * Index of the next header view to wrap in onCreateViewHolder; footerPosition does the same
     * for footers.
     */
    private var headerPosition = 0
    private var footerPosition = 0
    private val mHeaderList = mutableListOf<View>()
    private val mFooterList = mutableListOf<View>()
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun setData(data: List<T>) {
        mList.clear()
        mList.addAll(data)
        headerPosition = 0
        footerPosition = 0
        notifyDataSetChanged()
    }

    /**
     * Notifies only the new rows: with 2 headers and 3 items, adding 4 inserts at adapter
     * positions 5 to 8. A null or empty list is ignored.
     */
    fun addData(data: List<T>?) {
        if (data.isNullOrEmpty()) return
        val start = mList.size
        mList.addAll(data)
        notifyItemRangeInserted(start + mHeaderList.size, data.size)
    }

    fun addData(data: T?) {
        if (data == null) return
        val start = mList.size
        mList.add(data)
        notifyItemRangeInserted(start + mHeaderList.size, 1)
    }

    /**
     * position is a data index. The removal is reported at the shifted adapter position, then rows
     * from there are marked changed, counted by the remaining data size.
     */
    fun deleteData(position: Int) {
        val pos = position + getHeaderCount()
        mList.removeAt(position)
        notifyItemRemoved(pos)
        notifyItemRangeChanged(pos, data.size)
    }

    fun updateData(position: Int) {
        notifyItemChanged(position + mHeaderList.size)
    }

    /**
     * endPosition is exclusive: start 2 and end 5 with one header refresh adapter positions 3, 4
     * and 5.
     */
    fun updateRangeData(startPosition: Int, endPosition: Int) {
        notifyItemRangeChanged(
            mHeaderList.size + startPosition,
            endPosition - startPosition
        )
    }

    val data: List<T> get() = mList

    /**
     * Receives a data index. Return values must avoid -1 and -2, which are reserved for headers
     * and footers.
     */
    open fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * With 2 headers, 3 items and 1 footer: positions 0-1 are headers, 2-4 map to data 0-2, and 5
     * is the footer.
     */
    final override fun getItemViewType(position: Int): Int =
        if (position < mHeaderList.size) {  //如果是头部position在mHeaderList范围内,表示为头部区域
            TYPE_HEADER
        } else if (position >= mHeaderList.size + mList.size) { //如果是尾部position在范围内,表示为底部区域
            TYPE_FOOTER
        } else {
            getViewType(position - mHeaderList.size)
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val holder = EmptyViewHolder(mHeaderList[headerPosition])
                headerPosition++
                holder
            }
            TYPE_FOOTER -> {
                val holder = EmptyViewHolder(mFooterList[footerPosition])
                footerPosition++
                holder
            }
            else -> {
                toCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Header and footer rows need no binding, since their views are used as given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) return
        val realPos = position - mHeaderList.size
        toBindViewHolder(holder, realPos)
    }

    override fun getItemCount(): Int {
        return mList.size + mHeaderList.size + mFooterList.size
    }

    /**
     * Stored for subclasses; this class never invokes it.
     */
    protected var onClickListener: ((Int, T) -> Unit)? = null

    abstract fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun addHeader(view: View) {
        mHeaderList.add(view)
        headerPosition = 0
        footerPosition = 0
        notifyDataSetChanged()
    }

    fun addFooter(view: View) {
        mFooterList.add(view)
        headerPosition = 0
        footerPosition = 0
        notifyDataSetChanged()
    }

    /**
     * Out-of-range indices are ignored.
     */
    fun removeHeader(position: Int) {
        if (mHeaderList.size > position) {
            mHeaderList.removeAt(position)
        }
    }

    fun removeFooter(position: Int) {
        if (mFooterList.size > position) {
            mFooterList.removeAt(position)
        }
    }

    fun getHeader(position: Int): View? {
        return if (mHeaderList.size > position) mHeaderList[position] else null
    }

    fun getFooter(position: Int): View? {
        return if (mFooterList.size > position) mFooterList[position] else null
    }

    fun getHeaderCount(): Int {
        return mHeaderList.size
    }

    fun getFooterCount(): Int {
        return mFooterList.size
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    fun setOnItemClickListener(listener: (Int, T) -> Unit) {
        onClickListener = listener
    }


}
