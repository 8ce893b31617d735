/*
 * Declares the Retrofit endpoints for the square scene: publishing, fetching and deleting NPCs,
 * dialogue, dynamic, image and story feeds, role lists, banners, rankings, tags and video playback
 * info. Each method is a suspend call that returns Retrofit's Response wrapper, so an HTTP error
 * arrives as an unsuccessful Response rather than an exception. Callers check that Response first,
 * then unwrap the NewApiResponse or ApiResponse envelope inside it. Every path begins with a
 * slash, so Retrofit resolves it against the host root of the base URL. Paging is sent as URL
 * query parameters, even on POSTs that also carry a JSON body.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.publish.VideoPlayInfo
import com.allarel.dawn.aigc.role.IntiListReq
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmEntranceReq
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.role.PriceResponse
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.role.RoleListResp
import com.allarel.dawn.aigc.square.CreateNpcResponse
import com.allarel.dawn.aigc.square.QueryDialogueListResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Default size for reqAllRoleList, so a call that omits size asks for 10 items per page.
 */
const val ROLE_ALL_PAGE_SIZE = 10
/**
 * Default size for reqRecommendRoleList, giving 10 items per page when the caller passes no size.
 */
const val ROLE_RECOMMEND_PAGE_SIZE = 10

interface HttpService {
    @POST("/dialogue/npc/publishNpc")
    suspend fun publishNpc(@Body requestBody: PublishNpcBody): Response<NewApiResponse<CreateNpcResponse>>

    @POST("/dialogue/npc/queryNpcDetail")
    suspend fun queryNpcDetail(@Body npcId: QueryNpcDetail): Response<NewApiResponse<QueryNpcDetailBean>>

    @POST("/dialogue/dialogue/queryHomePageNps")
    suspend fun queryHomePageNps(@Body requestBody: NpcReadBody): Response<NewApiResponse<QueryHomePageNpsBean>>

    /**
     * Only query parameters are sent here, since this POST declares no body.
     */
    @POST("/dialogue/dialogue/queryDialogueList")
    suspend fun queryDialogueList(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<NewApiResponse<QueryDialogueListResult>>

    /**
     * page defaults to 0 but size has no default, so every call must still pass size along with
     * the body.
     */
    @POST("/dialogue/npc/dynamic/queryDynamic")
    suspend fun queryDynamic(
        @Query("page") page: Int = 0,
        @Query("size") size: Int,
        @Body requestBody: NpcReadBody
    ): Response<NewApiResponse<QueryDynamicBeanResult>>

    @POST("/dialogue/intimacy/intimacyPopupList")
    suspend fun intimacyList(@Body req: IntiListReq)
            : Response<NewApiResponse<IntiListResp>>

    @POST("/dialogue/biz/api/token")
    suspend fun getCustomStoryToken(@Body customStoryTokenQeqBean: CustomStoryTokenQeqBean)
    : Response<NewApiResponse<PriceResponse>>



    @POST("/dialogue/dialogue/queryCardRecommendedNpsList")
    suspend fun reqRecommendRoleList(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = ROLE_RECOMMEND_PAGE_SIZE
    ): Response<NewApiResponse<RoleListResp>>

    /**
     * Retrofit leaves null query values out of the URL, so an unset npcCategoryLabelCode or
     * genderType sends no filter; a call with only a body sends page=0&size=10.
     */
    @POST("/dialogue/dialogue/queryNpsList")
    suspend fun reqAllRoleList(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = ROLE_ALL_PAGE_SIZE,
        @Query("npcCategoryLabelCode") npcCategoryLabelCode: String? = null,
        @Query("genderType") genderType: String? = null,
        @Body body: RoleListReq
    ): Response<NewApiResponse<RoleListResp>>

    @POST("/dialogue/npc/dynamic/queryImage")
    suspend fun queryImage(
        @Query("npcId") npcId: String,
        @Query("masterState") masterState: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<NewApiResponse<QueryDialogueListResult>>

    @POST("/dialogue/mgm/entrance")
    suspend fun getMgmInfo(@Body req: MgmEntranceReq): Response<NewApiResponse<MgmInfo>>

    /**
     * Returns the ApiResponse envelope rather than NewApiResponse, as getVideoPlayInfo does, so
     * its result is unwrapped differently.
     */
    @GET("/dawn/activity/getActivityBannerList")
    suspend fun reqBanner(): Response<ApiResponse<List<Banner>>>

    @POST("/dialogue/npc/dynamic/queryStory")
    suspend fun queryStory(
        @Query("npcId") npcId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("masterState") masterState: Int,
    ): Response<NewApiResponse<QueryDialogueListResult>>

    @POST("/dialogue/npc/deleteNpc")
    suspend fun deleteNpc(@Body requestBody: NpcDeleteBean): Response<NewApiResponse<Any>>

    /**
     * With no argument, a freshly constructed RankEntranceReq is sent as the body.
     */
    @POST("/flicker/leaderboard/npc/update")
    suspend fun reqRanEntrance(@Body data: RankEntranceReq = RankEntranceReq()): Response<NewApiResponse<RankEntranceResp>>

    @GET("/dawn/media/token/for/playInfo")
    suspend fun getVideoPlayInfo(@Query("videoId") videoId: String): Response<ApiResponse<VideoPlayInfo>>

    @GET("/dialogue/dialogue/npcCategoryLabels")
    suspend fun roleTags(): Response<NewApiResponse<TagResp>>
}
