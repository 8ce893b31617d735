/*
 * Retrofit declarations for the message centre: lists by type, the system list, the unread counts
 * and the read marker. Each is a suspend function returning the raw Response, so a non-2xx answer
 * arrives as a Response rather than as an exception.
 */
package com.allarel.dawn.aigc.message.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.message.response.NewFollowData
import com.allarel.dawn.aigc.message.response.ReadCountResponse
import com.allarel.dawn.aigc.message.response.SystemMessageListBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Marks the messages of one type from firstId on as read. */
data class ReadBody(val firstId: String, val msgType: String)

/** The message centre's requests, as MessageListViewModel calls them. */
interface ApiService {

    @GET("/dawn/message/list")
    suspend fun messageList(
        @Query("currentPage") currentPage: String,
        @Query("lastId") lastId: String,
        @Query("pageSize") pageSize: String,
        @Query("msgType") msgType: String
    ): Response<ApiResponse<NewFollowData>>

    @POST("/dawn/message/read")
    suspend fun readItRequest(@Body body: ReadBody): Response<ApiResponse<Boolean>>

    /**
     * Page and size are Ints here but Strings in messageList; a null lastId or msgType is dropped
     * from the query.
     */
    @GET("/dawn/message/system/list")
    suspend fun systemMsgList(
        @Query("currentPage") currentPage: Int,
        @Query("lastId") lastId: String?,
        @Query("pageSize") pageSize: Int,
        @Query("msgType") msgType: String?
    ): Response<ApiResponse<List<SystemMessageListBean>>>

    /**
     * The only call whose body is not wrapped in ApiResponse.
     */
    @GET("/dawn/message/unread/count")
    suspend fun unReadCount(): Response<ReadCountResponse>
}
