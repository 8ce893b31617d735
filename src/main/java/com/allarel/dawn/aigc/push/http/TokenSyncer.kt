package com.allarel.dawn.aigc.push.http

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.UserSession
import com.allarel.dawn.aigc.push.data.TokenUpdateReq
import com.allarel.dawn.aigc.push.getPushToken
import com.allarel.dawn.aigc.push.isNotifyEnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Private to this file, so it does not clash with MessageTipView's TAG.
 */
private const val TAG = "TokenSyncer"

/**
 * Sends the cached push token and the notification switch to the server for the logged-in user.
 */
object TokenSyncer {

    /** The last request the server took; an unchanged one is not sent again unless forced. */
    private var lastSynced: TokenUpdateReq? = null

    /** At start: the token cached by an earlier onNewToken is sent once the user is logged in. */
    fun invokeForInit() {
        syncPushToken(false)
    }

    fun syncPushToken(force: Boolean) {
        val token = getPushToken()
        if (token.isEmpty() || UserSession.getToken().isNullOrEmpty()) return
        val req = TokenUpdateReq(if (isNotifyEnable()) 1 else 0, token)
        if (!force && req == lastSynced) return
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                val service = KoinJavaComponent.get<PushHttpService>(PushHttpService::class.java)
                if (service.updateToken(req).body()?.data == true) lastSynced = req
            }.onFailure { Logger.e(TAG, "syncPushToken", it) }
        }
    }
}
