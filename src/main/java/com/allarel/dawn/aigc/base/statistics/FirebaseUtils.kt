/*
 * Puts all Firebase use behind isFireBaseAble. initFireBase must run first: it starts Firebase and
 * sets Crashlytics, Performance, Analytics and Logger's fireBaseLogAble to AppUtil.isReleaseApp.
 * After that, log sends analytics events and setUserId tags crash reports with the signed-in user.
 */
package com.allarel.dawn.aigc.base.statistics

import android.app.Application
import android.os.Bundle
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.perf.performance

object FirebaseUtils {

    /**
     * When this is false every method returns at once, so it must be set before initFireBase.
     */
    var isFireBaseAble = true


    fun initFireBase(application: Application){
        if (!isFireBaseAble){
            return
        }
        Firebase.initialize(application)
        val isReleaseApp = AppUtil.isReleaseApp
        Firebase.crashlytics.isCrashlyticsCollectionEnabled = isReleaseApp
        Firebase.crashlytics.setCustomKeys {
            key("channel", ChannelUtil.channelType.name)
        }
        Firebase.performance.isPerformanceCollectionEnabled = isReleaseApp
        Logger.fireBaseLogAble = isReleaseApp
        Firebase.analytics.setAnalyticsCollectionEnabled(isReleaseApp)
    }

    fun log(eventName: String, map: Map<String, String>?) {
        if (!isFireBaseAble){
            return
        }
        Firebase.analytics.logEvent(eventName, Bundle().apply {
            map?.forEach { entry ->
                putString(entry.key, entry.value)
            }
            // The uuid is put last, so it replaces any map entry keyed uuid.
            Logger.d("TAG", "FirebaseUtils eventName=$eventName uuid=${UUIDUtil.generateUUID()}")
            putString("uuid", UUIDUtil.generateUUID())
        })
    }

    fun setUserId(){
        if (!isFireBaseAble){
            return
        }
        try {
            Firebase.crashlytics.setCustomKeys{
                // With no user signed in, the key is set to an empty string; any error here is
                // only printed.
                val userId = AccountManager.userInfo?.userNo.orEmpty()
                key("userId",userId)
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }
}
