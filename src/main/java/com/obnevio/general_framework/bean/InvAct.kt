/*
 * Groups activity info, inviter, QR code URL and tenant tag into one Serializable value.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class InvAct(
    val actInfoVo: ActInfoVo,
    val driverQrCodeUrl: String,
    val inviter: Inviter,
    val tenantTag: String
) : Serializable
