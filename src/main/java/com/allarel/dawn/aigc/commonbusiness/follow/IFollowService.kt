/*
 * Declares Retrofit suspend endpoints that POST JSON for relation actions, comment favorites and
 * following an NPC, with each reply as ApiResponse inside Retrofit's Response.
 */
package com.allarel.dawn.aigc.commonbusiness.follow

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.follow.entity.FavoriteRequestBody
import com.allarel.dawn.aigc.commonbusiness.follow.entity.RoleFollowRequest
import com.allarel.dawn.aigc.commonbusiness.follow.entity.RoleFollowResp
import com.allarel.dawn.aigc.follow.FollowRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IFollowService {
    /**
     * Because these return Response rather than the bare body, non-2xx HTTP statuses come back for
     * the caller to check instead of being thrown.
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/relation/action")
    suspend fun fllowRequest(@Body requestBody: FollowRequestBody): Response<ApiResponse<Any>>


    /**
     * 点赞操作
     * @param requestBody
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/favorite/comment")
    suspend fun favoriteRequest(@Body requestBody: FavoriteRequestBody): Response<ApiResponse<Long>>


    /**
     * 关注角色
     */
    @POST("/dawn/relation/followNpc")
    suspend fun roleFollow(@Body request: RoleFollowRequest): Response<ApiResponse<RoleFollowResp>>
}
