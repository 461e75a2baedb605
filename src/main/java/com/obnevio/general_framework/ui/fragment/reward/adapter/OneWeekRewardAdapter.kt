/*
 * Turns each DriverActivityBean into a card in one of two layouts for a multi-type quick adapter.
 * convert picks the layout from the row's view type and fills the start and end time ranges, the
 * boarding and drop-off points, and a multi-line task description built by setSplicingStrings. In
 * the type 0 layout it also fills a styled progress line built by showTurnoverRateUnit. The
 * mIsAllDisplay flag is set at construction and decides two things: how many tasks go into the
 * description, and whether the task note and status views are shown. The divider line reads
 * visibilities set earlier in the same bind, so those steps must run before it; getViewHeight is a
 * separate measuring helper.
 */
package com.obnevio.general_framework.ui.fragment.reward.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.TaskRewardInfoDto
import com.obnevio.general_framework.util.Tools
import com.ydzx.driver.R

/**
 * @describe 前首页列表adapter
 */
@Deprecated(message = "前首页列表adapter")
class OneWeekRewardAdapter(data: MutableList<DriverActivityBean>?, isAllDisplay: Boolean) :
    BaseMultiItemQuickAdapter<DriverActivityBean, BaseViewHolder>(data) {


    /**
     * @describe  为true时描述信息最多拼接前两条任务，并隐藏任务说明与任务状态
     */
    var mIsAllDisplay: Boolean = true


    /**
     * The constructor argument replaces the default of true before any row is bound. The flag then
     * holds for every later convert call unless a caller assigns the public property.
     */
    init {
        mIsAllDisplay = isAllDisplay

        /**
         * 类型0布局
         */
        addItemType(0, R.layout.item_one_week_reward1)
        /**
         * 类型1布局
         */
        addItemType(1, R.layout.item_one_week_reward3)
        // Taps on the task note views of both layouts, and on the receive view of layout 1, go to
        // the adapter's child click listener rather than its item click listener.
        addChildClickViewIds(R.id.tv_owra1_task_desc, R.id.tv_owra3_task_desc, R.id.tv_owra3_receive)

    }

    // Only layouts 0 and 1 are registered, so every other activity type shows the type 0 card.
    override fun getDefItemViewType(position: Int): Int =
        if (super.getDefItemViewType(position) == 1) 1 else 0


    /**
     * Called for every bound row, including recycled holders. For the time, point, description and
     * line views, each check sets visibility in both of its branches, so nothing from a previous
     * item survives on those views.
     */
    override fun convert(helper: BaseViewHolder, item: DriverActivityBean) {
        //首项设置外边距
        val context = helper.itemView.context
        // Only the row at position 0 gets margins: 15dp left and right, 10dp top and 0 bottom.
        // This spaces the first card from the list's top and sides.
        if (helper?.layoutPosition === 0) {
            Tools.setMargins(
                helper.itemView, Tools.dp2px(context, 15f),
                Tools.dp2px(context, 10f),
                Tools.dp2px(context, 15f),
                Tools.dp2px(context, 0f)
            )
        }
        //按布局类型绑定
        when (helper.getItemViewType()) {
            0 -> {
                //发车时段
                val tv_owra1_time_start = helper.getView<TextView>(R.id.tv_owra1_time_start)
                //结束时段
                val tv_owra1_time_end = helper.getView<TextView>(R.id.tv_owra1_time_end)
                //上车点
                val tv_owra1_boarding_point = helper.getView<TextView>(R.id.tv_owra1_boarding_point)
                //下车点
                val tv_owra1_drop_off_point = helper.getView<TextView>(R.id.tv_owra1_drop_off_point)
                //线
                val tv_owra1_line = helper.getView<View>(R.id.tv_owra1_line)
                //描述信息
                val tv_owra1_desc = helper.getView<TextView>(R.id.tv_owra1_desc)
                //完单率，在线时长，当前完单数
                val tv_owra1_turnover_rate_unit: TextView =
                    helper.getView<TextView>(R.id.tv_owra1_turnover_rate_unit)

                //数值拼接
                var strTemp = ""
                // Start times are joined with commas. For example ["08:00", "09:00"] builds
                // "08:00,09:00," and the trailing comma is cut, so the view reads
                // 发车时段：08:00,09:00. A null or empty list hides the view.
                if (item?.orderStartTime != null && !item.orderStartTime.isEmpty()) {
                    for (str: String in item.orderStartTime) {
                        strTemp += "${str},"
                    }
                    // The list was checked to be non-empty, so at least one comma was appended and
                    // dropping one character can't go below zero length.
                    strTemp = strTemp.substring(0, strTemp.length - 1)
                    if (tv_owra1_time_start != null) {
                        tv_owra1_time_start.visibility = View.VISIBLE
                    }
                    if (tv_owra1_time_start != null) {
                        tv_owra1_time_start.setText("发车时段：${strTemp}")
                    }
                } else {
                    if (tv_owra1_time_start != null) {
                        tv_owra1_time_start.visibility = View.GONE
                    }
                }

                //结束时段
                if (item?.orderEndTime != null && !item.orderEndTime.isEmpty()) {
                    // strTemp still holds the joined start times, so it is cleared before the end
                    // times are appended to it.
                    strTemp = ""
                    for (str: String in item.orderEndTime) {
                        strTemp += "${str},"
                    }
                    // Same trim as for the start times: removes the one trailing comma.
                    strTemp = strTemp.substring(0, strTemp.length - 1)
                    if (tv_owra1_time_end != null) {
                        tv_owra1_time_end.visibility = View.VISIBLE
                    }
                    if (tv_owra1_time_end != null) {
                        tv_owra1_time_end.setText("结束时段：${strTemp}")
                    }
                } else {
                    if (tv_owra1_time_end != null) {
                        tv_owra1_time_end.visibility = View.GONE
                    }
                }

                //上车点
                if (tv_owra1_boarding_point != null) {
                    // The row shows when either the fence name or the area name is non-empty. The
                    // label is followed by both names separated by spaces, with a missing name
                    // left blank: fence A and no area gives 上车点 A and a trailing space.
                    tv_owra1_boarding_point.visibility =
                        if ((item.getOnFenceName != null && item.getOnFenceName != "") || (item.getOnAreaName != null && item.getOnAreaName != "")) View.VISIBLE else View.GONE
                }
                if (tv_owra1_boarding_point != null) {
                    tv_owra1_boarding_point.setText(
                        "上车点 ${if (item.getOnFenceName != null && item.getOnFenceName != "") item.getOnFenceName else ""} ${if (item.getOnAreaName != null && item.getOnAreaName != "") item.getOnAreaName else ""}"
                    )
                }
                //下车点
                if (tv_owra1_drop_off_point != null) {
                    // Same rule as the boarding point, using the drop-off fence and area names.
                    tv_owra1_drop_off_point.visibility =
                        if ((item.getOffFenceName != null && item.getOffFenceName != "") || (item.getOffAreaName != null && item.getOffAreaName != "")) View.VISIBLE else View.GONE
                }
                if (tv_owra1_drop_off_point != null) {
                    tv_owra1_drop_off_point.setText(
                        "下车点 ${if (item.getOffFenceName != null && item.getOffFenceName != "") item.getOffFenceName else ""} ${if (item.getOffAreaName != null && item.getOffAreaName != "") item.getOffAreaName else ""}"
                    )
                }
                //描述信息
                var strSpliceTemp = ""
                // Each task adds at most one line ending in a newline. When mIsAllDisplay is true
                // only indexes 0 and 1 are used, so 4 tasks give at most 2 lines; otherwise all 4
                // are used. A task whose values are all zero adds nothing.
                if (item?.taskRewardInfoDtos != null && !item.taskRewardInfoDtos.isEmpty()) {
                    (0 until item.taskRewardInfoDtos.size).forEach { a ->
                        //完单数，在线时长，完单率，奖励/免抽佣
                        if (mIsAllDisplay) {
                            if (a < 2) {
                                strSpliceTemp += setSplicingStrings(item, a)
                            }
                        } else {
                            strSpliceTemp += setSplicingStrings(item, a)
                        }
                    }

                }
                //描述信息是否显示
                if (strSpliceTemp != "") {
                    // Removes the newline left by the last task line, so the text view doesn't end
                    // with a blank line.
                    strSpliceTemp =
                        strSpliceTemp.substring(0, strSpliceTemp.length - 1)
                    if (tv_owra1_desc != null) {
                        tv_owra1_desc.visibility = View.VISIBLE
                    }
                    if (tv_owra1_desc != null) {
                        tv_owra1_desc.setText(strSpliceTemp)
                    }
                    //线是否展示
                    if (tv_owra1_time_start.visibility == View.VISIBLE || tv_owra1_time_end.visibility == View.VISIBLE || tv_owra1_boarding_point.visibility == View.VISIBLE || tv_owra1_drop_off_point.visibility == View.VISIBLE) {
                        // The divider separates the time and point rows from the description. It
                        // appears only when the description is shown and at least one of those
                        // four rows was made visible earlier in this bind.
                        if (tv_owra1_line != null) {
                            tv_owra1_line.visibility = View.VISIBLE
                        }
                    } else {
                        if (tv_owra1_line != null) {
                            tv_owra1_line.visibility = View.GONE
                        }
                    }
                } else {
                    // With no description there is nothing to separate, so the divider is hidden
                    // along with it.
                    if (tv_owra1_line != null) {
                        tv_owra1_line.visibility = View.GONE
                    }
                    if (tv_owra1_desc != null) {
                        tv_owra1_desc.visibility = View.GONE
                    }
                }
                //完单率，在线时长，当前完单数
                showTurnoverRateUnit(item, tv_owra1_turnover_rate_unit, context)
                //当前任务状态或待领取界面动态配置
                if (mIsAllDisplay) {
                    // setGone with true hides the view. In all-display mode the task note and task
                    // status are hidden; otherwise both are shown.
                    helper?.setGone(R.id.tv_owra1_task_desc, true)
                    helper?.setGone(R.id.tv_owra1_task_status, true)
                } else {
                    helper?.setGone(R.id.tv_owra1_task_desc, false)
                    helper?.setGone(R.id.tv_owra1_task_status, false)
                }
            }
            // Repeats the type 0 binding on layout 1's own view ids. The progress view is looked
            // up but not filled in this branch.
            1 -> {
                //发车时段
                val tv_owra3_time_start = helper.getView<TextView>(R.id.tv_owra3_time_start)
                //结束时段
                val tv_owra3_time_end = helper.getView<TextView>(R.id.tv_owra3_time_end)
                //上车点
                val tv_owra3_boarding_point = helper.getView<TextView>(R.id.tv_owra3_boarding_point)
                //下车点
                val tv_owra3_drop_off_point = helper.getView<TextView>(R.id.tv_owra3_drop_off_point)
                //线
                val tv_owra3_line = helper.getView<View>(R.id.tv_owra3_line)
                //描述信息
                val tv_owra3_desc = helper.getView<TextView>(R.id.tv_owra3_desc)
                //完单率，在线时长，当前完单数
                val tv_owra3_turnover_rate_unit =
                    helper.getView<TextView>(R.id.tv_owra3_turnover_rate_unit)
                //数值拼接
                var strTemp = ""
                // Each range is joined in a fresh local string before trimming. That way strTemp
                // needs no clearing between the start and end blocks.
                if (item?.orderStartTime != null && !item.orderStartTime.isEmpty()) {
                    var strs = ""
                    for (str: String in item.orderStartTime) {
                        strs += "$str,"
                    }
                    strTemp = strs.substring(0, strs.length - 1)
                    if (tv_owra3_time_start != null) {
                        tv_owra3_time_start.visibility = View.VISIBLE
                    }
                    if (tv_owra3_time_start != null) {
                        tv_owra3_time_start.setText("发车时段：${strTemp}")
                    }
                } else {
                    if (tv_owra3_time_start != null) {
                        tv_owra3_time_start.visibility = View.GONE
                    }
                }

                //结束时段
                if (item?.orderEndTime != null && !item.orderEndTime.isEmpty()) {
                    var strs = ""
                    for (str: String in item.orderEndTime) {
                        strs += "$str,"
                    }
                    // Overwrites strTemp with the end-time text; the earlier start-time value has
                    // already been written to its view.
                    strTemp = strs.substring(0, strs.length - 1)
                    if (tv_owra3_time_end != null) {
                        tv_owra3_time_end.visibility = View.VISIBLE
                    }
                    if (tv_owra3_time_end != null) {
                        tv_owra3_time_end.setText("结束时段：${strTemp}")
                    }
                } else {
                    if (tv_owra3_time_end != null) {
                        tv_owra3_time_end.visibility = View.GONE
                    }
                }
                //上车点
                if (tv_owra3_boarding_point != null) {
                    // Same visibility and text rule as type 0: shown when either the fence or the
                    // area name is non-empty.
                    tv_owra3_boarding_point.visibility =
                        if ((item.getOnFenceName != null && item.getOnFenceName != "") || (item.getOnAreaName != null && item.getOnAreaName != "")) View.VISIBLE else View.GONE
                }
                if (tv_owra3_boarding_point != null) {
                    tv_owra3_boarding_point.setText(
                        "上车点 ${if (item.getOnFenceName != null && item.getOnFenceName != "") item.getOnFenceName else ""} ${if (item.getOnAreaName != null && item.getOnAreaName != "") item.getOnAreaName else ""}"
                    )
                }
                //下车点
                if (tv_owra3_drop_off_point != null) {
                    tv_owra3_drop_off_point.visibility =
                        if ((item.getOffFenceName != null && item.getOffFenceName != "") || (item.getOffAreaName != null && item.getOffAreaName != "")) View.VISIBLE else View.GONE
                }
                if (tv_owra3_drop_off_point != null) {
                    tv_owra3_drop_off_point.setText(
                        "下车点 ${if (item.getOffFenceName != null && item.getOffFenceName != "") item.getOffFenceName else ""} ${if (item.getOffAreaName != null && item.getOffAreaName != "") item.getOffAreaName else ""}"
                    )
                }

                //描述信息
                var strSpliceTemp = ""
                // Same limit as type 0: with mIsAllDisplay only the first two tasks are joined.
                if (item?.taskRewardInfoDtos != null && !item.taskRewardInfoDtos.isEmpty()) {
                    for (a: Int in 0 until item.taskRewardInfoDtos.size) {
                        //完单数，在线时长，完单率，奖励/免抽佣
                        if (mIsAllDisplay) {
                            if (a < 2) {
                                strSpliceTemp += setSplicingStrings(item, a)
                            }
                        } else {
                            strSpliceTemp += setSplicingStrings(item, a)
                        }

                    }

                }
                //描述信息是否显示
                if (strSpliceTemp != "") {
                    //去除末尾换行
                    strSpliceTemp =
                        strSpliceTemp.substring(0, strSpliceTemp.length - 1)
                    if (tv_owra3_desc != null) {
                        tv_owra3_desc.visibility = View.VISIBLE
                    }
                    if (tv_owra3_desc != null) {
                        tv_owra3_desc.setText(strSpliceTemp)
                    }
                    //线是否展示
                    if (tv_owra3_time_start.visibility == View.VISIBLE || tv_owra3_time_end.visibility == View.VISIBLE || tv_owra3_boarding_point.visibility == View.VISIBLE || tv_owra3_drop_off_point.visibility == View.VISIBLE) {
                        // As in type 0, the divider needs a visible description and at least one
                        // visible time or point row above it.
                        if (tv_owra3_line != null) {
                            tv_owra3_line.visibility = View.VISIBLE
                        }
                    } else {
                        if (tv_owra3_line != null) {
                            tv_owra3_line.visibility = View.GONE
                        }
                    }

                } else {
                    // No description, so both the divider and the description view are hidden.
                    if (tv_owra3_line != null) {
                        tv_owra3_line.visibility = View.GONE
                    }
                    if (tv_owra3_desc != null) {
                        tv_owra3_desc.visibility = View.GONE
                    }
                }

                //当前任务状态或待领取界面动态配置
                if (mIsAllDisplay) {
                    // Hides or shows layout 1's task note and status by the same flag rule as type
                    // 0.
                    helper?.setGone(R.id.tv_owra3_task_desc, true)
                    helper?.setGone(R.id.tv_owra3_task_status, true)
                } else {
                    helper?.setGone(R.id.tv_owra3_task_desc, false)
                    helper?.setGone(R.id.tv_owra3_task_status, false)
                }
            }
        }

    }


    /**
     * @describe 拼接完单率，在线时长，当前完单数
     */
    private fun showTurnoverRateUnit(
        item: DriverActivityBean?,
        tv_owra3_turnover_rate_unit: TextView,
        mContext: Context
    ) {
        //当前完单数
        var strStartTemp = ""
        // Each of the three parts is built only when its value is above zero. A null item, or a
        // zero value, leaves that part as an empty string.
        if (item != null && item.currentOrderCnt > 0) {
            strStartTemp =
                "${"<font color='"}${mContext.resources.getColor(R.color.color_666666)}'>当前完单数</font>" +
                        "${"<font color='"}${mContext.resources.getColor(R.color.color_FFA43C)}'><big>${item.currentOrderCnt}</big> </font>" +
                        "${"<font color='"}${mContext.resources.getColor(R.color.color_666666)}'>单</font>"
        }
        //在线时长
        var strMiddleTemp = ""
        // Online time is divided by 3600f and then formatted with the pattern 0.00. For example
        // 5400 becomes 1.5 before formatting.
        if (item != null && item.currentOnlineTime > 0) {
            //保留两位小数
            val decimalF = Tools.getDecimalF(item.currentOnlineTime / 3600f, "0.00")
            strMiddleTemp =
                "${"<font color='"}${mContext.resources.getColor(R.color.color_666666)}'>在线时长</font>" +
                        "${"<font color='"}${mContext.resources.getColor(R.color.color_FFA43C)}'><big>${decimalF}</big> </font>" +
                        "${"<font color='"}${mContext.resources.getColor(R.color.color_666666)}'>小时</font>"
        }
        //完单率
        var strEndTemp = ""
        // The deal rate is divided by 100 before it is shown, followed by a % part.
        if (item != null && item.currentDealRate > 0) {
            strEndTemp =
                "${"<font color='"}${mContext.resources.getColor(R.color.color_666666)}'>完单率</font>" +
                        "${"<font color='"}${mContext.resources.getColor(R.color.color_FFA43C)}'><big>${item.currentDealRate / 100}</big></font>" +
                        "${"<font color='"}${mContext.resources.getColor(R.color.color_666666)}'>%</font>"
        }
        // Commas go only between non-empty parts. For example, a count and a rate with no online
        // time: the count gets a comma because the rate follows, the middle adds nothing, and the
        // result is count,rate.
        var strTemp = if (strStartTemp != "" && (strMiddleTemp != "" || strEndTemp != "")) {
            strStartTemp + ","
        } else {
            strStartTemp
        }
        // The middle part takes a comma only when the rate part follows it. Otherwise it is
        // appended as is, which may be empty.
        strTemp += if (strMiddleTemp != "" && strEndTemp != "") {
            strMiddleTemp + ","
        } else {
            strMiddleTemp
        }
        strTemp += strEndTemp
        // The font and big tags are parsed as HTML, so each value is shown larger in the second
        // color resource. When all three parts are empty, the view is given empty text.
        tv_owra3_turnover_rate_unit.setText(Html.fromHtml(strTemp))
    }

    /**
     * @describe 设置各个不同的描述信息
     * @param item
     * @param i
     */
    private fun setSplicingStrings(
        item: DriverActivityBean?,
        i: Int
    ): String {
        //描述信息
        var strSpliceTemp = ""
        //取第i条任务奖励信息
        val taskRewardInfoDto: TaskRewardInfoDto = item?.taskRewardInfoDtos!![i]
        //完单数
        val strTempOrderCnt =
            if (taskRewardInfoDto.finishOrderCnt > 0) "完单数" + taskRewardInfoDto.finishOrderCnt + "单，" else ""
        //在线时长
        val strTempOnlineTime = if (taskRewardInfoDto.onlineTime > 0) {
            //保留两位小数
            val decimalF = Tools.getDecimalF(taskRewardInfoDto.onlineTime / 3600f, "0.00")
            "在线时长满" + decimalF + "小时，"
        } else {
            ""
        }
        //完单率
        val strTempDealRate = if (taskRewardInfoDto.dealRate > 0) {
            "完单率${taskRewardInfoDto.dealRate / 100}%，"
        } else {
            ""
        }
        //奖励/免抽佣，rewardType为0代表奖励，否则为免抽佣
        var strTempRewardType = if (taskRewardInfoDto?.rewardType == 0) {
            //金额
            if (taskRewardInfoDto.fixAmount > 0) {
                "奖励" + Tools.getDecimalF((taskRewardInfoDto.fixAmount / 100f), "0.00") + "元，"
            } else {
                ""
            }
        } else {
            //这一项的百分比
            if (taskRewardInfoDto.freeCommissionPercent > 0) {
                // freeCommissionPercent is divided by 100 for display, the same way as the deal
                // rate.
                if (taskRewardInfoDto.freeCommissionPercent > 0) {
                    "免抽佣${taskRewardInfoDto.freeCommissionPercent / 100}%，"
                } else {
                    ""
                }
            } else {
                ""
            }
        }

        // Every non-empty fragment ends with the full-width comma，, so the joined text always ends
        // with one when anything was added.
        strSpliceTemp = strTempOrderCnt + strTempOnlineTime + strTempDealRate + strTempRewardType
        // A task whose counts, time, rate and reward are all zero returns an empty string, so it
        // adds no line to the description.
        if (strSpliceTemp != "") {
            // Swaps the trailing comma for a newline. For example, 10 orders and fixAmount 500
            // give 完单数10单， followed by 奖励, the formatted 5 and 元, then a newline in place of the
            // last comma.
            strSpliceTemp = strSpliceTemp.substring(0, strSpliceTemp.length - 1)
            return "$strSpliceTemp\n"
        } else {
            return ""
        }
    }



    /**
     * @describe 测量并返回View的高度或宽度
     */
    fun getViewHeight(view: View?, isHeight: Boolean): Int {
        // A null view is reported as size 0 without measuring.
        if (view == null) {
            return 0
        }
        // Both specs are 0, which is UNSPECIFIED mode with size 0. The view is therefore measured
        // with no limit from a parent, and the result reflects the size it asks for.
        view.measure(0, 0)
        // isHeight selects the measured height; false returns the measured width.
        return if (isHeight) {
            view.measuredHeight
        } else {
            view.measuredWidth
        }
    }
}
