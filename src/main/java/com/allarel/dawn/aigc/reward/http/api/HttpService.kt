/*
 * Declares the Retrofit endpoints for publishing rewards and answers, fetching a reward and an
 * offer, listing answers, deleting and manual selection. Each is a suspend call that returns the
 * raw Response wrapping ApiResponse, so a non-2xx status does not throw here; callers must check
 * the status and the ApiResponse themselves.
 */
package com.allarel.dawn.aigc.reward.http.api

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.reward.AnswerBean
import com.allarel.dawn.aigc.reward.AnswerHeaderBean
import com.allarel.dawn.aigc.reward.AnswerRequestBean
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.reward.ManualAnswerBean
import com.allarel.dawn.aigc.reward.ReedAnswerBean
import com.allarel.dawn.aigc.reward.RewardDelReq
import com.allarel.dawn.aigc.reward.http.bean.AnswerMediaResp
import com.allarel.dawn.aigc.reward.http.bean.PublishAnswerMediaReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HttpService {

    //悬赏发布
    @POST(value = "/reward/offer/publish")
    suspend fun publishReward(@Body req: ReedAnswerBean): Response<ApiResponse<AnswerRequestBean>>

    /**
     * Shares its path with publishReward; only the body type and the response type differ.
     */
    @POST(value = "/reward/offer/publish")
    suspend fun publishAnswer(@Body req: PublishAnswerMediaReq): Response<ApiResponse<AnswerMediaResp>>

    @GET(value = "/reward/reward/get-reward")
    suspend fun rewardHeader(@Query("id") id: Long): Response<ApiResponse<AnswerHeaderBean>>

    //悬赏回答列表
    @GET(value = "/reward/offer/list")
    suspend fun rewardList(
        @Query(value = "rewardID") rewardId: Long,
        @Query(value = "entranceOfferID") entranceOfferID: Long,
        @Query(value = "orderMode") orderMode: String,
        @Query(value = "fromSort") fromSort: Long
    ): Response<ApiResponse<AnswerBean>>

    /**
     * The reward to delete travels in the request body, not in the URL.
     */
    @POST(value = "/reward/reward/del")
    suspend fun deleteReward(@Body rewardDelReq: RewardDelReq): Response<ApiResponse<String>>

    @POST(value = "/reward/selection/manual")
    suspend fun manualReward(@Body req: ManualAnswerBean): Response<ApiResponse<Boolean>>

    /**
     * Although this is a POST, the id is sent in the query string and no body is declared.
     */
    @POST("/reward/offer/get-offer")
    suspend fun getOffer(@Query("id") id: String): Response<ApiResponse<DataX>>
}
