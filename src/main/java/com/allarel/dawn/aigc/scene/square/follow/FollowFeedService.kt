package com.allarel.dawn.aigc.scene.square.follow

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.message.response.UnReadCountData
import com.allarel.dawn.aigc.scene.square.entity.FeedFollowData
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

const val FOLLOW_FEED_PAGE_SIZE = 10

/** The follow feed's calls: the followed roles' dynamics, the hot roles, the count of new dynamics. */
interface FollowFeedService {
    /** The page of dynamics whose sort is below fromSort (0: the newest page). */
    @POST("/dialogue/npc/dynamic/followFeed")
    suspend fun followFeed(
        @Query("fromSort") fromSort: Long,
        @Query("size") size: Int = FOLLOW_FEED_PAGE_SIZE
    ): Response<NewApiResponse<FeedFollowData>>

    @POST("/dialogue/npc/dynamic/hotNpcList")
    suspend fun hotRoles(): Response<NewApiResponse<List<QueryHomePageNpsBean>>>

    @GET("/dialogue/npc/dynamic/followUnReadCount")
    suspend fun unReadCount(): Response<NewApiResponse<UnReadCountData>>
}
