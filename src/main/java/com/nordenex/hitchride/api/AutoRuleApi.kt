/*
 * Declares Retrofit suspend endpoints to create or update, fetch, list and toggle auto rules. Each
 * call wraps its payload in BaseResponse, and addOrUpdate sends the same AutoRuleInfo type that
 * getDetail returns.
 */
package com.nordenex.hitchride.api

import com.nordenex.hitchride.model.req.AutoRuleListReq
import com.nordenex.hitchride.model.req.AutoRuleStatusUpdateReq
import com.nordenex.hitchride.model.resp.AutoRuleInfo
import com.nordenex.hitchride.model.resp.BaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AutoRuleApi {
    @POST("/api/autoStriveRule/addOrUpt")
    suspend fun addOrUpdate(
        @Body autoRuleProcessReq: AutoRuleInfo
    ): BaseResponse<Any>

    @GET("/api/autoStriveRule/detail/{id}")
    suspend fun getDetail(@Path("id") id: Int): BaseResponse<AutoRuleInfo>

    /**
     * Callers may omit the body; the default then posts an AutoRuleListReq built with null as its
     * only argument.
     */
    @POST("/api/autoStriveRule/list")
    suspend fun getAutoRuleList(
        @Body autoRuleListReq: AutoRuleListReq = AutoRuleListReq(null)
    ): BaseResponse<List<AutoRuleInfo>>

    @POST("/api/autoStriveRule/uptStatus")
    suspend fun updateStatus(
        @Body autoRuleStatusUpdateReq: AutoRuleStatusUpdateReq
    ): BaseResponse<Any>
}
