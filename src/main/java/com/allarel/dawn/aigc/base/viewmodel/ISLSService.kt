/*
 * Declares two suspend HTTP endpoints: a GET that returns a TokenLog wrapped in ApiResponse, and a
 * POST that sends a caller-built RequestBody and gets back an untyped ApiResponse.
 */
package com.allarel.dawn.aigc.base.viewmodel

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.log.TokenLog
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ISLSService {

    @GET("/dawn/token/for/log")
    suspend fun getTokenLog(): Response<ApiResponse<TokenLog>>

    @POST("/activity/sls/wrong/write")
    suspend fun slsWrongWrite(@Body body: RequestBody): Response<ApiResponse<Any>>
}
