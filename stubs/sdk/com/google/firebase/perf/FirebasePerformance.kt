// Stand-in for Firebase Performance Monitoring (performance service): holds the collection switch only.
package com.google.firebase.perf

import com.google.firebase.Firebase

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled = true

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
