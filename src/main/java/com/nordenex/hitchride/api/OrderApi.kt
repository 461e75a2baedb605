/*
 * Declares Retrofit suspend endpoints for the order lifecycle: matching and listing orders, taking
 * one, reporting arrival at the start point and destination, pickup, the in-progress step,
 * cancellation with a remaining-count check, location upload and a chat-availability check. Every
 * call returns its payload inside BaseResponse, and the steps that only report an action use
 * BaseResponse<Any>.
 */
package com.nordenex.hitchride.api

import com.nordenex.hitchride.model.req.ArrivalStartEndReq
import com.nordenex.hitchride.model.req.CancelOrderReq
import com.nordenex.hitchride.model.req.OrderListReq
import com.nordenex.hitchride.model.req.OrderMatchReq
import com.nordenex.hitchride.model.req.PickUpReq
import com.nordenex.hitchride.model.req.StartOrderReq
import com.nordenex.hitchride.model.req.TakeOrderReq
import com.nordenex.hitchride.model.req.UploadLocationReq
import com.nordenex.hitchride.model.resp.BaseResponse
import com.nordenex.hitchride.model.resp.CanCancelCountResp
import com.nordenex.hitchride.model.resp.OrderDetail
import com.nordenex.hitchride.model.resp.OrderListResp
import com.nordenex.hitchride.model.resp.RecommendJourneyResp
import com.nordenex.hitchride.model.resp.RunningOrder

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {

    @POST("/api/pOrderProcess/takeOrder")
    suspend fun takeOrder(@Body takeOrderReq: TakeOrderReq): BaseResponse<Any>

    @GET("/api/pOrder/detail/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: String?): BaseResponse<OrderDetail>

    @GET("/api/pOrder/runOrder")
    suspend fun getRunningOrder(): BaseResponse<RunningOrder>

    /**
     * arrivalStartPoint and arrivalEndPoint post the same ArrivalStartEndReq type to different
     * paths, so which arrival is reported depends only on the method called.
     */
    @POST("/api/pOrderProcess/arrivalDeparturePoint")
    suspend fun arrivalStartPoint(@Body arrivalStartEndReq: ArrivalStartEndReq): BaseResponse<Any>

    @POST("/api/pOrderProcess/driverArrivesDestination")
    suspend fun arrivalEndPoint(@Body arrivalStartEndReq: ArrivalStartEndReq): BaseResponse<Any>

    @POST("/api/pOrderProcess/pickUp")
    suspend fun pickUp(@Body pickUpReq: PickUpReq): BaseResponse<Any>

    @POST("/api/pOrderProcess/during")
    suspend fun startOrder(@Body startOrderReq: StartOrderReq): BaseResponse<Any>

    @POST("/api/pOrder/page")
    suspend fun getOrderList(@Body orderListReq: OrderListReq): BaseResponse<OrderListResp>

    /**
     * The remaining cancel count comes back in CanCancelCountResp and can be read before calling
     * cancelOrder.
     */
    @GET("/api/pOrderProcess/myRemainingCancelCount")
    suspend fun getMyRemainingCancelCount(): BaseResponse<CanCancelCountResp>

    @POST("/api/pOrderProcess/cancel")
    suspend fun cancelOrder(@Body cancelOrderReq: CancelOrderReq): BaseResponse<Any>

    @POST("/api/pOrder/match")
    suspend fun getMatchOrderList(@Body orderMatchReq: OrderMatchReq): BaseResponse<List<RecommendJourneyResp>>

    @GET("/api/pOrder/matchOrderDetail/{orderId}")
    suspend fun getMatchOrderDetail(@Path("orderId") orderId: String?): BaseResponse<OrderDetail>

    /**
     * Unlike the other endpoints in this interface, this path starts with /driver rather than
     * /api.
     */
    @POST("/driver/uploadLocation")
    suspend fun uploadLocation(@Body uploadLocationReq: UploadLocationReq): BaseResponse<Any>

    /**
     * Unlike the detail calls, this takes a non-null orderId and returns a plain Boolean flag.
     */
    @GET("/api/im/isOpenIm/{orderId}")
    suspend fun getIsChatEnable(@Path("orderId") orderId: String): BaseResponse<Boolean>

}
