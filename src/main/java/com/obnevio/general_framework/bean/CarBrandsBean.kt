/*
 * Holds one brand record with its letters, name, status, data state, remark and creator and
 * updater details; unlike CancelTag it is not Serializable.
 */
package com.obnevio.general_framework.bean

/**
 * Only letters is var, so it can be reassigned after construction.
 */
data class CarBrandsBean(
    /**
     * 品牌字母
     */
    var letters: String,
    /**
     * 品牌名称
     */
    val brandName: String,
    /**
     * 品牌状态
     */
    val brandStatus: Int,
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
     * 品牌ID
     */
    val id: Int,
    /**
     * 备注
     */
    val remark: String,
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
