/*
 * Holds one tag with assessment type and status, sequence, star count and audit fields.
 */
package com.obnevio.general_framework.bean

/**
 * All fields are required and non-null.
 */
data class TagsDetailInfo(
    val assessStatus: Int,
    val assessType: Int,
    val createOperId: Int,
    val createOperName: String,
    val createTime: String,
    val id: Int,
    val sequence: Int,
    val star: Int,
    val tag: String,
    val tenantOrgId: Int,
    val updateOperId: Int,
    val updateOperName: String,
    val updateTime: String
)
