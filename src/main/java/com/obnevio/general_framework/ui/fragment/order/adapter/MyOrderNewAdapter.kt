/*
 * Turns each MyOrderDetailBean into one item_my_order row that shows the driver's income, times,
 * route, a horizontal tag strip and a status label. toBindViewHolder works out the status text and
 * the state of the advance-payment button from orderStatus, pasPayment, advancePayment, isAdvance
 * and advanceStatus. Tapping that button posts an AdapterOrderBean on the "advanceStatusorder"
 * LiveEventBus channel, and DianfuButton later switches that row to the under-review state. The
 * refusal-reason dialog is built once and then reused.
 */
package com.obnevio.general_framework.ui.fragment.order.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.bean.AdapterOrderBean
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.ui.dialog.MessageDIalog
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.Tools
import com.obnevio.lib_base.base.BaseAdapter
import com.ydzx.driver.R

import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

/**
 * 我的订单界面 Adapter
 */
class MyOrderNewAdapter(context: Context) : BaseAdapter<MyOrderDetailBean>(context) {


    /**
     * Both colours are read once in init so that binding does not look them up for every row.
     * Green marks paid, active or pending states, and grey marks cancelled orders.
     */
    private val colorGreen: Int
    private val colorGrey: Int
    /**
     * Set to the holder most recently bound, and overwritten on every bind.
     */
    private var mholder: RecyclerView.ViewHolder? = null



    init {
        colorGreen = context.resources.getColor(R.color.color_6EBD5E)
        colorGrey = context.resources.getColor(R.color.color_aaaaaa)


    }

    /**
     * Gives the orderId of the last loaded order, or "" when nothing is loaded. With three orders
     * it reads data[2].
     */
    fun getLastOrderId() = if (data.isNotEmpty()) data[data.size - 1].orderId else ""


    override fun toCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = layoutInflater.inflate(R.layout.item_my_order, parent, false)
        return ViewHolder(view)
    }

    override fun toBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mholder = holder
        val bean = data[position]
        holder as ViewHolder
        // The amount is divided by 100 before formatting, so a driverIncomeAmount of 1234 is shown
        // as 12.34 with the 元 suffix.
        holder.tvMoney.text =
            Tools.getDecimalF(bean.driverIncomeAmount / 100f, "0.00") + "元"
        // Only a getTime longer than 16 characters is reformatted from "yyyy-MM-dd HH:mm:ss" to
        // "MM月dd日 HH:mm". Anything shorter leaves the field blank, and orderType 2 overwrites it
        // further down.
        holder.tvTime.text = if (bean.getTime != "" && bean.getTime.length > 16) DateUtils.getDepartureTime(bean.getTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm") else ""
        // The length check keeps substring(5, 16) in bounds, and for a "yyyy-MM-dd HH:mm:ss" value
        // it keeps "MM-dd HH:mm". A null offTime counts as length 0, so the field is blanked.
        holder.tvCompleteTime.text = if (bean.offTime != "" && (bean.offTime?.length ?: 0) > 16) bean.offTime?.substring(5, 16) else ""
        holder.tvCreateTime.text = if (bean.onTime != "" && (bean.onTime?.length ?: 0) > 16) bean.onTime?.substring(5, 16) else ""
        // Each bind creates a fresh layout manager, because one manager cannot be attached to two
        // RecyclerViews.
        val mlayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        holder.tag_rv.layoutManager = mlayoutManager
        val list = bean.tags
        val adapter = object : BaseRecyclerAdapter<com.obnevio.general_framework.bean.tags>(R.layout.item_tag_tv, list) {
            override fun bindView(
                holder: BaseByViewHolder<com.obnevio.general_framework.bean.tags>?,
                bean: com.obnevio.general_framework.bean.tags?,
                position: Int
            ) {
                // A malformed or null colour string, or a background that is not a
                // GradientDrawable, throws here. The catch leaves only that tag unstyled instead
                // of failing the whole bind.
                try {
                    holder?.setText(R.id.item_tag_m_tv, bean?.tag)
                    val tv: TextView = holder?.getView(R.id.item_tag_m_tv) as TextView
                    // mutate() gives this view its own drawable state, so recolouring one tag does
                    // not recolour every view that shares the background resource.
                    val drawable: GradientDrawable = tv.background.mutate() as GradientDrawable
                    drawable.setColor(Color.parseColor(bean?.backgroundColor))
                    tv.background = drawable
                    tv.setTextColor(Color.parseColor(bean?.fontColor))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        // Runs after the getTime formatting, so for orderType 2 the prefixed raw departureTime
        // replaces it.
        if (bean.orderType == 2) {
            holder.tvTime.text = "预约时间:" + bean.departureTime
        }
        holder.tag_rv.adapter = adapter
        adapter.setNewData(bean.tags)
        holder.tvFrom.text = bean.fromAddress
        holder.tvTo.text = bean.toAddress
        // Cancelled orders. An unpaid passenger with positive income shows the pending-payment
        // label ahead of any cancel reason. cancelOpt 0 to 3 picks a reason label, and any other
        // value falls back to the generic cancelled text.
        if (bean.orderStatus == 0) {
            holder.tvMoney.visibility = View.VISIBLE
            val s = when (bean.cancelOpt) {
                0 -> "超时已取消"
                1 -> "乘客已取消"
                2 -> "司机已取消"
                3 -> "客服已取消"
                else -> ""
            }
            holder.tvAdvancePay.visibility = View.GONE
            holder.cx_df_ly.visibility = View.GONE
            holder.tvStatus.text = if (bean.pasPayment == 0 && bean.driverIncomeAmount > 0) "乘客待支付" else if (s == "") "已取消" else s
            holder.tvStatus.setTextColor(colorGrey)
        } else if (bean.orderStatus == 5) {
            holder.tvMoney.visibility = View.VISIBLE
            when {
                // When the passenger has not paid, a nonzero advancePayment shows the
                // platform-advanced label instead of pending payment.
                bean.pasPayment == 0 -> {
                    if (bean.advancePayment == 0) {
                        holder.tvStatus.text = "乘客待支付"
                        holder.tvStatus.setTextColor(colorGreen)
                    } else {
                        holder.tvStatus.text = "平台已垫付"
                        holder.tvStatus.setTextColor(colorGreen)
                    }
                }
                else -> {
                    holder.tvStatus.text = "乘客已支付"
                    holder.tvStatus.setTextColor(colorGreen)
                }
            }
            // With isAdvance 0, advanceStatus drives the button: -1 offers to apply, 0 shows under
            // review, 1 hides the button, 2 offers to reapply, and any other value shows an error
            // label.
            if (bean.isAdvance == 0) {
                holder.tvAdvancePay.visibility = View.VISIBLE
                when(bean.advanceStatus){

                    -1 -> {
                        holder.tvAdvancePay.text = "申请平台垫付"
                        holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp)
                        holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(com.galvolor.base.R.color.colorPrimary))
                        holder.cx_df_ly.visibility=View.GONE
                        holder.tvAdvancePay.visibility = View.VISIBLE

                    }
                    0 -> {
                        holder.tvAdvancePay.text = "垫付申请审核中"
                        holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp2)
                        holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(R.color.color_5DA800))
                        holder.cx_df_ly.visibility=View.GONE
                        holder.tvAdvancePay.visibility = View.VISIBLE

                    }
                    1 -> {
                        holder.tvAdvancePay.text = "已垫付"
                        holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp2)
                        holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(R.color.color_5DA800))
                        holder.cx_df_ly.visibility=View.GONE
                        holder.tvAdvancePay.visibility = View.GONE
                    }
                    2 -> {
                        holder.tvAdvancePay.text = "重新申请垫付"
                        holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp2)
                        holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(com.galvolor.base.R.color.colorPrimary))
                        // The cx_df_ly row is made visible only in this case and for isAdvance 2,
                        // which are the two reapply states.
                        holder.cx_df_ly.visibility=View.VISIBLE
                        holder.tvAdvancePay.visibility = View.VISIBLE

                    }
                    else -> {
                        holder.tvAdvancePay.text = "未知错误"
                        holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp)
                        holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(R.color.red))
                        holder.cx_df_ly.visibility=View.GONE
                        holder.tvAdvancePay.visibility = View.VISIBLE
                    }
                }
            } else if (bean.isAdvance == 1) {
                // An advance is already settled, so the button is hidden and cleared.
                holder.tvAdvancePay.visibility = View.GONE
                holder.tvAdvancePay.text = ""
                holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp2)
                holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(R.color.color_5DA800))

            } else if (bean.isAdvance == 2) {
                holder.tvAdvancePay.text = "重新申请垫付"
                holder.tvAdvancePay.setBackgroundResource(R.drawable.sc_primary_16dp2)
                holder.tvAdvancePay.setTextColor(holder.tvAdvancePay.resources.getColor(com.galvolor.base.R.color.colorPrimary))
                holder.cx_df_ly.visibility=View.VISIBLE
                holder.tvAdvancePay.visibility = View.VISIBLE

            }
        } else if (bean.orderStatus == 1) {
            // Orders that have not started hide the money field.
            holder.tvStatus.text = "待开始"
            holder.tvAdvancePay.visibility = View.GONE
            holder.tvStatus.setTextColor(colorGreen)
            holder.cx_df_ly.visibility=View.GONE
            holder.tvMoney.visibility = View.GONE
        } else {
            // Every orderStatus other than 0, 1 and 5 is shown as in progress.
            holder.tvMoney.visibility = View.VISIBLE
            holder.tvStatus.text = "进行中"
            holder.tvAdvancePay.visibility = View.GONE
            holder.tvStatus.setTextColor(colorGreen)
            holder.cx_df_ly.visibility=View.GONE
        }
        // The callback receives the position that was captured when the row was bound, together
        // with its bean.
        holder.itemView.setOnClickListener { onClickListener?.invoke(position, bean) }
        // Only an unapplied or rejected advance can be (re)requested
        holder.tvAdvancePay.setOnClickListener {
            if(bean.advanceStatus==-1||bean.advanceStatus==2||bean.isAdvance==2){
                // The posted AdapterOrderBean carries the orderId and the bound position, which is
                // the index DianfuButton expects.
                LiveEventBus.get<Any>("advanceStatusorder").post(AdapterOrderBean(bean.orderId,position))
            }
        }
        holder.chakan_yy_tv.setOnClickListener {
            // The dialog shows refuseAdvanceReason as it is, including when that value is null.
            showmessageDialog(bean.refuseAdvanceReason,context)
        }
    }
    /**
     * Resets advanceStatus and isAdvance to 0, so the next bind draws the under-review button for
     * that row. The position must be within data, or indexing throws. notifyDataSetChanged redraws
     * every row.
     */
    fun DianfuButton(position: Int){
        data[position].advanceStatus = 0
        data[position].isAdvance = 0
        notifyDataSetChanged()
    }

    private var messageDIalog: MessageDIalog? = null

    /**
     * The dialog is created on the first call only. Later calls just swap in the new message, and
     * a click dismisses it only when it comes from tv_messgae_dialog_zdl.
     */
    private fun showmessageDialog(msg: String?, context: Context) {
        if (messageDIalog == null) messageDIalog = MessageDIalog(context, msg)
        messageDIalog!!.setMessageStr(msg)
        messageDIalog!!.setOnclickListener { view ->
            if (view?.id == R.id.tv_messgae_dialog_zdl) {
                messageDIalog!!.dismiss()
            }
        }
        messageDIalog!!.show()
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tag_rv: ByRecyclerView = itemView.findViewById(R.id.tag_rv)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_moa_status)
        val tvFrom: TextView = itemView.findViewById(R.id.tv_moa_from)
        val tvTo: TextView = itemView.findViewById(R.id.tv_moa_to)
        val tvTime: TextView = itemView.findViewById(R.id.tv_moa_time)
        val tvCreateTime: TextView = itemView.findViewById(R.id.tv_moa_create_time)
        val tvCompleteTime: TextView = itemView.findViewById(R.id.tv_moa_complete_time)
        val tvMoney: TextView = itemView.findViewById(R.id.tv_moa_money)
        val tvAdvancePay: TextView = itemView.findViewById(R.id.tv_advance_pay)
        val chakan_yy_tv:TextView=itemView.findViewById(R.id.chakan_yy_tv)
        val cx_df_ly:LinearLayout=itemView.findViewById(R.id.cx_df_ly)



    }
}
