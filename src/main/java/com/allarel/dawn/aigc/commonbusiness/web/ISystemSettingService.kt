/*
 * Retrofit interface for system settings: one suspending call fetches the RSA public key string,
 * the other an H5 page URL for a given type.
 */
package com.allarel.dawn.aigc.commonbusiness.web

import com.allarel.dawn.aigc.base.http.bean.ApiResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ISystemSettingService {

    @GET("/dawn/sys/getRsaPublicKey")
    suspend fun getRsaPublicKey(): Response<ApiResponse<String>>

    @GET("/dawn/sys/getH5Url")
    suspend fun getH5Url(@Query("type") type: String): Response<ApiResponse<String>>
}
