/*
 * Declares Retrofit suspend endpoints for chat-bot file upload and removal, story shots and
 * articles, AI inspirations, translation and chat sessions. Each call must run in a coroutine and
 * returns a Response wrapping NewApiResponse. A non-2xx status therefore arrives as a value to
 * check rather than an exception, while network failures still throw. Bodies are either typed
 * request classes and maps serialized by the configured converter, or prebuilt RequestBody objects
 * sent as they are. The interface holds no state of its own.
 */
package com.allarel.dawn.aigc.aichat.http

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.role.CreateConfigResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AiEditService {
    @FormUrlEncoded
    @POST("/dialogue/pageConfig/queryConfig")
    suspend fun getChatConfig(@Field("type") type: String = "storySetting"): Response<NewApiResponse<ProfileConfig>>

    /**
     * A RequestBody bypasses the converter, so the caller picks the content type and serializes
     * the payload itself; the same holds for articleRewrite and saveRewardData.
     */
    @POST("/tools/chatbot/npc/rewrite")
    suspend fun npcRewrite(@Body req: RequestBody): Response<NewApiResponse<Boolean>>

    /**
     * Each returned AiEditFile carries a chatbotFieldId, the same field that AiEditFileDeleteReq
     * sends to deleteFile.
     */
    @POST("/tools/chatbot/file/upload")
    suspend fun uploadFiles(@Body req: AiEditFileUploadReq): Response<NewApiResponse<List<AiEditFile>>>

    @POST("/tools/chatbot/file/remove")
    suspend fun deleteFile(@Body req: AiEditFileDeleteReq): Response<NewApiResponse<Boolean>>

    @POST("/tools/chatbot/shot/save")
    suspend fun articleSlotSave(@Body req: AiEditShotSaveReq): Response<NewApiResponse<AiEditShotSaveResponse>>

    @POST("/tools/chatbot/article/title")
    suspend fun articleTitleSave(@Body req: AiEditStoryTitleSaveReq): Response<NewApiResponse<Boolean>>

    @POST("/tools/chatbot/npc/get/gender")
    suspend fun getGender(@Body req: GenderReq): Response<NewApiResponse<GenderResp>>

    @POST("/tools/chatbot/article/complete")
    suspend fun articleEditSave(@Body req: Map<String, @JvmSuppressWildcards Any>): Response<NewApiResponse<Boolean>>

    /**
     * Retrofit drops a query parameter whose value is null, so a null bussId leaves bussId out of
     * the URL; the same applies to messageId here and in articleSession.
     */
    @GET("/tools/chatbot/intro/writing")
    suspend fun getStartTip(@Query("bussType")bussType: Int, @Query("bussId")bussId: String?): Response<NewApiResponse<String>>

    /**
     * The data is typed Any, so callers must cast or re-parse whatever structure the converter
     * produced.
     */
    @GET("/tools/chatbot/article/shots")
    suspend fun articleDetailGet(@Query("chatbotMessageId")messageId: String?): Response<NewApiResponse<Any>>

    @GET("/dialogue/editor/inspiration/detail")
    suspend fun getInspirationDetail(@Query("recordId")recordId: String): Response<NewApiResponse<AiInspirationDetailBean>>

    @GET("/dialogue/editor/inspiration/records")
    suspend fun getAiInspirationRecords(@Query("page")page: Int, @Query("size")size: Int): Response<NewApiResponse<AiInspirationResponse>>

    /**
     * 故事
     */
    @GET("/dialogue/editor/article/records")
    suspend fun getStoryRecords(@Query("type")type: Int, @Query("page")page: Int, @Query("size")size: Int): Response<NewApiResponse<StoryResponse>>

    /**
     * messageId defaults to null, so calls that leave it out send only articleId.
     */
    @GET("/dialogue/editor/article/get/session")
    suspend fun articleSession(@Query("articleId")articleId: String?, @Query("messageId")messageId: String? = null): Response<NewApiResponse<StoryCreate>>

    @GET("/dialogue/editor/article/detail")
    suspend fun articleDetail(@Query("articleId")articleId: String): Response<NewApiResponse<ArticleDetail>>

    /**
     * Uses the same path as articleDetail, but the same response is parsed into AiStoryDetailBean
     * instead of ArticleDetail.
     */
    @GET("/dialogue/editor/article/detail")
    suspend fun getStoryDetail(@Query("articleId")articleId: String): Response<NewApiResponse<AiStoryDetailBean>>

    @POST("/dialogue/editor/article/part/rewrite")
    suspend fun articleRewrite(@Body req: RequestBody): Response<NewApiResponse<StoryRewriteResponse>>

    @POST("/dialogue/editor/article/modification")
    suspend fun articleEdit(@Body req: StoryModifyRequest): Response<NewApiResponse<StoryModifyResponse>>

    @POST("/dialogue/editor/article/save")
    suspend fun saveArticle(@Body req: ArticleSaveReq): Response<NewApiResponse<Boolean>>

    @GET("/dialogue/editor/article/delete")
    suspend fun deleteStory(@Query("articleId")articleId: String): Response<NewApiResponse<Boolean>>

    @POST("/dialogue/editor/article/external/save")
    suspend fun saveImportStory(@Body req: ImportSaveReq): Response<NewApiResponse<ImportStoryBean>>

    @POST("/dialogue/editor/inspiration/external/save")
    suspend fun saveImportInspiration(@Body req: ImportSaveReq): Response<NewApiResponse<ImportAiInspirationBean>>

    /**AI灵感**/
    @POST("/dialogue/editor/inspiration/create")
    suspend fun createInspiration(@Body req: InspireCreateReq): Response<NewApiResponse<InspireCreateRes>>

    @POST("/dialogue/editor/inspiration/answer/modification")
    suspend fun inspirationModify(@Body req: InspireModifyRequest): Response<NewApiResponse<InspireModifyResp>>

    @POST("/dialogue/editor/inspiration/save")
    suspend fun saveInspiration(@Body req: InspireSaveReq): Response<NewApiResponse<Boolean>>

    @GET("/dialogue/editor/inspiration/delete")
    suspend fun deleteInspire(@Query("recordId")recordId: String): Response<NewApiResponse<Boolean>>

    @POST("/tools/chatbot/save/message/record")
    suspend fun saveRewardData(@Body req: RequestBody): Response<NewApiResponse<Any>>

    @POST("/tools/chatbot/open/session")
    suspend fun openChat(@Body req: Map<String, String>): Response<NewApiResponse<ChatOpenResult>>

    @POST("/dialogue/translate/deepSeekThinkTranslate1")
    suspend fun thinkTranslate(@Body npcId: ThinkTranslateReq): Response<NewApiResponse<String>>

    @GET("/dialogue/npc/queryCreateConfig")
    suspend fun queryCreateConfig(): Response<NewApiResponse<CreateConfigResult>>
}
