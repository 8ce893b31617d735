/*
 * Retrofit endpoints for posting an evaluation review as a JSON body and for fetching the public
 * evaluation configuration.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateConfigResp
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both calls suspend and return the raw Response, so callers check the HTTP status and unwrap
 * ApiResponse themselves.
 */
interface IEvlauateService {
    /**
     * 应用评测反馈
     */
    @Headers("Content-Type: application/json")//这个接口请求数据JSON基格式
    @POST("/dawn/feedback/addReview")
    suspend fun evlauateRequest(@Body requestBody: EvlauateRequest): Response<ApiResponse<Boolean>>


    /**
     * 获取评测配置
     */
    @GET("/dawn/sys/getPubMsg")
    suspend fun getPublicConfig(): Response<ApiResponse<EvlauateConfigResp>>

}
