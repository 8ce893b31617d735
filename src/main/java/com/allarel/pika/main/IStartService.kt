/*
 * Declares the Retrofit endpoints used by the start and home flow, all as suspend functions: one
 * GET that fetches popup activities for a page type, and three POSTs that send member-activity
 * request bodies. Each returns the raw Retrofit Response, so callers can check the HTTP status and
 * the wrapper's own code separately.
 */
package com.allarel.pika.main

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.pika.main.active.bean.ActiveBean
import com.allarel.pika.main.active.bean.MemberActivityParticipateReq
import com.allarel.pika.main.active.bean.MemberActivityReq
import com.allarel.pika.main.active.bean.MemberResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 首页的业务接口服务
 */
interface IStartService {

    /**
     * The page type is sent as a query parameter; MainStartVm passes GLOBAL_PAGE.
     */
    @GET("/dawn/sys/menuPopup")
    suspend fun getStartActive(@Query("pageType") page: String): Response<ApiResponse<List<ActiveBean>>>

    /**
     * 用户是否有参与过的活动
     */
    @POST("/flicker/activity/participate-and-list")
    suspend fun memberParticipateList(@Body param: MemberActivityReq): Response<NewApiResponse<MemberResponse>>

    /**
     * 活动参与
     */
    @POST("/flicker/activity/participate")
    suspend fun activityParticipate(@Body param: MemberActivityParticipateReq): Response<NewApiResponse<Any>>

    /**
     * 查询进行中且未参与的活动列表
     */
    @POST("/flicker/activity/list/ongoing-unparticipated")
    suspend fun ongoingUnparticipated(@Body param: MemberActivityReq): Response<NewApiResponse<MemberResponse>>
}
