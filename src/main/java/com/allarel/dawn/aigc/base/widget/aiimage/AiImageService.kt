/*
 * Retrofit calls that submit an image task and then poll its status by task id; both suspend and
 * return the raw Response, leaving HTTP status checks to callers.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.bean.AiCreateImageReq
import com.allarel.dawn.aigc.bean.AiCreateImageResponse
import com.allarel.dawn.aigc.bean.AiCreateImageStatusBean

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AiImageService {
    @POST("/tools/chatbot/task/submit")
    suspend fun aiCreateImage(@Body req: AiCreateImageReq): Response<NewApiResponse<AiCreateImageResponse>>

    /**
     * Retrofit drops the taskId query parameter when the value is null.
     */
    @GET("/tools/chatbot/task/status")
    suspend fun aiCreateImageStatus(@Query("taskId") taskId: String?): Response<NewApiResponse<AiCreateImageStatusBean>>
}
