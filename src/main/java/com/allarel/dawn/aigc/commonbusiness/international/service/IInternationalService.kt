/*
 * Retrofit interface for translation: translateText posts a TranslateRequestBody as JSON and
 * returns the raw Response, so callers check the HTTP status themselves before reading the
 * ApiResponse code.
 */
package com.allarel.dawn.aigc.commonbusiness.international.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.international.bean.TranslateRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IInternationalService {
    companion object {
        const val TRANSLATE_STREAM_URL = "/dawn/translate/streamText"
    }

    /**
     * 翻译文字基础功能
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/translate/text")
    suspend fun translateText(@Body body: TranslateRequestBody): Response<ApiResponse<String>>

}
