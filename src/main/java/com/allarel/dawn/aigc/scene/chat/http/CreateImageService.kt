/*
 * Declares the Retrofit endpoints for story generation tasks: the three submit calls post an
 * image, video or anime request and return a CreateImageRsp, and status looks up task state by the
 * taskIds query. Every call is a suspend function.
 */
package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @description:  图片
 */
interface CreateImageService {

    /**
     * 创建任务
     */
    @POST("/tools/task/story/submitV2")
    suspend fun submit(@Body submit: CreateImageRequest): Response<NewApiResponse<CreateImageRsp>>

    /**
     * 获取任务状态
     */
    @GET("/tools/task/story/status")
    suspend fun status(@Query("taskIds") taskId: String): Response<NewApiResponse<List<StatusBean>>>

    /**
     * 创建视频
     */
    @POST("/tools/task/video/submit")
    suspend fun submitVideo(@Body submit: CreateVideoRequest): Response<NewApiResponse<CreateImageRsp>>

    /**
     * Anime submission posts a CreateAnimRequest but reuses the CreateImageRsp wrapper, so callers
     * read taskId and polling fields the same way as for image and video tasks.
     */
    @POST("/tools/task/anime/submit")
    suspend fun submitAnime(@Body submit: CreateAnimRequest): Response<NewApiResponse<CreateImageRsp>>
}
