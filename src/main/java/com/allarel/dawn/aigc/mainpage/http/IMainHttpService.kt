/*
 * Declares the Retrofit call that fetches the current user's creation time as a wrapped Long.
 */
package com.allarel.dawn.aigc.mainpage.http

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import retrofit2.Response
import retrofit2.http.GET

interface IMainHttpService {

    @GET("/dawn/user/getCurrUserCreateTime")
    suspend fun getCurrUserCreateTime(): Response<ApiResponse<Long>>
}
