/*
 * Declares the Retrofit endpoints for topics: the topic list, a topic's detail, a topic's media
 * list, and an H5 URL lookup. Each call suspends and returns the raw Response, so callers check
 * the HTTP status before reading the wrapped ApiResponse body.
 */
package com.allarel.dawn.aigc.topic.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.record.TopicRecordData
import com.allarel.dawn.aigc.topic.Topic
import com.allarel.dawn.aigc.topic.bean.GetTopicListRequestBody
import com.allarel.dawn.aigc.topic.bean.TopicDetail
import com.allarel.dawn.aigc.topic.bean.TopicMediaListRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ITopicService {
    @Headers("Content-Type: application/json")
    @POST("/dawn/topic/top")
    suspend fun getTopicList(@Body getTopicListRequestBody: GetTopicListRequestBody): Response<ApiResponse<List<Topic>>>

    /**
     * Each entry of qMap becomes its own query parameter, so the caller's map fully defines the
     * detail lookup.
     */
    @GET("/dawn/topic/detail")
    suspend fun getTopicDetail(@QueryMap qMap: MutableMap<String, String>): Response<ApiResponse<TopicDetail>>

    @Headers("Content-Type: application/json")
    @POST("/dawn/topic/mediaPageById")
    suspend fun getTopMediaList(@Body getTopicMediaListBody: TopicMediaListRequestBody): Response<ApiResponse<TopicRecordData>>

    /**
     * When type is null, Retrofit leaves the type parameter out of the request entirely.
     */
    @GET("/dawn/sys/getH5Url")
    suspend fun getH5Url(@Query("type") type: String?): Response<ApiResponse<String>>
}
