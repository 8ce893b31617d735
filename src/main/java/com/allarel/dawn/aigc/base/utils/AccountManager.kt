/*
 * Keeps the signed-in account in memory and mirrors it to MMKV: init loads the stored token,
 * credentials, login data and user info, and the set and save methods update both the fields and
 * storage. Listeners added through addAccountManagerListener can be tied to a LifecycleOwner so
 * they are removed on destroy. They are called on the main thread when saveUserInfo reports a
 * login, when notifyLoginFaild runs and when clear logs out. The login notice needs loginData to
 * be set, so saveLoginData must come before saveUserInfo. isLogined and isOneSelf answer false
 * until init has run.
 */
package com.allarel.dawn.aigc.base.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.statistics.FirebaseUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.mmkv.MMKV

import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AccountManager {
    private const val TAG = "AccountManager"
    /**
     * A concurrent queue, so notifications can iterate while listeners are added or removed from
     * other threads.
     */
    private val accountManagerListenerlList = ConcurrentLinkedQueue<AccountManagerListener>()
    private const val LOGIN_TOKEN_KEY = "login_token_key"
    private const val USER_NAME_KEY = "user_name_key"
    private const val PASSWORD_KEY = "password_key"
    private const val LOGIN_DATA_KEY = "login_data_key"
    /**
     * Public key under which saveToken stores the time of the latest token save, in epoch
     * milliseconds.
     */
    const val NEW_REFRESH_TOKEN_TIME_KEY = "new_refresh_token_time_key"
    const val USER_INFO_KEY = "user_info_key"
    /**
     * Volatile so a token written by saveToken or clear on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    var loginToken: String? = null
        private set
    var userName: String? = null
        private set

    @Volatile
    var loginData: LoginResponseData? = null
        private set

    var password: String? = null
        private set

    var userInfo: UserInfo? = null
        private set

    /**
     * JvmName keeps this method's JVM signature apart from the property's generated getUserInfo(),
     * so Java callers reach it as currentUserInfo(); the three methods below follow the same
     * pattern.
     */
    @JvmName("currentUserInfo")
    fun getUserInfo(): UserInfo? = userInfo

    @JvmName("currentLoginToken")
    fun getLoginToken(): String? = loginToken

    @JvmName("currentLoginData")
    fun getLoginData(): LoginResponseData? = loginData

    @JvmName("currentPassword")
    fun getPassword(): String? = password


    /**
     * These Moshi adapters are used only for writing; init reads the same JSON back through
     * GsonUtils.
     */
    private val loginDataJsonAdapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(
            LoginResponseData::class.java
        )
    }
    private val userInfoJsonAdapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(
            UserInfo::class.java
        )
    }

    /**
     * Resolved once on first use without locking; every read and write in this object goes through
     * it.
     */
    val mmkv: MMKV by lazy(LazyThreadSafetyMode.NONE) {
        MMkvUtils.mmKv
    }
    private var isInited = false
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private const val NOTIFY_LOGIN_SUCCESS_EVENT_NAME="notify_login_success"
    private const val IS_SHOW_SAVE = "is_show_save"
    /**
     * Read from storage once on first use, so a later change to IS_SHOW_SAVE has no effect on this
     * value.
     */
    private val isShowSave by lazy(LazyThreadSafetyMode.NONE) {
        mmkv.getBoolean(IS_SHOW_SAVE, false)
    }
    /**
     * Must run before isLogined or isOneSelf can return true. Keys with nothing stored leave their
     * fields unchanged.
     */
    fun init() {
        loginToken = mmkv.decodeString(LOGIN_TOKEN_KEY)
        userName = mmkv.decodeString(USER_NAME_KEY)
        password = mmkv.decodeString(PASSWORD_KEY)
        val loginDataStr = mmkv.decodeString(LOGIN_DATA_KEY)
        if (loginDataStr != null) {
            loginData = GsonUtils.fromJson(
                loginDataStr,
                LoginResponseData::class.java
            )
        }
        val userInfoStr = mmkv.decodeString(USER_INFO_KEY)
        if (userInfoStr != null) {
            userInfo = GsonUtils.fromJson(
                userInfoStr,
                UserInfo::class.java
            )
        }
        Log.d(TAG, "init() login data = $loginData \nuserInfo = $userInfo")
        isInited = true
    }

    interface AccountManagerListener {
        fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo)
        fun onExitLogin()
        fun onLoginFailed()
    }

    /**
     * Removes its listener when the owner reaches ON_DESTROY, so a screen's listener does not
     * outlive the screen.
     */
    class ListenerLifecycleObserver(val listener: AccountManagerListener) :
        DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            removeAccountManagerListener(listener)
        }
    }

    fun addAccountManagerListener(
        listener: AccountManagerListener,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        Log.d(TAG, "addAccountManagerListener()")
        // Adding the same listener twice is ignored, and the lifecycle observer is attached only
        // on the first add.
        if (!accountManagerListenerlList.contains(listener)) {
            accountManagerListenerlList.add(listener)
            lifecycleOwner?.let {
                it.lifecycle.addObserver(ListenerLifecycleObserver(listener))
            }
        }
    }

    fun removeAccountManagerListener(listener: AccountManagerListener) {
        Log.d(TAG, "removeAccountManagerListener()")
        accountManagerListenerlList.remove(listener)
    }

    fun setUserName(userName: String) {
        Log.d(TAG, "setUserName() userName = $userName")
        AccountManager.userName = userName
        mmkv.putString(USER_NAME_KEY, userName)
    }

    fun setPassword(password: String) {
        Log.d(TAG, "setPassword()")
        AccountManager.password = password
        mmkv.putString(PASSWORD_KEY, password)
    }

    /**
     * True only after init, and only when the token is non-null and non-empty; a token set by
     * saveToken before init still gives false.
     */
    fun isLogined(): Boolean {
        if (!isInited) {
            return false
        }
        if (TextUtils.isEmpty(loginToken)) {
            return false
        }
        return true
    }

    fun isOneSelf(id: String?): Boolean {
        if (!isInited) {
            return false
        }
        Logger.d(TAG, "isOneSelf() id = $id        userInfo = $userInfo")
        // Null or empty ids never match; with no stored userInfo the comparison is null against a
        // non-empty id, so the result is false.
        if (id.isNullOrEmpty()) {
            return false
        }
        return userInfo?.id == id
    }


    /**
     * Returns early if loginData is null, so saveLoginData must run first. Each listener gets its
     * own main-thread post inside its own try, so one listener throwing does not stop the others.
     */
    fun notifyLoginSuccess(userInfo: UserInfo) {
        try {
            val loginData = this.loginData ?: return
            FirebaseUtils.setUserId()
            AppsFlyUtils.setAppFlyCustomUserId()
            accountManagerListenerlList.forEach {
                mainHandler.post {
                    try {
                        it.onLoginSuccess(loginData, userInfo)
                    } catch (e: Exception) {
                        Logger.d(TAG, e)
                    }

                }
            }
            // Both analytics events are logged right after posting, before the posted listener
            // calls have run.
            StatisticsUtil.event("", NOTIFY_LOGIN_SUCCESS_EVENT_NAME)
            StatisticsUtil.event(
                null, "status_report", mutableMapOf<String, String>().apply {
                    put("status", "登录成功")
                })

        } catch (e: Exception) {
            Logger.d(TAG, e)
        }
    }

    /**
     * All listeners run in one main-thread coroutine with no per-listener catch, unlike
     * notifyLoginSuccess.
     */
    fun notifyLoginFaild() {
        GlobalScope.launch(Dispatchers.Main) {
            accountManagerListenerlList.forEach {
                it.onLoginFailed()
            }
        }
    }

    /**
     * Sets the in-memory token from data.token but persists only the JSON under LOGIN_DATA_KEY;
     * LOGIN_TOKEN_KEY is written only by saveToken.
     */
    fun saveLoginData(data: LoginResponseData) {
        Log.d(TAG, "saveLoginData() data = $data")
        loginToken = data.token
        loginData = data

        val dataStr = loginDataJsonAdapter.toJson(data)
        mmkv.putString(
            LOGIN_DATA_KEY, dataStr
        )

    }

    /**
     * With isUpdateUserInfo false this counts as a completed login and calls notifyLoginSuccess;
     * pass true for a profile update that should not notify listeners.
     */
    fun saveUserInfo(userInfo: UserInfo, isUpdateUserInfo: Boolean = false) {
        Log.d(TAG, "saveUserInfo() isUpdateUserInfo = $isUpdateUserInfo  userInfo = $userInfo")
        AccountManager.userInfo = userInfo
        val dataStr = userInfoJsonAdapter.toJson(userInfo)
        mmkv.putString(
            USER_INFO_KEY, dataStr
        )
        if (!isUpdateUserInfo) {
            notifyLoginSuccess(userInfo)
        }
    }

    /**
     * Drops token, login data and user info from memory and storage but keeps userName and
     * password, then calls onExitLogin on each listener in a main-thread coroutine.
     */
    fun clear() {
        loginToken = null
        mmkv.remove(LOGIN_TOKEN_KEY)
        loginData = null
        mmkv.remove(LOGIN_DATA_KEY)
        userInfo = null
        mmkv.remove(USER_INFO_KEY)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                accountManagerListenerlList.forEach {
                    it.onExitLogin()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }

    }

    fun getUserNum(): String? {
        return userInfo?.userNo
    }

    private const val SAVE_TOKEN = "save_token"
    private const val IS_REFRESH_TOKEN = "is_resresh_token"
    /**
     * Stores the token and its save time. The toast appears only when both the stored IS_SHOW_SAVE
     * flag and isRfresh are true. Exceptions are logged, not thrown.
     */
    fun saveToken(loginToken: String?, isRfresh: Boolean = false) {
        try {
            AccountManager.loginToken = loginToken
            mmkv.encode(LOGIN_TOKEN_KEY, loginToken)
            val updateTime = System.currentTimeMillis()
            mmkv.putLong(NEW_REFRESH_TOKEN_TIME_KEY, updateTime)
            StatisticsUtil.event("", SAVE_TOKEN, mutableMapOf<String, String>().apply {
                put(IS_REFRESH_TOKEN, isRfresh.toString())
            })
            Logger.d(
                TAG,
                "saveToken() isRfresh = $isRfresh   updateTime = $updateTime"
            )
            if (isShowSave && isRfresh) {
                showToast("refresh success")
            }
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }

    }
}
