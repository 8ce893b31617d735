package com.allarel.dawn.aigc.scan.spi.network

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.share.spi.bean.MediaEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /** The app's own domains: a scanned link on one of them opens in the app. */
    @GET("/dawn/sys/getDomainUrl")
    suspend fun getDomainUrl(): Response<ApiResponse<List<String>>>

    @GET("/dawn/share/getById")
    suspend fun getMediaById(@Query("id") id: String): Response<ApiResponse<MediaEntity>>

    /** Confirms the login that a QR code shown on another device asks for. */
    @POST("/dawn/user/qrLogin")
    suspend fun qrLogin(@Query("qrId") qrId: String): Response<ApiResponse<Any>>
}
