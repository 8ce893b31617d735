/*
 * Initializes Firebase with the app context, then turns on Crashlytics and Performance collection.
 * Its canRunInChildProcess returns true for every processType, the only task in these files that
 * does.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.pika.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.initialize
import com.google.firebase.perf.performance

class StartupFirebase : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return true
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_firebase
    }

    override fun getStartUpName(): String {
        return "startup_firebase"
    }

    override fun runTask() {
        // The default Firebase app must exist before the crashlytics and performance accessors
        // below are read.
        Firebase.initialize(AppUtil.context)
        Firebase.crashlytics.isCrashlyticsCollectionEnabled = true
        Firebase.performance.isPerformanceCollectionEnabled = true
    }
}
