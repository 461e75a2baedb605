/*
 * Holds new and old phone numbers, verification code, ID card and tenant org id; all are required.
 */
package com.obnevio.general_framework.net.info

data class ModifyDriverPhoneDto(
    val newPhone: String,
    val oldPhone: String,
    val verifyCode: String,
    val idCard: String,
    val tenantOrgId: Int,
)
