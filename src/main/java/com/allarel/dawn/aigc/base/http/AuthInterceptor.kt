/*
 * OkHttp interceptor that sets a token header on each request. On a 401 it sends the user to the
 * login screen and blocks the request thread until a login result arrives. If a custom-token
 * header is present, its value replaces the account's login token. On a 401 the interceptor
 * registers a one-shot AccountManager listener, clears the account, starts the login route and
 * waits on a condition of its lock. Each listener callback removes itself, records the outcome and
 * signals the waiting threads. After a successful login the original request is sent again, except
 * for denyAuth URLs. The refresh-token path is returned before any of this.
 */
package com.allarel.dawn.aigc.base.http

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val token: String) : Interceptor {

    companion object {
        private const val TAG = "AuthInterceptor"
        const val AUTH_CODE = 401
        private const val AUTH_CODE2 = 403
        const val REFRESH_API = "/dawn/user/refreshToken"
        const val TOKEN_KEY = "token"
        const val LOGIN_PAHT = "/gai/login/LoginActivity"
        const val LOGIN_SUCCESS_ACTION = "login_success_action"
        const val LOGIN_FAILED_ACTION = "login_failed_action"
        const val AUTH_LOGIN_ELEMENT_NAME = "auth_login_element_name"
        const val LOGIN_STATE = "login_state"
        const val LOGIN = "login"
        const val NO_LOGIN = "no_login"
    }

    /**
     * Shared by every call on this instance. Because await releases the lock, several 401 requests
     * can each register a listener and wait at once, and signalAll wakes all of them.
     */
    private val lock = ReentrantLock()
    private val loginCondition = lock.newCondition()

    /**
     * Written by the callbacks under the lock and read by the waiting thread after await returns.
     */
    @Volatile
    private var isLoginSuccess = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val accountManager = AccountManager
        val loginToken = accountManager.loginToken
        Logger.d(TAG, "intercept() begin hasLoginToken = ${!loginToken.isNullOrEmpty()}")

        val orignalRequest = chain.request()
        val builder = orignalRequest.newBuilder()
        val custom = orignalRequest.header("custom-token")
        // With no custom token and no login token, the request is sent with an empty token header.
        if (custom.isNullOrEmpty()) {
            builder.removeHeader("token").addHeader("token", loginToken ?: "")
        } else {
            // The custom-token header is removed, so the server receives only the standard token
            // header.
            builder.removeHeader("custom-token").removeHeader("token").addHeader("token", custom)
        }
        val newRequest = builder.build()
        // The request is always sent first; the 401 handling below works on the response that
        // comes back.
        val response = chain.proceed(newRequest)
        val path = newRequest.url?.toUrl()?.path ?: ""
        Logger.d(TAG, "hasCustomToken=${!custom.isNullOrEmpty()},path = $path")
        // 刷新Token的接口不做拦截，直接返回
        if (newRequest.url?.toUrl()?.path == REFRESH_API) {
            Logger.d(TAG, "refresh token api not intercept")
            return response
        }
        Logger.i(TAG, "intercept response code -----------> ${response.code},url=${newRequest.url}")
        if (response.code == AUTH_CODE) {
            lock.lock()
            try {
                // Registered before the login page opens, so a result delivered after start()
                // reaches this listener.
                accountManager.addAccountManagerListener(object :
                    AccountManager.AccountManagerListener {
                    override fun onExitLogin() {
                        Logger.i(TAG, "onExitLogin()")
                        AccountManager.removeAccountManagerListener(this)
                        // The callback can take the lock because the waiting thread released it
                        // inside await.
                        lock.lock()
                        try {
                            isLoginSuccess = false
                            loginCondition.signalAll()
                        } catch (e: InterruptedException) {
                            Logger.e(TAG, e)
                        } finally {
                            lock.unlock()
                        }
                    }

                    override fun onLoginFailed() {
                        Logger.i(TAG, "onLoginFailed()")
                        AccountManager.removeAccountManagerListener(this)
                        lock.lock()
                        try {
                            isLoginSuccess = false
                            loginCondition.signalAll()
                        } catch (e: InterruptedException) {
                            Logger.e(TAG, e)
                        } finally {
                            lock.unlock()
                        }
                    }

                    override fun onLoginSuccess(
                        loginData: LoginResponseData,
                        userInfo: UserInfo
                    ) {
                        Logger.i(TAG, "onLoginSuccess()")
                        AccountManager.removeAccountManagerListener(this)
                        lock.lock()
                        try {
                            isLoginSuccess = true
                            loginCondition.signalAll()
                        } catch (e: InterruptedException) {
                        } finally {
                            lock.unlock()
                        }
                    }
                })
                val extras: MutableMap<String, String> = LinkedHashMap()
                // The login state is recorded before clear() below resets the account.
                extras[LOGIN_STATE] = if (accountManager.isLogined()) LOGIN else NO_LOGIN
                StatisticsUtil.httpErrorLogEvent(
                    AUTH_CODE,
                    newRequest.url?.toString() ?: "",
                    "$extras   ${response.message ?: ""}"
                )
                // The URL is added after the statistics event, so only the log line includes it.
                extras["url"] = newRequest.url?.toString() ?: ""
                Logger.d(TAG, extras)
                accountManager.clear()
                // Reset before waiting, so a true value left from an earlier 401 cannot be read as
                // this round's result.
                isLoginSuccess = false

                // 打开登录页，等待登录结果回调后再决定是否重新请求
                GAIRouter.build(LOGIN_PAHT)
                    .start()
                Logger.i(TAG, "intercept before loginCondition.await()")
                // Waits with no timeout until a callback signals or the thread is interrupted.
                loginCondition.await()
                // After a failed login or an exit, the flow falls through and the original 401
                // response is returned.
                if (isLoginSuccess) {
                    Logger.d(
                        TAG,
                        "intercept: loginSucceed=${isLoginSuccess}, url=${orignalRequest.url}"
                    )
                    // denyAuth 接口不重新请求，直接返回原响应
                    if (orignalRequest.url.toString().contains("dialogue/denyAuth/")) {
                        return response
                    }
                    // Closed before the retry, because only the retry's response is returned to
                    // the caller.
                    response.close()
                    // The retry is a new call on the pooled client, not a step in the current
                    // chain.
                    return OKHttpPool.instance.getOKHttpClient().newCall(
                        orignalRequest.newBuilder().addHeader(TOKEN_KEY, loginToken ?: "").build()
                    ).execute()
                }
            } catch (e: InterruptedException) {
                // An interrupted wait is logged, and the original 401 response is returned.
                Logger.e(TAG, "intercept() e = $e")
            } finally {
                Logger.i(TAG, "finally unlock")
                // Runs on every path, including the retry return, so the lock is always released.
                lock.unlock()
            }
        }
        // Adds a response-code log line only for listHotNpc requests.
        if (newRequest.url.toString().contains("listHotNpc")) {
            Logger.d(TAG, "intercept() response code = ${response.code}")
        }
        return response
    }
}
