/*
 * Declares the Retrofit endpoints the video feed calls. Each is a suspend function returning a
 * nullable Response whose body wraps the payload in ApiResponse, or in NewApiResponse for the
 * dynamic query. Feed calls take free-form query maps, while detail calls fetch FeedMediaModel
 * lists by id.
 */
package com.allarel.dawn.aigc.videofeed.network

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.scene.square.http.QueryDynamicBeanResult
import com.allarel.dawn.aigc.videofeed.bean.DetailReqestBody
import com.allarel.dawn.aigc.videofeed.bean.NpcReadBody
import com.allarel.dawn.aigc.videofeed.controller.module.bean.DynamicData
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Both detail endpoints share /dawn/video/details: the GET form sends the LongArray as repeated
 * ids query values, and the POST form sends the ids in a JSON DetailReqestBody. queryDynamic's
 * page defaults to 0 for Kotlin callers, while size must always be given.
 */
interface ApiService {
    /**
     * Each entry of queryMap becomes a query parameter. The follow feed takes the same shape of
     * map and returns the same FeedModel wrapper.
     */
    @GET("/dawn/feed")
    suspend fun getFeed(@QueryMap queryMap: Map<String, String>?): Response<ApiResponse<FeedModel>>?

    @GET("/dawn/feed/follow")
    suspend fun geFollowtFeed(@QueryMap queryMap: Map<String, String>?): Response<ApiResponse<FeedModel>>?

    @GET("/dawn/feed/pull-media-relation-id")
    suspend fun getFollowDynamicIds(@Query("fromSort") fromSort: Long): Response<ApiResponse<DynamicData?>>?

    @GET("/dawn/video/details")
    suspend fun geMediaDetailById_bak(@Query("ids") ids:LongArray): Response<ApiResponse<List<FeedMediaModel>>?>?

    @Headers("Content-Type: application/json")
    @POST("/dawn/video/details")
    suspend fun geMediaDetailById(@Body param: DetailReqestBody): Response<ApiResponse<List<FeedMediaModel>>?>?

    @GET("/dawn/video/getMediaByRelationIds")
    suspend fun geMediaByelationId(@Query("ids") ids:LongArray,@Query("relationType") relationType:Int): Response<ApiResponse<List<FeedMediaModel>>?>?

    @POST("/dialogue/npc/dynamic/queryDynamic")
    suspend fun queryDynamic(
        @Query("page") page:Int = 0,
        @Query("size") size:Int,
        @Body requestBody:NpcReadBody
    ):Response<NewApiResponse<QueryDynamicBeanResult?>>?
}
