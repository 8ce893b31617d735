/*
 * Retrofit GET endpoint that fetches all role resource configuration, wrapped in ApiResponse
 * inside a Response.
 */
package com.allarel.dawn.aigc.commonbusiness.member

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean
import retrofit2.Response
import retrofit2.http.GET

/**
 * Callers must check the Response for non-2xx status, since it is not thrown.
 */
interface IMemberRightService {
        //获取所有功能权益互相的资源配置
    @GET("/dawn/resource/getAllRoleResourceList")
    suspend fun getAllRoleResourceList(): Response<ApiResponse<AllRoleResourceBean>>
}
