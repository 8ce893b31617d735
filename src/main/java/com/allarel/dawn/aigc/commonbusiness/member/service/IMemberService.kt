/*
 * Declares Retrofit endpoints for membership resources, goods, orders, payment accounts, rewarded
 * ads, banners, FAQs, popups and activities, each as a suspend function called from a coroutine.
 * Paths under /dawn decode into the ApiResponse envelope, while /payment and /flicker paths use
 * NewApiResponse. Every method returns a Retrofit Response, so a non-2xx HTTP status comes back as
 * an unsuccessful Response rather than an exception, and callers must check it before reading the
 * body. Several methods share one URL and differ only in the body type or query parameters they
 * send.
 */
package com.allarel.dawn.aigc.commonbusiness.member.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.commonbusiness.member.bean.request.AccountRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.ActivityListReq
import com.allarel.dawn.aigc.commonbusiness.member.entity.ActivityResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.FeatureGoodRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.InviteCodeResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinReq
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinStatusResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinedStatusReq
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardRetResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardSetResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.pay.bean.BannerInfo
import com.allarel.dawn.aigc.commonbusiness.pay.bean.GoodsFind
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PayLatestToken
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

/**
 * Retrofit builds the implementation from these annotations. Because each path starts with a
 * slash, it resolves against the host of the configured base URL and drops any path segment that
 * the base URL carries.
 */
interface IMemberService {
    //会员权益列表查询
    @GET("/dawn/resource/v2/getAllRoleResourceList")
    suspend fun getAllRoleResourceList(): Response<ApiResponse<AllRoleResourceBean>>

    /**
     * Paging travels as the page and size query parameters, while the filter goes in the JSON
     * body. getSubscribeList calls the same endpoint.
     */
    @POST("/payment/orders/find")
    suspend fun getOrderList(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Body body: PayListRequest
    ): Response<NewApiResponse<PayListBody>>

    /**
     * Matches getOrderList except for the extra orderType query parameter. Kotlin callers that
     * leave it out send "1".
     */
    @POST("/payment/orders/find")
    suspend fun getSubscribeList(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("orderType") orderType: String = "1",
        @Body body: PaySubscribeRequest
    ): Response<NewApiResponse<PayListBody>>

    /**
     * This method and both goodsFind overloads post to /payment/goods/find and decode GoodsInfo.
     * Only the serialized request body differs between them.
     */
    @POST("/payment/goods/find")
    suspend fun getFeatureGoods(@Body params: FeatureGoodRequestBody): Response<NewApiResponse<GoodsInfo>>

    /**
     * Unlike the goods find calls, this payload is a bare list of SpuGood rather than a single
     * object.
     */
    @POST("/payment/goods/coin/spu/list")
    suspend fun getSpuGoods(@Body params: SpuFindRequest): Response<NewApiResponse<List<SpuGood>>>

    /**
     * Kotlin chooses this overload at compile time from the argument's static type. A
     * GoodsFindRequest argument lands here, while a GoodsFind argument goes to the other overload
     * on the same URL.
     */
    @POST("/payment/goods/find")
    suspend fun goodsFind(@Body orderDetail: GoodsFindRequest): Response<NewApiResponse<GoodsInfo>>

    /**
     * Sends no query or body, so nothing in the call narrows which prices come back.
     */
    @GET("/dawn/resource/getResourcePostedPrice")
    suspend fun getResourcePrice(): Response<ApiResponse<List<ResourcePriceResp>>>

    /**
     * Sends no parameters, so nothing in the call names the user. The response decodes as a single
     * MemberBean.
     */
    @GET("/dawn/resource/v2/getCurrUserResource")
    suspend fun getCurrUserResource(): Response<ApiResponse<MemberBean>>

    /**
     * Third method on /payment/goods/find. A GoodsFind argument makes Kotlin select this overload
     * instead of the GoodsFindRequest one.
     */
    @POST("/payment/goods/find")
    suspend fun goodsFind(@Body orderDetail: GoodsFind): Response<NewApiResponse<GoodsInfo>>

    //金币购买确认
    @POST("/payment/orders/transaction/confirm/coin")
    suspend fun confirmBuyByXcoin(
        @Body req: CoinConfirm
    ): Response<NewApiResponse<Boolean>>

    /**
     * 查询当前最新待确认的订单token
     */
    @POST("/payment/orders/transaction/findLatestPurchaseToken")
    suspend fun getLatestToken(): Response<NewApiResponse<PayLatestToken>>

    /**
     * 查订单状态
     */
    @GET("/payment/orders/status/find/orders/id")
    suspend fun getOrderStatus(@Query("orderId") orderId:String): Response<NewApiResponse<OrderStatus>>


    /**
     * 查询账户及明细
     */
    @POST("/payment/account/accountQueryWithDetails")
    suspend fun getAccountWithDetail(@Body params: AccountRequestBody): Response<NewApiResponse<AccountAmountDetail>>

    /**
     * 创建订单
     */
    @POST("/payment/orders/detail/add")
    suspend fun createOrder(@Body req: List<OrderDetail>): Response<NewApiResponse<List<OrderDetail>>>

    /**
     * 找活动banner信息
     */
    @GET("/dawn/activity/getActivityBannerList")
    suspend fun getActivityBannerList(@Query("bannerType") bannerType: Int): Response<ApiResponse<List<BannerInfo>>>

    /**查询灵魂资源列表*/
    @GET("/dawn/resource/getSoulResourceList")
    suspend fun getSoulResourceList(@Query("queryStatus") queryStatus: Int): Response<ApiResponse<List<Resource>>>

    /**
     * The type string is passed unchanged as the type query parameter. The entries come back as a
     * list of FqaVo inside ApiResponse.
     */
    @GET("/dawn/sys/getFqaListByType")
    suspend fun getCommonQuestion(@Query("type") type: String): Response<ApiResponse<List<FqaVo>>>

    /**
     * pageType goes in the query string, and the response decodes into a single LatestPopInfo
     * rather than a list.
     */
    @GET("/dawn/sys/latestPopup")
    suspend fun getLatestPopup(@Query("pageType") pageType: String): Response<ApiResponse<LatestPopInfo>>

    //查询激励广告设置
    @GET("/payment/admob/rewarded/setting")
    suspend fun queryRewardedSet(): Response<NewApiResponse<RewardSetResp>>

    //查询激励广告记录
    @GET("/payment/admob/rewarded/record")
    suspend fun queryRewardedRet(@Query("customId") id: String): Response<NewApiResponse<RewardRetResp>>

    // ===========活动==============
    //查询当前进行中的活动列表
    @POST("/flicker/activity/list/ongoing")
    suspend fun goingActivities(@Body req: ActivityListReq = ActivityListReq(1)): Response<NewApiResponse<ActivityResp>>
    //加入活动
    @POST("/flicker/activity/participate")
    suspend fun join(@Body req: JoinReq): Response<NewApiResponse<JoinActivityRes>>
    //查询活动参与状态
    @POST("/flicker/activity/participation/status")
    suspend fun joinStatus(@Body req: JoinedStatusReq): Response<NewApiResponse<JoinStatusResp>>
    //查询邀请码
    @POST("/flicker/activity/invite/code")
    suspend fun inviteCode(@Body req: JoinReq): Response<NewApiResponse<InviteCodeResp>>
}
