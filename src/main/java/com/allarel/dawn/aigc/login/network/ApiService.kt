/*
 * Declares the Retrofit endpoints used by the login module. They cover third-party login, phone
 * and code verification, password login, reading and updating the user profile, and two activity
 * gift lookups. Every method is a suspend call returning a Retrofit Response. HTTP error statuses
 * therefore come back as non-successful responses instead of exceptions. The body sits inside an
 * ApiResponse envelope, or a NewApiResponse envelope for the activity endpoints. All paths begin
 * with a slash, so Retrofit resolves them against the host of the base URL and drops any path the
 * base URL carries.
 */
package com.allarel.dawn.aigc.login.network

import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.common.data.login.LoginAbRegisterGiftResultResponse
import com.allarel.dawn.aigc.common.data.login.LoginAbResponse
import com.allarel.dawn.aigc.common.data.login.LoginRequest
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.login.PhoneLoginResponse
import com.allarel.dawn.aigc.common.data.login.PhoneSendCodeRequest
import com.allarel.dawn.aigc.common.data.login.PhoneVerifyRequest
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeReponseData
import com.allarel.dawn.aigc.common.data.login.SendVerifyCodeRequest
import com.allarel.dawn.aigc.common.data.login.ThirdConfigResponse
import com.allarel.dawn.aigc.common.data.login.ThirdLoginRequest
import com.allarel.dawn.aigc.common.data.login.ThirdLoginResponse
import com.allarel.dawn.aigc.common.data.login.VerifyLoginCodeRequest
import com.allarel.dawn.aigc.common.data.login.VerifyRegisterCodeRequest
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * The type argument is sent as the query string, so a value of wechat yields ?type=wechat.
     */
    @GET("/dawn/login/getThirdConfig")
    suspend fun getThirdConfig(
        @Query("type") type: String
    ): Response<ApiResponse<ThirdConfigResponse>>

    @POST("/dawn/login/thirdLoginOrRegister")
    suspend fun thirdLoginOrRegister(
        @Body req: ThirdLoginRequest
    ): Response<ApiResponse<ThirdLoginResponse>>


    /**
     * This and the two send endpoints below share the SendVerifyCodeReponseData result. Only
     * sendCode takes the phone-specific request type.
     */
    @POST("/dawn/login/sendCode")
    suspend fun sendCode(@Body req: PhoneSendCodeRequest):
            Response<ApiResponse<SendVerifyCodeReponseData>>

    @POST("/dawn/login/verifyPhoneCode")
    suspend fun verifyPhoneCode(@Body req: PhoneVerifyRequest):
            Response<ApiResponse<PhoneLoginResponse>>

    /**
     * sendRegisterCode and sendLoginCode take the same request type and differ only by path.
     */
    @POST("/dawn/login/sendRegisterCode")
    suspend fun sendRegisterCode(@Body req: SendVerifyCodeRequest):
            Response<ApiResponse<SendVerifyCodeReponseData>>

    @POST("/dawn/login/sendLoginCode")
    suspend fun sendLoginCode(@Body req: SendVerifyCodeRequest):
            Response<ApiResponse<SendVerifyCodeReponseData>>

    /**
     * The registration, code-login and password-login calls all yield LoginResponseData.
     */
    @POST("/dawn/login/v2/verifyCodeRegister")
    suspend fun verifyRegisterCode(@Body req: VerifyRegisterCodeRequest):
            Response<ApiResponse<LoginResponseData>>

    @POST("/dawn/login/verifyCode")
    suspend fun verifyLoginCode(@Body req: VerifyLoginCodeRequest):
            Response<ApiResponse<LoginResponseData>>

    @POST("/dawn/login/v2/pwdLogin")
    suspend fun login(@Body req: LoginRequest): Response<ApiResponse<LoginResponseData>>

    /**
     * Both getUserInfo overloads hit GET /dawn/user with the same userId query. This one declares
     * no token header of its own.
     */
    @GET("/dawn/user")
    suspend fun getUserInfo(
        @Query("userId") userId: String
    ): Response<ApiResponse<UserInfo>>

    /**
     * This overload adds the token as an explicit request header, for callers that hold a token
     * not yet in place elsewhere.
     */
    @GET("/dawn/user")
    suspend fun getUserInfo(
        @Header("token") token: String,
        @Query("userId") userId: String
    ): Response<ApiResponse<UserInfo>>

    /**
     * The token goes in a header and the changes in the JSON body. The envelope carries a Boolean
     * result.
     */
    @POST("/dawn/user/update")
    suspend fun userInfoUpdate(
        @Header("token") token: String,
        @Body requestBody: UserUpdateRequestBody
    ): Response<ApiResponse<Boolean>>

    /**
     * The two activity calls take no parameters, live outside the /dawn prefix and use the
     * NewApiResponse envelope.
     */
    @GET("/activity/gift/member/exp")
    suspend fun getLoginAbInfo(): Response<NewApiResponse<LoginAbResponse>>

    @GET("/activity/gift/member/result")
    suspend fun getLoginAbGiftResult(): Response<NewApiResponse<LoginAbRegisterGiftResultResponse>>

}
