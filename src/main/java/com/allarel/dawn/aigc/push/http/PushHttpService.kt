/*
 * Declares the suspending push calls: one updates the token and switch, one logs out. Both return
 * the raw Response, so callers read body() and deal with HTTP errors themselves.
 */
package com.allarel.dawn.aigc.push.http

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.push.data.TokenUpdateReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

const val PATH_PUSH_LOGOUT = "/dawn/login/logout"

interface PushHttpService {
    @POST("/dawn/user/push/setting/update")
    suspend fun updateToken(
        @Body req: TokenUpdateReq
    ) : Response<ApiResponse<Boolean>>

    @POST(PATH_PUSH_LOGOUT)
    suspend fun pushLogout(
        @Header("custom-token") token: String?
    ) : Response<ApiResponse<Boolean>>
}
