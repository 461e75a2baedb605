/*
 * Binds assessment tag rows with check boxes, keeping a map from row position to tag id and
 * sending the selected ids to the listener after each toggle. Once any tag is selected, convert
 * stops rebinding rows until setEmptyTag empties the map. After setButtonClick, rows bound from
 * then on cannot be clicked.
 */
package com.obnevio.general_framework.ui.fragment.order.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.TagsDetailInfo
import com.obnevio.general_framework.interfaces.ItemAssessTagListener
import com.ydzx.driver.R

/**
 * @ClassName: AssessTagAdapter
 */
class AssessTagAdapter :
    BaseQuickAdapter<TagsDetailInfo, BaseViewHolder>(R.layout.item_assess_tag) {

    private var itemAssessTagListener: ItemAssessTagListener? = null

    fun setItemAssessTagListener(listener: ItemAssessTagListener) {
        this.itemAssessTagListener = listener
    }

    /**
     * Maps row layout position to the selected tag id. While it is non-empty, convert returns
     * before touching the row.
     */
    private var contentMap: MutableMap<Int, Int>? = null

    var isClick : Boolean = true

    init {
        contentMap = mutableMapOf()
    }

    override fun convert(helper: BaseViewHolder, item: TagsDetailInfo) {

        if (contentMap != null && contentMap!!.size > 0) {
            return
        }

        val rbTag = helper.getView<CheckBox>(R.id.rb_ata_tag)
        rbTag.isChecked = false
        helper.getView<CheckBox>(R.id.rb_ata_tag).isClickable = isClick
        helper.setText(R.id.rb_ata_tag, item.tag)

        // Checking row 0 (id 7) and then row 2 (id 9) sends both ids, and unchecking row 0
        // afterwards sends only 9.
        rbTag.setOnCheckedChangeListener { _, b ->
            if (b) {
                rbTag.isChecked = true
                contentMap!![helper.layoutPosition] = item.id
            } else {
                rbTag.isChecked = false
                contentMap!!.remove(helper.layoutPosition)
            }
            val integerList = ArrayList(contentMap!!.values)
            itemAssessTagListener?.setAssessTag(integerList)
        }
    }

    fun setEmptyTag(){
        contentMap?.clear()
        contentMap = HashMap()
    }

    fun setButtonClick(){
        isClick = false
    }
}
