/* Stand-in for Firebase Performance Monitoring (not served by Maven Central): it only keeps the
 * collection switch the app sets; nothing is measured or sent. Written from the app's callers. */
package com.google.firebase.perf

import com.google.firebase.Firebase

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled: Boolean = false

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
