/*
 * Holds one tag record with status, type, order, star value and audit fields, and is Serializable.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

/**
 * Only isChose is mutable, starting false; as a constructor property it counts in equals and
 * hashCode, so toggling it changes equality.
 */
data class CancelTag(
    /**
     * 评论状态
     */
    val assessStatus: Int,
    /**
     * 评论类型
     */
    val assessType: Int,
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
     * 主键
     */
    val id: Int,
    /**
     * 排序
     */
    val sequence: Int,
    val star: Int,
    /**
     * 标签名称
     */
    val tag: String,
    /**
     * 集团组织ID
     */
    val tenantOrgId: Int,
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
    val updateTime: String,
    var isChose: Boolean = false
) : Serializable
