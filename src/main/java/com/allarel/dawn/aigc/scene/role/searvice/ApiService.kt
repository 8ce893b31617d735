/*
 * Declares Retrofit suspend endpoints for role creation: NPC create, update and detail lookup,
 * label and config fetches, AI-generated gender and personality text, image task submission and
 * status, storage credentials, translation and style refresh. Retrofit builds the implementation,
 * and each call returns a retrofit2 Response. Callers must check the HTTP status before reading
 * the body, which is either ApiResponse or NewApiResponse. Only getResourceByCode and
 * getAliOssConfig use ApiResponse; all other calls use NewApiResponse.
 */
package com.allarel.dawn.aigc.scene.role.searvice

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.utils.AliOssConfigBean
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.response.CreatNpcResult
import com.allarel.dawn.aigc.scene.role.response.CreateImgFreeCountBean
import com.allarel.dawn.aigc.scene.role.response.CreateNpcResponse
import com.allarel.dawn.aigc.scene.role.response.GenderDesc
import com.allarel.dawn.aigc.scene.role.response.GenerateGenderDescResponse
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.response.PersonalityDescResponse
import com.allarel.dawn.aigc.scene.role.response.StatusBean
import com.allarel.dawn.aigc.scene.role.response.Submit
import com.allarel.dawn.aigc.scene.role.response.SubmitBean
import com.allarel.dawn.aigc.scene.role.response.TranslateBean
import com.allarel.dawn.aigc.scene.role.response.UnlimitedRefreshStylResult
import com.allarel.dawn.aigc.scene.role.response.UnlimitedRefreshStyleRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Because every method is suspend and returns Response, non-2xx replies arrive as a Response
 * object instead of a thrown HttpException, while network failures still throw inside the calling
 * coroutine.
 */
interface ApiService {

    /**
     * A path beginning with a slash resolves against the base URL's host and drops any path in the
     * base URL; resourceCode "abc" yields /dawn/resource/getResourceByCode?resourceCode=abc.
     */
    @GET("/dawn/resource/getResourceByCode")
    suspend fun getResourceByCode(@Query("resourceCode") resourceCode: String): Response<ApiResponse<CreateImgFreeCountBean>>

    /**
     * createNpc and updateNpc send the same CreateNpcResponse body and get the same result type;
     * only the path differs.
     */
    @POST("/dialogue/npc/createNpc")
    suspend fun createNpc(@Body req: CreateNpcResponse): Response<NewApiResponse<CreatNpcResult>>

    @POST("/dialogue/npc/updateNpc")
    suspend fun updateNpc(@Body req: CreateNpcResponse): Response<NewApiResponse<CreatNpcResult>>

    @GET("/dawn/media/token/for/sts")
    suspend fun getAliOssConfig(@Query("type") type: String): Response<ApiResponse<AliOssConfigBean>>

    /**
     * taskId travels as a query parameter, so this status check can be repeated without a request
     * body.
     */
    @GET("/tools/task/in2x/status")
    suspend fun status(@Query("taskId") taskId: String): Response<NewApiResponse<StatusBean>>

    /**
     * The Submit body is serialized by the converter configured on the Retrofit instance.
     */
    @POST("/tools/task/in2x/submitV2")
    suspend fun submit(@Body submit: Submit): Response<NewApiResponse<SubmitBean>>

    @GET("/dialogue/npc/npcDescriptionLabels")
    suspend fun npcDescriptionLabels(): Response<NewApiResponse<List<NpcDescriptionLabel>>>

    @GET("/dialogue/npc/queryCreateConfig")
    suspend fun queryCreateConfig(): Response<NewApiResponse<CreateConfigResult>>

    /**
     * The generated text comes back as the String data inside NewApiResponse, as it does for
     * personalityDesc.
     */
    @POST("/dialogue/npc/generateGenderDesc")
    suspend fun generateGenderDesc(@Body req: GenerateGenderDescResponse): Response<NewApiResponse<String>>

    @POST("/dialogue/npc/personalityDesc")
    suspend fun personalityDesc(@Body req: PersonalityDescResponse): Response<NewApiResponse<String>>

    /**
     * Despite its name, npcId is a QueryNpcDetail object sent as the JSON body of a POST, not a
     * query parameter.
     */
    @POST("/dialogue/npc/queryNpcDetail")
    suspend fun queryNpcDetail(@Body npcId: QueryNpcDetail): Response<NewApiResponse<QueryNpcDetailBean>>

    @GET("/dialogue/npc/getRequestId")
    suspend fun getRequestId(): Response<NewApiResponse<String>>

    @POST("/dialogue/translate/translateRisk")
    suspend fun translateRisk(@Body genderDesc: GenderDesc): Response<NewApiResponse<TranslateBean>>

    /**
     * The reply holds a list, which may be empty when no styles are returned.
     */
    @POST("/dialogue/npc/unlimitedRefreshStyle")
    suspend fun unlimitedRefreshStyle(@Body req: UnlimitedRefreshStyleRequest): Response<NewApiResponse<List<UnlimitedRefreshStylResult>>>
}
