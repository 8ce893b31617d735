/*
 * Declares the share backend's HTTP endpoints for Retrofit as suspend functions, so each call must
 * run inside a coroutine. Every method returns the raw Retrofit Response around an ApiResponse
 * envelope, so a caller checks the HTTP status first and then unwraps the body. Two endpoints
 * share the path /dawn/share: POST starts a share with a SharaParam body, and GET records a
 * success for an id.
 */
package com.allarel.dawn.aigc.share.spi.network

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.share.SharaParam
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlResponse
import com.allarel.dawn.aigc.share.spi.bean.MediaEntity
import com.allarel.dawn.aigc.share.spi.bean.QrContentFilterResponse
import com.allarel.dawn.aigc.share.spi.bean.ShareResponse
import com.allarel.dawn.aigc.share.spi.bean.ShortLinkMsgResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    //拉起分享
    @POST("/dawn/share")
    suspend fun share(@Body req: SharaParam): Response<ApiResponse<ShareResponse>>


    //生成短链
    @POST("/dawn/share/generateLiknUrl")
    suspend fun generateLinkUrl(@Body requestBody: GenerateLinkUrlRequest): Response<ApiResponse<GenerateLinkUrlResponse>>



    //分享成功PV
    @GET("/dawn/share")
    suspend fun shareSuccess(@Query("id") id: String): Response<ApiResponse<String>>


    //根据短链ID查询短链数据
    @GET("/dawn/share/getShareMsgById")
    suspend fun getShareMsgById( @Query("shareId") shareId: String): Response<ApiResponse<ShortLinkMsgResponse>>

    /**
     * 根据ID获取媒体信息
     */
    @GET("/dawn/share/getById")
    suspend fun getMediaById( @Query("id") id: String): Response<ApiResponse<MediaEntity>>

    /**
     * 二维码内容检测
     */
    @GET("/dawn/sys/qrContentFilter")
    suspend fun qrContentFilter(@Query("linkStr") linkStr: String): Response<ApiResponse<QrContentFilterResponse>>
}
