/*
 * Retrofit endpoint that posts a form-encoded type field, defaulting to storySetting, to fetch
 * dialogue page configuration.
 */
package com.allarel.dawn.aigc.base.viewmodel

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChatHttpService {
    /** 查询对话页面配置 */
    @FormUrlEncoded
    @POST("/dialogue/pageConfig/queryConfig")
    suspend fun getChatConfig(
        @Field("type") type: String = "storySetting"
    ): Response<NewApiResponse<ProfileConfig>>


}
