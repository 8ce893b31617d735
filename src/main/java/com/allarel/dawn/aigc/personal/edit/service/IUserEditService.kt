/*
 * Retrofit endpoints for profile editing: loading a user by id, posting a JSON profile update, and
 * fetching an OSS STS upload configuration for a given type.
 */
package com.allarel.dawn.aigc.personal.edit.service

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.utils.AliOssConfigBean
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call suspends and returns the raw Retrofit Response, so a non-2xx status arrives as a value
 * rather than an exception, and the ApiResponse body is left for the caller to unwrap.
 */
interface IUserEditService {

    // 获取用户的信息，通过用户的主键id
    @GET("/dawn/user")
    suspend fun getUserInfo(@Query("userId") userId: String): Response<ApiResponse<UserInfo>>

    /**
     * 用户修改个人信息
     */
    @Headers("Content-Type: application/json")
    @POST("/dawn/user/update")
    suspend fun userInfoUpdate(
        @Body requestBody: UserUpdateRequestBody
    ): Response<ApiResponse<Boolean>>

    // 获取阿里云OSS的STS上传配置
    @GET("/dawn/media/token/for/sts")
    suspend fun getAliOssConfig(@Query("type") type: String): Response<ApiResponse<AliOssConfigBean>>
}
