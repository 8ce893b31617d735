/*
 * init returns at once for a logged-out account or when the last saved refresh time is less than
 * REFRESH_INTERVAL old; otherwise it posts the refresh call to a background executor and saves the
 * new token on success.
 */
package com.allarel.dawn.aigc.commonbusiness.refreshtoken

import com.allarel.dawn.aigc.base.http.ApiServiceBuilder
import com.allarel.dawn.aigc.base.http.AuthInterceptor
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import retrofit2.Call
import retrofit2.http.POST

/**
 * At start, a logged-in account whose token was last saved more than a day ago trades it for a
 * new one (AuthInterceptor lets REFRESH_API through unchecked).
 */
object RefreshTokenManager {
    private const val TAG = "RefreshTokenManager"
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private const val REFRESH_INTERVAL = 24L * 60 * 60 * 1000

    interface RefreshApi {
        @POST(AuthInterceptor.REFRESH_API)
        fun refreshToken(): Call<ApiResponse<LoginResponseData>>
    }

    fun init() {
        if (!AccountManager.isLogined()) return
        // A missing time reads as 0, so an account with none saved refreshes on its first start.
        val last = AccountManager.mmkv.getLong(AccountManager.NEW_REFRESH_TOKEN_TIME_KEY, 0L)
        if (System.currentTimeMillis() - last < REFRESH_INTERVAL) return
        AppUtil.executorBackground {
            try {
                // execute() runs the call synchronously, hence the background executor; a token is
                // saved only for body code 200 and a non-empty token, and any exception is only
                // logged.
                val body = ApiServiceBuilder.build(classT = RefreshApi::class.java).refreshToken().execute().body()
                val token = body?.data?.token
                if (body?.code == 200 && !token.isNullOrEmpty()) AccountManager.saveToken(token, true)
            } catch (e: Exception) {
                Logger.e(TAG, "refreshToken failed", e)
            }
        }
    }
}
