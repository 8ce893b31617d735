/*
 * Declares the Retrofit calls for rewards: fetching publish options, publishing a reward and
 * updating one. Each suspend call returns the raw Retrofit Response wrapping an ApiResponse, so
 * callers can check the HTTP status before reading the payload.
 */
package com.allarel.dawn.aigc.commonbusiness.reward

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.reward.bean.PublishResultBean
import com.allarel.dawn.aigc.commonbusiness.reward.request.PublishRequestBody
import com.allarel.dawn.aigc.commonbusiness.reward.request.PublishUpdateBody
import com.allarel.dawn.aigc.reward.RewardPublishConfigBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IRewardCommon {

    @POST("/reward/reward/publish")
    suspend fun publishReward(@Body publishRequestBody: PublishRequestBody): Response<ApiResponse<PublishResultBean>>

    @GET("/reward/reward/list-config")
    suspend fun getRewardPublishConfig(): Response<ApiResponse<RewardPublishConfigBean>>

    /**
     * Update returns the same result type as publish; the body's rewardId selects which reward is
     * changed.
     */
    @POST("/reward/reward/update")
    suspend fun publishUpdate(@Body publishUpdateBody: PublishUpdateBody): Response<ApiResponse<PublishResultBean>>

}
