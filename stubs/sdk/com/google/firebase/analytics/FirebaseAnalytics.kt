// Stand-in for Firebase Analytics (analytics service): records logged events in memory, sends nothing.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseAnalytics private constructor() {
    var isCollectionEnabled = true
        private set
    val events = mutableListOf<Pair<String, Bundle?>>()

    /** One id per process, as the app instance id is per installation. */
    val firebaseInstanceId: String = UUID.randomUUID().toString()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(): FirebaseAnalytics = instance
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()
