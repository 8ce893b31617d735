/*
 * Defines the Retrofit endpoints behind the right-hand controls: follow, favorite and unlike. Each
 * is a suspending POST of a request body. Each returns the raw Response wrapping an ApiResponse,
 * so callers can check the HTTP status and the body code separately.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.follow.entity.FavoriteRequestBody
import com.allarel.dawn.aigc.follow.FollowRequestBody
import com.allarel.dawn.aigc.share.UnLikeParam

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IRightContollerService {

    /**
     * 关注用户
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/relation/action")
    suspend fun fllowRequest(@Body requestBody: FollowRequestBody):Response<ApiResponse<Any>>

    /**
     * 收藏视频
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/favorite/action")
    suspend fun like(@Body requestBody: FavoriteRequestBody):Response<ApiResponse<Any>>

    /**
     * This endpoint declares no Content-Type header, unlike the two above, so the body's content
     * type is left to the converter.
     */
    @POST("/dawn/user/unlike")
    suspend fun unlike(@Body req: UnLikeParam):Response<ApiResponse<String>>

}
