/*
 * Declares the adventure scene's suspend Retrofit calls. Each returns the raw Response, so callers
 * check the HTTP status before unwrapping the body. The envelopes differ: ApiResponse for the
 * template list, NewApiResponse for both POSTs.
 */
package com.allarel.dawn.aigc.scene.adventure.http

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.role.AdventureBean
import com.allarel.dawn.aigc.role.AdventureResult
import com.allarel.dawn.aigc.role.BizCreateReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IAdventureService {


    /**
     * 获取故事模板列表
     */
    @GET("/dawn/story/sealed/template/list")
    suspend fun templateList(): Response<ApiResponse<List<StoryListData>>>

    @POST("/dialogue/biz/api/create")
    suspend fun bizCreate(@Body req: BizCreateReq): Response<NewApiResponse<AdventureResult>>

    /**
     * Sends an AdventureBean and gets back the same result type as bizCreate.
     */
    @POST("/dialogue/npc/dynamic/saveStory")
    suspend fun roleDynamicStory(@Body req: AdventureBean): Response<NewApiResponse<AdventureResult>>

}
