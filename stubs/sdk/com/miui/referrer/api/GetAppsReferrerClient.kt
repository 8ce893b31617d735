// Stand-in for Xiaomi's install-referrer client (com.miui.referrer:homereferrer, not served), which AppsFlyer asks
// for the referrer of an install from Xiaomi's app store (GetApps). No Xiaomi app store is here, so, as on a phone
// without one, a connection never comes up: the listener hears SERVICE_UNAVAILABLE (1) and the client is never ready.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient {
    companion object {
        fun newBuilder(context: Context) = Builder()
    }

    class Builder {
        fun build() = GetAppsReferrerClient()
    }

    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(1)

    fun isReady() = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("Service not connected")

    fun endConnection() {}
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?,
)
