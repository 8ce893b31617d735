/*
 * Retrofit service with one suspending GET that asks for play info by video id and returns the raw
 * HTTP response wrapping an ApiResponse of PlayDataBean. The formats parameter defaults to an
 * empty string, so the query is still sent.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.videoinfo

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayDataBean
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IPlayInfoService {

    @GET("/dawn/media/token/for/playInfo")
    suspend fun getPlayInfo(
        @Query("videoId") videoId: String,
        @Query("formats") formats: String? = ""
    ): Response<ApiResponse<PlayDataBean>>
}
