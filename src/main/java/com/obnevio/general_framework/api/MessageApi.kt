/*
 * Declares two suspend Retrofit endpoints for order messaging: a POST that sends an OrderMsgReq
 * body to get one order's chat, and a GET for common phrases, both wrapped in BaseResponse.
 */
package com.obnevio.general_framework.api

import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.general_framework.bean.OrderMsgReq
import com.nordenex.hitchride.model.resp.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MessageApi {
    /**
     * 获取与某个乘客/司机的聊天记录
     */

    @POST("/api/im/getByOrderId")
    suspend fun getByOrderId(@Body req: OrderMsgReq): BaseResponse<OrderMessageBean>
    /**
     * 获取常用语
     */
    @GET("/api/im/getCommonLanguage")
    suspend fun getCommonLanguage(): BaseResponse<MutableList<String>>
}
