/*
 * Declares the app's HTTP calls for a personal profile area: published works, created and listed
 * roles, reward posts and answers, follow relations, user details and counters. Retrofit builds
 * the implementation, and each suspend function sends one request and returns the raw Response.
 * Callers read the envelope from that Response themselves. Paths under /dialogue decode into
 * NewApiResponse, while paths under /dawn and /reward decode into ApiResponse. The two envelope
 * types must not be swapped when a call is added or moved. No call depends on another, so they can
 * be made in any order.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.follow.FollowRequestBody
import com.allarel.dawn.aigc.personal.module.loaddata.model.NpcDeleteBean
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserFollowInfo
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserFollowRequest
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserRelationRequest
import com.allarel.dawn.aigc.record.RecordData
import com.allarel.dawn.aigc.record.RecordRequestBody
import com.allarel.dawn.aigc.record.RecordRequestBodyV2
import com.allarel.dawn.aigc.reward.AnswerBean
import com.allarel.dawn.aigc.reward.OfferDelReq
import com.allarel.dawn.aigc.reward.RewardAndAnswerSizeBean
import com.allarel.dawn.aigc.reward.RewardBeanData
import com.allarel.dawn.aigc.reward.RewardDelReq
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.role.RoleCountResponse
import com.allarel.dawn.aigc.role.RoleRequestBody
import com.allarel.dawn.aigc.role.RoleResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IAuthorService {

    /**
     * 获取作品
     */
    @POST("/dawn/video/appPage")
    suspend fun getRecords(@Body req: RecordRequestBody): Response<ApiResponse<RecordData>>

    /**
     * 获取作品v2
     */
    @POST("/dawn/video/v2/appPage")
    suspend fun getRecordsV2(@Body req: RecordRequestBodyV2): Response<ApiResponse<RecordData>>

    /**
     * 获取角色数
     */
    @POST("/dialogue/npc/pubOrPrivateCount")
    suspend fun getPubOrPrivateCount(): Response<NewApiResponse<RoleCountResponse>>

    /**
     * 获取创建的角色列表
     */
    @POST("/dialogue/npc/createNpcList")
    suspend fun getCreateRoles(@Query("page") page: Int, @Query("size") size: Int): Response<NewApiResponse<RoleResponse>>

    /**
     * 获取角色列表
     */
    @POST("/dialogue/npc/personalCenterNpcList")
    suspend fun getRoles(@Body req: RoleRequestBody, @Query("page") page: Int, @Query("size") size: Int): Response<NewApiResponse<RoleResponse>>

    /**
     * 删除角色
     */
    @POST("/dialogue/npc/deleteNpc")
    suspend fun deleteNpc(@Body requestBody: NpcDeleteBean): Response<NewApiResponse<Any>>

    /**
     * 查询角色
     */
    @POST("/dialogue/npc/queryNpcDetail")
    suspend fun queryNpcDetail(@Body npcId: QueryNpcDetail): Response<NewApiResponse<QueryNpcDetailBean>>

    /**
     * 删除广场悬赏
     */
    @POST("/reward/reward/del")
    suspend fun deleteReward(@Body rewardDelReq: RewardDelReq): Response<ApiResponse<String>>

    /**
     * 获取我未提交悬赏广场
     */
    @GET("/reward/reward/list-mine")
    suspend fun getMyRewardList(@Query(value = "fromSort") fromID: Long, @Query(value = "userID") userID: String? = null): Response<ApiResponse<RewardBeanData>>

    /**
     * 获取我提交的悬赏广场
     */
    @GET("/reward/offer/list-mine")
    suspend fun getMyAnswerRewardList(@Query(value = "fromSort") fromID: Long, @Query(value = "userID") userID: String? = null): Response<ApiResponse<AnswerBean>>


    /**
     * 统计悬赏广场门未提交的数量、提交的数量
     */
    @GET("/reward/reward/statistics")
    suspend fun getRewardAndAnswerSize(@Query(value = "userID") userID: String? = null): Response<ApiResponse<RewardAndAnswerSizeBean>>


    /**
     * 删除我的悬赏回答
     */
    @POST("/reward/offer/del")
    suspend fun deleteRewardAnswer(@Body offerDelReq: OfferDelReq): Response<ApiResponse<String>>

    /**
     * 获取悬赏
     */
    @POST(" /reward/offer/get-offer")
    suspend fun getOffer(@Body offerDelReq: OfferDelReq): Response<ApiResponse<String>>



    /**
     * 用户关注
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/relation/action")
    suspend fun fllowRequest(@Body requestBody: FollowRequestBody): Response<ApiResponse<Any>>

    /**
     * 获取关注
     */
    @POST("/dawn/relation/follow/v2/page")
    suspend fun getUserFollow(@Body requestBody: UserFollowRequest): Response<ApiResponse<UserFollowInfo>>

    /**
     * 获取粉丝
     */
    @POST("/dawn/relation/follower/v2/page")
    suspend fun getUserFollower(@Body requestBody: UserRelationRequest): Response<ApiResponse<UserFollowInfo>>

    /**
     * 获取朋友
     */
    @POST("/dawn/relation/friend/page")
    suspend fun getUserFriends(@Body requestBody: UserRelationRequest): Response<ApiResponse<UserFollowInfo>>

    /**
     * 获取个人信息
     */
    @GET("/dawn/user")
    suspend fun getUserInfo(@Query("userId") userId: String?): Response<ApiResponse<UserInfo>>


    /**
     * Takes no parameter, unlike getUserInfo above, which passes userId as a query value. The user
     * returned is therefore chosen by the server from the request itself, not from anything this
     * call sends.
     */
    @GET("/dawn/user/getCurrUserInfo")
    suspend fun getCurrUserInfo(): Response<ApiResponse<UserInfo>>

    /**
     * When type is null, Retrofit omits the query parameter instead of sending an empty value. The
     * requested URL comes back as the String payload inside the ApiResponse envelope.
     */
    @GET("/dawn/sys/getH5Url")
    suspend fun getH5Url(@Query("type") type: String?): Response<ApiResponse<String>>

    /**
     * 统计动态条数
     */
    @POST("/dialogue/npc/dynamic/dynamicCountAll")
    suspend fun dynamicCountAll(): Response<NewApiResponse<String>>
}
