/*
 * Declares Retrofit calls for the search screens: rankings, hot words, suggestions, combined
 * search and per-type searches. Each suspend call returns a Response wrapping an ApiResponse.
 * Callers can therefore check the HTTP status and the body's business code separately, as the
 * user-search coroutine does.
 */
package com.allarel.dawn.aigc.search.model.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.search.bean.ComplexResp
import com.allarel.dawn.aigc.search.bean.RewardResp
import com.allarel.dawn.aigc.search.bean.RoleResp
import com.allarel.dawn.aigc.search.bean.SearchComplexRequest
import com.allarel.dawn.aigc.search.bean.SearchRankRequest
import com.allarel.dawn.aigc.search.bean.SearchRecordRequest
import com.allarel.dawn.aigc.search.bean.SearchResult
import com.allarel.dawn.aigc.search.bean.SearchRoleReq
import com.allarel.dawn.aigc.search.bean.SearchSuggestRequest
import com.allarel.dawn.aigc.search.bean.SearchTopicRequest
import com.allarel.dawn.aigc.search.bean.SearchUserRequest
import com.allarel.dawn.aigc.topic.Topic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation; each method's path is resolved against the base URL of the
 * Retrofit instance that creates it.
 */
interface ISearchService {

    /**
     * The request body selects the ranking, and the reply is a list of Topic.
     */
    @POST("/dawn/topic/top")
    suspend fun rankList(@Body req: SearchRankRequest): Response<ApiResponse<List<Topic>>>

    /**
     * 默认热搜
     */
    @GET("/dawn/search/hot")
    suspend fun defaultSearch(
        @Query("mediaId") mediaId: String,
        @Query("searchWords") searchWords: List<String>,
        @Query("type") type: String
    ): Response<ApiResponse<List<String>>>

    // 搜索建议
    @POST("/dawn/search/suggestions")
    suspend fun suggestionsSearch(@Body req: SearchSuggestRequest): Response<ApiResponse<List<String>>>

    // 复杂搜索
    @POST("/dawn/search/all")
    suspend fun searchAll(@Body req: SearchComplexRequest): Response<ApiResponse<ComplexResp>>

    // 用户搜索
    @POST("/dawn/search/user")
    suspend fun userSearch(@Body req: SearchUserRequest): Response<ApiResponse<SearchResult>>

    /**
     * Returns the same SearchResult shape as userSearch, so its reply can be handled the same way.
     */
    @POST("/dawn/search/it")
    suspend fun recordSearch(@Body req: SearchRecordRequest): Response<ApiResponse<SearchResult>>

    /**
     * Topic search also returns a SearchResult rather than Topic objects.
     */
    @POST("/dawn/search/topic")
    suspend fun topicSearch(@Body req: SearchTopicRequest): Response<ApiResponse<SearchResult>>

    /**
     * The payload type is nullable, so a successful reply may carry no RoleResp.
     */
    @POST("/dawn/search/npc")
    suspend fun searchRole(@Body req: SearchRoleReq): Response<ApiResponse<RoleResp?>>

    /**
     * Unlike the other calls, this path is outside /dawn; a null fromSort is left out of the query
     * string by Retrofit.
     */
    @GET("/reward/reward/search")
    suspend fun searchReward(@Query("keyword") key: String, @Query("fromSort") fromSort: Long? = null): Response<ApiResponse<RewardResp?>>
}
