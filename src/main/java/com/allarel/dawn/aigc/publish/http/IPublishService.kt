package com.allarel.dawn.aigc.publish.http

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.publish.RoleDynamicBean
import com.allarel.dawn.aigc.publish.bean.MusicRecordData
import com.allarel.dawn.aigc.publish.bean.MusicRecordRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The music list answers in ApiResponse (code 0, data); a role dynamic's publish in
 * NewApiResponse (code 200, result: the new dynamic's id).
 */
interface IPublishService {
    @Headers("Content-Type: application/json")
    @POST("/dialogue/npc/music/queryMusic")
    suspend fun getMusicList(@Body body: MusicRecordRequestBody): Response<ApiResponse<MusicRecordData>>

    @Headers("Content-Type: application/json")
    @POST("/dialogue/npc/dynamic/saveDynamic")
    suspend fun roleDynamicPublish(@Body body: RoleDynamicBean): Response<NewApiResponse<String>>
}
