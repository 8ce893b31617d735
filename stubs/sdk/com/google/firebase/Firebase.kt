// Stand-in for the Firebase SDK entry point (Google services): records that the app initialised it.
package com.google.firebase

import android.content.Context

object Firebase {
    /** The context passed to initialize, or null before it runs. */
    var context: Context? = null
        internal set
}

fun Firebase.initialize(context: Context) {
    Firebase.context = context.applicationContext ?: context
}
