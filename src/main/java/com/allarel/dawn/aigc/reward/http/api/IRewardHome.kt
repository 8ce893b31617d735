/*
 * Retrofit endpoints behind the reward home screen: banners, the weekly top rank, system tags,
 * categories and several reward lists. Every parameter is a non-null Int or Long, so each query
 * key is always sent. All calls return the raw Response, which leaves the status and ApiResponse
 * checks to the caller.
 */
package com.allarel.dawn.aigc.reward.http.api

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateConfigResp
import com.allarel.dawn.aigc.reward.RewardBeanData
import com.allarel.dawn.aigc.reward.RewardTopRank
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.http.bean.BannerBean
import com.allarel.dawn.aigc.reward.http.bean.Category
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IRewardHome {

    @GET("/dawn/activity/getActivityBannerList")
    suspend fun requestBanner(@Query(value = "bannerType") bannerType: Int): Response<ApiResponse<List<BannerBean>>>

    @GET(value = "/reward/topRank/week/top-Rank")
    suspend fun getTopRank(@Query("type") type: Int): Response<ApiResponse<List<RewardTopRank>>>

    /**
     * Same path as IPublish.getRewardTag, with an extra filterType query.
     */
    @GET(value = "/reward/system-tag/get-all")
    suspend fun getSystemTags(
        @Query("tagType") tagType: Int,
        @Query("filterType") filterType: Int
    ): Response<ApiResponse<List<SystemRewardTag>>>

    /**
     * genreType and orderType match the fields of the same names on Category.
     */
    @GET(value = "/reward/reward/list")
    suspend fun getRewardList(
        @Query("categoryID") categoryID: Int,
        @Query("orderType") orderType: Int,
        @Query("genreType") genreType: Int,
        @Query("fromSort") fromSort: Long
    ): Response<ApiResponse<RewardBeanData>>

    @GET(value = "/reward/reward/list-category")
    suspend fun getCategory(): Response<ApiResponse<List<Category>>>


    @GET(value = "/reward/reward/list-recommend")
    suspend fun getRecommendList(
        @Query("categoryID") categoryID: Int,
        @Query("fromSort") fromSort: Long
    ): Response<ApiResponse<RewardBeanData>>

    /**
     * Same parameters and result type as getRecommendList, but the feed path instead of
     * list-recommend.
     */
    @GET(value = "/reward/reward/feed")
    suspend fun getRecommendRewardList(@Query("categoryID") categoryID: Int, @Query("fromSort") fromSort: Long): Response<ApiResponse<RewardBeanData>>

    /**
     * Identical to IPublish.getPublicConfig.
     */
    @GET(value = "/dawn/sys/getPubMsg")
    suspend fun getPublicConfig(): Response<ApiResponse<EvlauateConfigResp>>
}
