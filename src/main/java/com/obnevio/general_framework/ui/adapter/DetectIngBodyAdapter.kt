/*
 * Shows a list of detection items whose rows move from to-do to in progress to done as a check
 * walks through them one at a time. Each row's state lives in mTmpStateIntArray, sized at
 * construction with row 0 already in progress. checkItemOneByOne moves the cursor mTmpStateIndex,
 * marking the previous row done and the current one in progress. It sends payload updates so that
 * only updateStates reruns for those rows. Done rows show a normal or exception icon, and after
 * showDetail an exception message panel.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnevio.general_framework.bean.DetectionDtoList
import com.obnevio.lib_base.util.CommentUtils
import com.ydzx.driver.R

/**
 * func:自检 详情
 */
class DetectIngBodyAdapter(var mContext: Context?, statusList: List<DetectionDtoList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mInflater: LayoutInflater? = null
    private var mStatusList: List<DetectionDtoList>? = null
    /**
     * Cursor of the row the next checkItemOneByOne call marks in progress; it starts at 0 and only
     * grows.
     */
    private var mTmpStateIndex = 0
    /**
     * One state per row, indexed by adapter position; setData leaves it unchanged.
     */
    private var mTmpStateIntArray: IntArray? = null
    private val TODO = 0
    private val DOING = 1
    private val DONE = 2
    private val DP_2: Int
    private val DP_3: Int
    private val DP_6: Int
    private val DP_10: Int
    private val TEXT_SIZE_14 = 16
    private var mIsShowDetail = false

    init {
        mInflater = LayoutInflater.from(mContext)
        mStatusList = statusList
        // itemCount reads mStatusList, so this must follow the assignment above; the list must be
        // non-empty because index 0 is written next.
        mTmpStateIntArray = IntArray(itemCount)
        mTmpStateIntArray!![0] = DOING
        DP_2 = CommentUtils.dip2px(mContext, 2f)
        DP_3 = CommentUtils.dip2px(mContext, 3f)
        DP_6 = CommentUtils.dip2px(mContext, 6f)
        DP_10 = CommentUtils.dip2px(mContext, 10f)
    }

    /**
     * Replaces the list without calling any notify method, so rows change only when they are next
     * bound.
     */
    fun setData(statusList: List<DetectionDtoList>) {
        mStatusList = statusList
    }

    /**
     * Only sets a flag; rows already on screen show their detail panel after they are rebound.
     */
    fun showDetail() {
        mIsShowDetail = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StatusItemViewHolder(
            mInflater!!.inflate(
                R.layout.activity_state_detect_ing_status_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val status = mStatusList!![position]
        val StatusItemViewHolder = holder as StatusItemViewHolder
        StatusItemViewHolder.mStatusItemNameView.setText(status.name)
        updateStates(holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind (name and state); any payload, such as the
        // strings checkItemOneByOne sends, only reapplies the state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            updateStates(holder, position)
        }
    }

    /**
     * Trace with 3 rows: the first call marks row 0 in progress and returns 1. The second marks
     * row 0 done and row 1 in progress and returns 2. The fourth call only marks row 2 done and
     * returns 4. Later calls change no rows but still raise the cursor.
     */
    fun checkItemOneByOne(): Int {
        val preStateIndex = mTmpStateIndex
        if (preStateIndex > 0 && preStateIndex <= mTmpStateIntArray!!.size) {
            mTmpStateIntArray!![preStateIndex - 1] = DONE
            notifyItemChanged(preStateIndex - 1, "update pre")
        }
        if (preStateIndex >= 0 && preStateIndex <= mTmpStateIntArray!!.size - 1) {
            mTmpStateIntArray!![preStateIndex] = DOING
            notifyItemChanged(preStateIndex, "update next")
        }
        // Returns the cursor after the step; once it exceeds the row count, every row is done.
        return ++mTmpStateIndex
    }

    private fun updateStates(holder: RecyclerView.ViewHolder, position: Int) {
        val StatusItemViewHolder = holder as StatusItemViewHolder
        // The flag, icon and panel are reset first so a recycled row does not keep another state's
        // views; positions outside the array get only this reset.
        StatusItemViewHolder.mStatusItemFlagView.visibility = View.VISIBLE
        StatusItemViewHolder.mStatusItemIConView.visibility = View.GONE
        StatusItemViewHolder.mStatusItemDetailLayout.visibility = View.GONE
        if (mTmpStateIntArray != null && position >= 0 && position < mTmpStateIntArray!!.size) {
            if (TODO == this.mTmpStateIntArray!![position]) {
                StatusItemViewHolder.mStatusItemNameView.setTextColor(
                    mContext!!.resources.getColor(
                        R.color.color_7D7D80
                    )
                )
                StatusItemViewHolder.mStatusItemNameView.paint.isFakeBoldText = false
                StatusItemViewHolder.mStatusItemFlagView.setText(R.string.state_detect_todo)
            } else if (DOING == mTmpStateIntArray!![position]) {
                StatusItemViewHolder.mStatusItemNameView.setTextColor(
                    mContext!!.resources.getColor(
                        R.color.color_323233
                    )
                )
                StatusItemViewHolder.mStatusItemNameView.paint.isFakeBoldText = true
                StatusItemViewHolder.mStatusItemFlagView.setText(R.string.state_detect_ongoing)
            } else if (DONE == mTmpStateIntArray!![position]) {
                StatusItemViewHolder.mStatusItemNameView.setTextColor(
                    mContext!!.resources.getColor(
                        R.color.color_323233
                    )
                )
                StatusItemViewHolder.mStatusItemNameView.paint.isFakeBoldText = true
                StatusItemViewHolder.mStatusItemFlagView.setText(R.string.state_detect_ok)
                // Done rows swap the text flag for an icon.
                StatusItemViewHolder.mStatusItemFlagView.visibility = View.GONE
                StatusItemViewHolder.mStatusItemIConView.visibility = View.VISIBLE
                // mstatus 1 gives the normal icon; any other value gives the exception icon.
                if (mStatusList!![position].mstatus == 1) {
                    StatusItemViewHolder.mStatusItemIConView.setImageResource(R.drawable.detect_normal)
                } else {
                    StatusItemViewHolder.mStatusItemIConView.setImageResource(R.drawable.detect_exception)
                    if (mIsShowDetail) {
                        val detectionDtoList =
                            if (mStatusList == null) null else mStatusList!![position]
                        // An empty message returns early, leaving the panel hidden from the reset
                        // above.
                        if (detectionDtoList?.message.equals("")) {
                            return
                        }
                        StatusItemViewHolder.mStatusItemDetailLayout.visibility = View.VISIBLE
                        StatusItemViewHolder.message_item_tv.setText(detectionDtoList?.message)
                    } else {
                        StatusItemViewHolder.mStatusItemDetailLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mStatusList!!.size
    }

    /**
     * Looks up the row's views once when it is inflated, so binds reuse them.
     */
    class StatusItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mStatusItemNameView: TextView
        var mStatusItemFlagView: TextView
        var mStatusItemIConView: ImageView
        var mStatusItemDetailLayout: LinearLayout
        var message_item_tv: TextView

        init {
            mStatusItemNameView = itemView.findViewById<View>(R.id.status_item_name) as TextView
            mStatusItemFlagView = itemView.findViewById<View>(R.id.status_item_flag) as TextView
            mStatusItemIConView = itemView.findViewById<View>(R.id.status_item_icon) as ImageView
            mStatusItemDetailLayout =
                itemView.findViewById<View>(R.id.status_item_detail) as LinearLayout
            message_item_tv = itemView.findViewById<View>(R.id.message_item_tv) as TextView
        }
    }
}
