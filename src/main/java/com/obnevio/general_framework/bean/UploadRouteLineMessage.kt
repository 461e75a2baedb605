package com.obnevio.general_framework.bean

/**
 *<pre>
 * 描述：上传路线信息
</pre> *
 */

data class UploadRouteLineMessage(
    var destination: String,       //目的地
    var distance: Int,       //距离
    var duration: Int,       //持续时间
    var orderId: String,           //订单id
    var orderStatus: Int,    //订单状态
    var steps: List<RouteLineInfo>,         //路线信息集合
    var timestamp: String                 //时间戳
)
