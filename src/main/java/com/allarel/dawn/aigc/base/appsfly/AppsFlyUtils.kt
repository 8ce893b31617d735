/*
 * Sends analytics events to AppsFlyer and mirrors each one to Firebase, all through one private
 * method that drops events until isInited is true. Public helpers pick the event name and build
 * the parameter map. userChat keeps a chat count stored in mmkv and sends milestone events at
 * fixed counts. The object is also its own request listener, so it logs the result of each send.
 */
package com.allarel.dawn.aigc.base.appsfly

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.allarel.dawn.aigc.base.statistics.FirebaseUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger

object AppsFlyUtils : AppsFlyerRequestListener {
    const val TAG = "AppsFlyUtils"
    /**
     * This is set to true elsewhere; while it is false, events, the customer user id and chat
     * counting are all skipped.
     */
    var isInited = false
    const val EVENT_TYPE_OPEN_CHAT = "af_chat"

    /**
     * A value below zero means the count has not yet been read from mmkv.
     */
    var lastChatNum = -1
    const val CHAT_TAG = "appFlyChat"
    const val REGISTER_TYPE_PHONE = "phone"
    const val REGISTER_TYPE_EMAIL = "email"
    private fun internalLogEvent(
        eventType: String,
        map: Map<String, String> = mapOf()
    ) {
        Logger.i(TAG, "internalLogEvent login event$eventType,map=$map,isInited=$isInited")
        if (!isInited) {
            return
        }
        // Passing this object as the listener sends the result to onSuccess or onError below.
        AppsFlyerLib.getInstance().logEvent(AppUtil.context, eventType, map, this)
        FirebaseUtils.log(eventType, map)
    }

    fun purchase() {
        internalLogEvent("af_purchase")
    }

    fun paySuccessEvent(price: String, currency: String) {
        val map = mutableMapOf<String, String>()
        map["af_revenue"] = price
        map["af_currency"] = currency
        internalLogEvent("af_purchase", map)
    }

    fun register(loginType: String) {
        val map = HashMap<String, String>()
        map["af_registration_method"] = loginType
        internalLogEvent("af_complete_registration", map)
    }

    fun login() {
        internalLogEvent("af_login")
    }

    fun nextDayLogin() {
        internalLogEvent("af_1d_retention")
    }

    fun openChat() {
        internalLogEvent(EVENT_TYPE_OPEN_CHAT)
    }

    var af_id: String? = null

    /**
     * Fetches the uid once and caches it; if the fetch throws, af_id stays as it was and the next
     * call tries again.
     */
    fun getAppsFlyerUid(): String? {
        if (!isInited) {
            return af_id
        }
        if (af_id.isNullOrEmpty()) {
            try {
                af_id = AppsFlyerLib.getInstance().getAppsFlyerUID(AppUtil.context)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return af_id
    }

    fun setAppFlyCustomUserId() {
        if (!isInited) {
            return
        }
        val id = AccountManager.getUserInfo()?.userNo
        Logger.i(TAG, "setAppflyCustomUserId login id$id")
        // Without user info or a userNo, no customer id is set.
        if (id != null) {
            AppsFlyerLib.getInstance().setCustomerUserId(id)
        }
        Logger.i(TAG, "setAppflyCustomUserId login id end")
    }

    override fun onSuccess() {

        Logger.i(TAG, "on event success")
    }

    override fun onError(code: Int, message: String) {

        Logger.i(TAG, "on event onError,code=$code,message=$message")

    }

    fun userChat() {
        if (!isInited) {
            return
        }
        // Chat count is persisted so milestone events fire once across app restarts
        if (lastChatNum < 0) {
            lastChatNum = AccountManager.mmkv.getInt(CHAT_TAG, 0)
        }
        Logger.i(TAG, "userChat lastChatNum=$lastChatNum")
        // The count goes up before the background save and the milestone check, so a stored 9
        // becomes 10 here and sends af_10_chat.
        lastChatNum++
        AppUtil.executorBackground {
            Logger.i(TAG, "userChat save deal")
            AccountManager.mmkv.putInt(CHAT_TAG, lastChatNum)
        }
        // Any other count, including every count above 100, sends nothing.
        when (lastChatNum) {
            1 -> internalLogEvent("af_first_chat")
            10 -> internalLogEvent("af_10_chat")
            20 -> internalLogEvent("af_20_chat")
            40 -> internalLogEvent("af_40_chat")
            60 -> internalLogEvent("af_60_chat")
            100 -> internalLogEvent("af_100_chat")
        }
    }
}
