/*
 * Retrofit endpoints shared across features; both suspend and return the raw Response wrapping
 * ApiResponse<String>, so callers must check the HTTP status and the body themselves.
 */
package com.allarel.dawn.aigc.base.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.share.UnLikeParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IBaseService {

    /**
     * 获取WebView地址
     */
    @GET("/dawn/sys/getH5Url")
    suspend fun getH5Url(
        @Query("type") type: String?,
        @Query("targetId") targetId: String? = null,
        @Query("targetType") targetType: String? = null,
    ): Response<ApiResponse<String>>

    /**
     * 举报/反馈/拉黑/解除拉黑
     */
    @POST("/dawn/user/unlike")
    suspend fun unlike(@Body req: UnLikeParam): Response<ApiResponse<String>>
}
