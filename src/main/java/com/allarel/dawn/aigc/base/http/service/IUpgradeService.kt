/*
 * Declares the Retrofit endpoint that fetches app version information for a given source channel,
 * returning the raw HTTP response around an ApiResponse whose payload may be null.
 */
package com.allarel.dawn.aigc.base.http.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.upgrade.VersionUpdateBean
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IUpgradeService {

    @GET("/dawn/sys/getAppVersionMsg")
    suspend fun getAppVersionMsg(@Query("sourceChannel") sourceChannel: String): Response<ApiResponse<VersionUpdateBean?>>
}
