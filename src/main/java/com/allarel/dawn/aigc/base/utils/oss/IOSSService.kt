/*
 * Retrofit endpoints that fetch OSS upload credentials. One returns a general config selected by
 * type. The other returns a video-publish config built from file name, suffix, title and user ID.
 * Both return the raw Response, so callers can check the HTTP status before reading the
 * ApiResponse body.
 */
package com.allarel.dawn.aigc.base.utils.oss

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.utils.AliOssConfigBean
import com.allarel.dawn.aigc.base.utils.AliOssVideoConfigBean

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IOSSService {

    //get oss config
    @GET("/dawn/media/token/for/sts")
    suspend fun getAliOssConfig(
        @Query("type") type: String
    ): Response<ApiResponse<AliOssConfigBean?>>


    /**
     * 请求阿里OSS，进行视频上传配置获取
     */
    @GET("/dawn/media/token/for/publish")
    suspend fun getAliOssVideoPublishConfig(
        @Query("fileName") fileName: String, //文件名
        @Query("fileType") fileType: String, //文件后缀
        @Query("title") title: String, //文件标题
        @Query("userId") userId: String, // 用户ID
    ): Response<ApiResponse<AliOssVideoConfigBean?>>
}
