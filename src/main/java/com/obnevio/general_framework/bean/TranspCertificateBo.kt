package com.obnevio.general_framework.bean

/**
 *<pre>
 * 描述：运输证数据结构
</pre> *
 */

data class TranspCertificateBo(
    val reviewContent: String,
    val reviewStatus: Int,  //审核状态
    val transportationCertificateId: Int,
    val transportationCertificateState: Int,
    val transportationEndDate: String
)
