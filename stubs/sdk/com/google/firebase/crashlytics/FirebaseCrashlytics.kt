// Stand-in for Firebase Crashlytics (crash reporting service): records logs and custom keys in memory, uploads nothing.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    var isCrashlyticsCollectionEnabled = true
    val logs = mutableListOf<String>()
    val customKeys = linkedMapOf<String, String>()

    fun log(message: String) {
        synchronized(logs) { logs.add(message) }
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

/**
 * This stub takes only String values; Crashlytics' builder also takes Boolean, Double, Float, Int
 * and Long keys.
 */
class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
