/*
 * Retrofit interface whose suspending call fetches the latest popup info for a page type, wrapped
 * in the HTTP Response and ApiResponse envelope.
 */
package com.allarel.dawn.aigc.commonbusiness.updatelatest.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IUpdateLatestService {
    @GET("/dawn/sys/latestPopup")
    suspend fun getLatestPopup(@Query("pageType") pageType: String): Response<ApiResponse<LatestPopInfo>>

}
