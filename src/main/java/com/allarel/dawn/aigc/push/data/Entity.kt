/*
 * Builds a PushData either from a Firebase message's data map or from an Intent's extras, and logs
 * the result. It returns null when parsing fails or no extras exist.
 */
package com.allarel.dawn.aigc.push.data

import android.content.Intent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.google.firebase.messaging.RemoteMessage

fun RemoteMessage.getPushData(): PushData? {
    // The map is turned into JSON first so that Gson can bind its entries to PushData fields by
    // key name.
    val json = StatisticsUtil.gson.toJson(data)
    Logger.d("FirebaseMessageService", "getPushData: json=$json")
    return try {
        StatisticsUtil.gson.fromJson(json, PushData::class.java)
    } catch (e: Exception) {
        Logger.e("FirebaseMessageService", "getPushData: ", e)
        null
    }
}

fun Intent?.getPushData(): PushData? {
    // Missing keys only leave fields null.
    val intentData = this?.extras?.let { extras ->
        val data = PushData(
            jumpTrace = extras.getString("jumpTrace"),
            jumpType = extras.getString("jumpType"),
            msgType = extras.getString("msgType")
        )
        Logger.d("FirebaseMessageService", "getPushData: intentData=${data}")
        data
    }
    return intentData
}
