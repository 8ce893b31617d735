/*
 * Declares the payment endpoints as Retrofit suspend functions: creating order details, looking up
 * goods, reading one order's status, confirming a coin purchase and paging order lists. Each
 * returns a Retrofit Response wrapping NewApiResponse, so a caller checks the HTTP result first
 * and then the envelope inside it. The two list calls post to the same path and differ only in
 * body type and the extra orderType query.
 */
package com.allarel.dawn.aigc.commonbusiness.pay

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsInfo
import com.allarel.dawn.aigc.commonbusiness.pay.bean.GoodsFind
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PayListBody
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PayListRequest
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PaySubscribeRequest
import com.allarel.dawn.aigc.pay.CoinConfirm
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.OrderStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IPayRetrofitService {

    /**
     * 创建订单
     */
    @POST("/payment/orders/detail/add")
    suspend fun createOrder(@Body req: List<OrderDetail>): Response<NewApiResponse<List<OrderDetail>>>

    /**
     * Posts a GoodsFind body; the envelope is typed to carry a single GoodsInfo.
     */
    @POST("/payment/goods/find")
    suspend fun goodsFind(@Body orderDetail: GoodsFind): Response<NewApiResponse<GoodsInfo>>

    /**
     * The order id is sent as a URL query parameter on a GET, not in a body.
     */
    @GET("/payment/orders/status/find/orders/id")
    suspend fun getOrderStatus(@Query("orderId") orderId: String): Response<NewApiResponse<OrderStatus>>


    /**
     * The reply is typed as a Boolean inside the envelope.
     */
    @POST("/payment/orders/transaction/confirm/coin")
    suspend fun confirmBuyByXcoin(@Body req: CoinConfirm): Response<NewApiResponse<Boolean>>

    /**
     * 购买列表
     */
    @POST("/payment/orders/find")
    suspend fun getOrderList(
        @Query("page") page:Int,
        @Query("size") pageSize:Int,
        @Body body: PayListRequest,
    ): Response<NewApiResponse<PayListBody>>

    /**
     * Kotlin fills the default at the call site, so orderType "1" is always sent unless the caller
     * passes another value.
     */
    @POST("/payment/orders/find")
    suspend fun getSubscribeList(
        @Query("page") page:Int,
        @Query("size") pageSize:Int,
        @Query("orderType") orderType:String = "1",
        @Body body: PaySubscribeRequest,
    ): Response<NewApiResponse<PayListBody>>
}
