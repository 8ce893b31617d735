/*
 * Retrofit endpoints used while publishing: a publish call with a free-form map body, the reward
 * tag list and the public config.
 */
package com.allarel.dawn.aigc.reward.http.api

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateConfigResp
import com.allarel.dawn.aigc.reward.AnswerRequestBean
import com.allarel.dawn.aigc.reward.http.bean.RewardTag
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IPublish {

    @POST(value = "/reward/offer/publish")
    suspend fun publish(@Body publishBody : Map<String, @JvmSuppressWildcards Any>): Response<ApiResponse<AnswerRequestBean>>

    /**
     * Kotlin callers that omit tagType send 2.
     */
    @GET(value = "/reward/system-tag/get-all")
    suspend fun getRewardTag(@Query("tagType") tagType: Int = 2): Response<ApiResponse<List<RewardTag>>>

    @GET(value = "/dawn/sys/getPubMsg")
    suspend fun getPublicConfig(): Response<ApiResponse<EvlauateConfigResp>>
}
