/*
 * Declares the Retrofit endpoints for the editor's inspiration and article records, profile
 * settings and translation. Each endpoint is a suspend function that returns the raw Retrofit
 * Response wrapping a NewApiResponse envelope. Because each returns Response rather than the body,
 * HTTP error statuses reach the caller as a value to inspect instead of being thrown. Every path
 * starts with a slash, so Retrofit resolves it against the host root of the base URL, dropping any
 * path segment the base URL carries.
 */
package com.allarel.dawn.aigc.aiedit.http

import com.allarel.dawn.aigc.aichat.http.ImportSaveReq
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Implemented at runtime by a Retrofit instance through create(), and the suspend modifier lets
 * each call run in a coroutine without a Call wrapper.
 */
interface ChatHttpService {

    @GET("/dialogue/editor/inspiration/records")
    suspend fun getAiInspirationRecords(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<NewApiResponse<AiInspirationResponse>>

    /**
     * Deletion goes over GET with the id as a query parameter, so the id appears in the URL, and
     * the Boolean payload reports the outcome.
     */
    @GET("/dialogue/editor/inspiration/delete")
    suspend fun deleteInspire(
        @Query("recordId") recordId: String
    ): Response<NewApiResponse<Boolean>>

    @GET("/dialogue/editor/inspiration/detail")
    suspend fun getInspirationDetail(
        @Query("recordId") recordId: String
    ): Response<NewApiResponse<AiInspirationDetailBean>>

    @POST("/dialogue/editor/inspiration/save")
    suspend fun saveInspiration(
        @Body req: InspireSaveReq
    ): Response<NewApiResponse<Boolean>>

    @POST("/dialogue/editor/inspiration/external/save")
    suspend fun saveImportInspiration(
        @Body req: ImportSaveReq
    ): Response<NewApiResponse<ImportAiInspirationBean?>>

    @POST("/dialogue/editor/inspiration/answer/modification")
    suspend fun inspirationModify(
        @Body req: InspireModifyRequest
    ): Response<NewApiResponse<InspireModifyResp>>

    @POST("/dialogue/editor/inspiration/create")
    suspend fun createInspiration(
        @Body req: InspireCreateReq
    ): Response<NewApiResponse<InspireCreateRes?>>

    @GET("/dialogue/editor/article/delete")
    suspend fun deleteStory(
        @Query("articleId") articleId: String
    ): Response<NewApiResponse<Boolean>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so messageId is omitted by
     * default and passing null for both sends a request with no query.
     */
    @GET("/dialogue/editor/article/get/session")
    suspend fun articleSession(
        @Query("articleId") articleId: String?,
        @Query("messageId") messageId: String? = null
    ): Response<NewApiResponse<StoryCreate>>

    @GET("/dialogue/editor/article/detail")
    suspend fun articleDetail(
        @Query("articleId") articleId: String
    ): Response<NewApiResponse<ArticleDetail>>

    @POST("/dialogue/editor/article/modification")
    suspend fun articleEdit(@Body req: StoryModifyRequest): Response<NewApiResponse<StoryModifyResponse>>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the media type and serialization instead
     * of the converter.
     */
    @POST("/dialogue/editor/article/part/rewrite")
    suspend fun articleRewrite(@Body req: RequestBody): Response<NewApiResponse<StoryRewriteResponse>>

    @POST("/dialogue/editor/article/external/save")
    suspend fun saveImportStory(
        @Body req: ImportSaveReq
    ): Response<NewApiResponse<ImportStoryBean?>>

    @POST("/dialogue/editor/article/save")
    suspend fun saveArticle(
        @Body req: ArticleSaveReq
    ): Response<NewApiResponse<Boolean>>

    @GET("/dialogue/editor/article/records")
    suspend fun getStoryRecords(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<NewApiResponse<StoryResponse>>

    /**
     * Hits the same endpoint as articleDetail but parses the reply into AiStoryDetailBean instead
     * of ArticleDetail.
     */
    @GET("/dialogue/editor/article/detail")
    suspend fun getStoryDetail(
        @Query("articleId") articleId: String
    ): Response<NewApiResponse<AiStoryDetailBean>>

    /**
     * Sent as a form-encoded body, and with no argument the type field is storySetting.
     */
    @FormUrlEncoded
    @POST("/dialogue/pageConfig/queryConfig")
    suspend fun getChatConfig(
        @Field("type") type: String = "storySetting"
    ): Response<NewApiResponse<ProfileConfig>>

    @POST("/dialogue/dialogue/queryUserNpc")
    suspend fun getConfigValue(
        @Body req: ChatProfileLoad
    ): Response<NewApiResponse<ProfileValue>>

    @POST("/dialogue/dialogue/editMyProfile")
    suspend fun saveProfile(
        @Body req: ChatProfile
    ): Response<NewApiResponse<Any?>>

    //DeepSeek深度思考翻译
    @POST("/dialogue/translate/deepSeekThinkTranslate1")
    suspend fun thinkTranslate(
        @Body npcId: ThinkTranslateReq,
    ): Response<NewApiResponse<String>>


}
