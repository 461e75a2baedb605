/*
 * Holds one series record with its brandId, name, status, data state, remark and creator and
 * updater details.
 */
package com.obnevio.general_framework.bean

/**
 * Every field is val, so changing a value means building a new instance, for example with copy().
 */
data class CarBrandsDetailBean(
    /**
     * 品牌ID
     */
    val brandId: Int,
    /**
     * 创建人ID
     */
    val createOperId: Int,
    /**
     * 创建人
     */
    val createOperName: String,
    /**
     * 创建时间
     */
    val createTime: String,
    /**
     * 数据状态
     */
    val dataType: Int,
    /**
     * 主键
     */
    val id: Int,
    /**
     * 备注
     */
    val remark: String,
    /**
     * 车系名称
     */
    val seriesName: String,
    /**
     * 车系状态
     */
    val seriesStatus: Int,
    /**
     * 修改人ID
     */
    val updateOperId: Int,
    /**
     * 修改人
     */
    val updateOperName: String,
    /**
     * 修改时间
     */
    val updateTime: String
)
